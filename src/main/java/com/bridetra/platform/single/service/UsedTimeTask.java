package com.bridetra.platform.single.service;

import java.util.TimerTask;

/**
 * Adds one timer period to the service's used time and stores it, so that a new start on the same
 * day resumes from it. Once the available time is used up, the service stops itself.
 */
public class UsedTimeTask extends TimerTask {
	private PreventAddicteService service;

	public UsedTimeTask(PreventAddicteService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.usedTime += PreventAddicteService.TIMER_PERIOD_MS / 1000;
		service.sharedUtil.saveInt(PreventAddicteService.USED_TIME_KEY, service.usedTime);
		if (service.usedTime >= service.availableTime) {
			service.stopSelf();
		}
	}
}
