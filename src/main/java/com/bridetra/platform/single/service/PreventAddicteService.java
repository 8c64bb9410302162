/*
 * Runs as a started service that tracks how much time has been used today and keeps that count in
 * shared storage. On creation it reads the available time and today's used time. Each start
 * command schedules a repeating task every 5000 ms, first discarding any earlier timer and task.
 * The used time is kept per calendar day: a date stored as yyyyMMdd is compared with today's, and
 * on a new day the stored count is cleared.
 */
package com.bridetra.platform.single.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bridetra.platform.single.helper.PlatformHelper;
import com.bridetra.platform.single.util.SharedUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class PreventAddicteService extends Service{
	private SimpleDateFormat     dateFormat           = new SimpleDateFormat("yyyyMMdd"); 
    public final static int 	COUNT_LIMIT 	 				= 5; 
    
    public final static String USED_TIME_KEY = "sp_used_time";
    public final static String DATE_KEY 		  = "prevtadtdate";
    
    public static final int     TIMER_PERIOD_MS      			= 5000;
    SharedUtil sharedUtil;
	PlatformHelper helper;
	private Timer timer;
	int usedTime = 0;
	int availableTime = 0 ;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		sharedUtil = SharedUtil.getInstance(this);
		helper = PlatformHelper.getInstance(this);
		
		// Falls back to 5400 when nothing is stored under this key.
		availableTime = sharedUtil.getInt("avaliableTime", 5400);
		usedTime  = loadTodayUsedTime();
		
	}
	
	public int loadTodayUsedTime(){
		int time = 0;
		boolean resetdate  = false;
		String past_date = sharedUtil.getString(DATE_KEY);
		String now_date  = dateFormat.format(new Date());		
		
		// A missing date (first run) or a date from an earlier day both fail this check, so the
		// used time restarts at 0.
		if (now_date.equals(past_date)) {
			time = sharedUtil.getInt(USED_TIME_KEY, 0);
		} else {		
			resetdate = true;			
		}
		
		if ( resetdate ){
			// delete the old date and update to current date
			sharedUtil.removeKey(PreventAddicteService.DATE_KEY);
			// reset used time to 0
			sharedUtil.removeKey(PreventAddicteService.USED_TIME_KEY);
			// Saving today's date makes later calls on the same day read the stored used time
			// instead of resetting it again.
			sharedUtil.saveString(DATE_KEY, now_date);							
		} 
		return time;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		task.cancel();
		timer.cancel();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The first start uses the task created at field initialisation; repeat starts take the
		// else branch.
		if (timer == null) {
			timer = new Timer();
		}else {
			// a cancelled timer or an already scheduled task cannot be scheduled again
			timer.cancel();
			task.cancel();
			timer = new Timer();
			task = new UsedTimeTask(this);
		}
		
		// The first run comes 5000 ms after scheduling, then every 5000 ms.
		timer.schedule(task, TIMER_PERIOD_MS, TIMER_PERIOD_MS);
		return super.onStartCommand(intent, flags, startId);
	}
	
	TimerTask task = new UsedTimeTask(this);

}
