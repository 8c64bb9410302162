/*
 * Tests the play time service by building it from the intent that the app start queued. The first
 * test checks that timer runs on the same day add up in SharedUtil and that a new instance resumes
 * from them. The second checks that a stored earlier date resets the used time and that reaching
 * the available time makes the service stop itself.
 */
package com.bridetra.platform.single.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.bridetra.platform.single.util.SharedUtil;
import com.k7k7.BaoHuang.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class PreventAddicteServiceTest extends AppTestBase {
    private ServiceController<PreventAddicteService> startedService() {
        return Robolectric.buildService(PreventAddicteService.class, shadowOf(activity.getApplication()).peekNextStartedService()).create();
    }

    @Test
    public void startedServiceCountsPlayTimeAndResumesTheSameDay() {
        ServiceController<PreventAddicteService> controller = startedService().startCommand(0, 1);
        PreventAddicteService service = controller.get();
        controller.destroy();
        assertEquals(5400, service.availableTime);
        // Each run adds TIMER_PERIOD_MS / 1000 seconds, so three runs storing 15 means 5 seconds
        // per period.
        service.task.run();
        service.task.run();
        service.task.run();
        assertEquals(15, SharedUtil.getInstance(service).getInt(PreventAddicteService.USED_TIME_KEY, 0));
        // A new instance started the same day reads the stored 15 back instead of starting at 0.
        assertEquals(15, startedService().get().usedTime);
    }

    @Test
    public void anotherDayRestartsAndUsingTheAvailableTimeStopsTheService() {
        SharedUtil shared = SharedUtil.getInstance(activity);
        shared.saveString(PreventAddicteService.DATE_KEY, "20000101");
        shared.saveInt(PreventAddicteService.USED_TIME_KEY, 300);
        // With an available time of 10 and 5 seconds per run, the first run reaches 5, below the
        // limit, and the second reaches 10, which equals it and stops the service.
        shared.saveInt("avaliableTime", 10);
        PreventAddicteService service = startedService().get();
        // The stored date differs from today, so the 300 saved seconds are not resumed.
        assertEquals(0, service.usedTime);
        service.task.run();
        assertFalse(shadowOf(service).isStoppedBySelf());
        service.task.run();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
