/*
 * Checks under Robolectric that launching WelcomeActivity leaves one enqueued periodic work under
 * the unique name daily_horoscope_notification, timed from a Firestore document, and that running
 * it posts a notification opening HoroscopeActivity. startWith writes the Firestore time before
 * the launch so the start reads it, then idles the main looper and collects the enqueued work.
 * assertRunsAt recomputes the expected first delay from the wall clock. A last test sends the
 * AutomaticPush broadcast directly and checks that its notification opens MainActivity.
 */
package com.syrevo.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.firestore.FirebaseFirestore;
import com.syrevo.app.android.activities.HoroscopeActivity;
import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.activities.WelcomeActivity;
import com.syrevo.app.android.receiver.AutomaticPush;
import com.syrevo.app.android.services.NotificationWorker;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start schedules the daily horoscope work (services/NotificationWorker),
 * reads the time from Firestore (after the puja Update Count rose) and moves the work to it; the
 * work posts the notification that opens the horoscope. AutomaticPush posts its own on a broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Resets the backend and Firebase and signs a user in, as the order tests do.
        OrderFlowSupport.start(app);
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    /** Starts the program with the Firestore time 21:30 and returns the enqueued daily work. */
    private WorkInfo startWith(boolean enable) throws Exception {
        Map<String, Object> time = new HashMap<>();
        // Stored as longs, the type Firestore holds whole numbers in; together they set 21:30.
        time.put("timeInHour", 21L);
        time.put("timeInMinute", 30L);
        time.put("enable", enable);
        // Written before the launch, so the start reads this time rather than its default.
        FirebaseFirestore.getInstance().collection("dailyHoroscopeNotification").document("timeAndEnable").set(time);
        Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class)).setup();
        // Runs what the start posted to the main looper, including the move of the work to the
        // read time.
        shadowOf(Looper.getMainLooper()).idle();
        List<WorkInfo> enqueued = new ArrayList<>();
        // The unique work may also have runs in other states, so only ENQUEUED ones are counted,
        // and exactly one must remain.
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork("daily_horoscope_notification").get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) enqueued.add(info);
        }
        assertEquals(1, enqueued.size());
        return enqueued.get(0);
    }

    /** Asserts the work first runs at hour:minute (today, or tomorrow when past) and then daily. */
    private static void assertRunsAt(WorkInfo work, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        // Example: checked at 22:00, a 21:30 target has passed, so it moves to tomorrow and the
        // expected delay is 23.5 hours.
        if (at.getTimeInMillis() <= System.currentTimeMillis()) at.add(Calendar.DAY_OF_MONTH, 1);
        long expected = at.getTimeInMillis() - System.currentTimeMillis();
        // Allows a minute of difference, since time passed between scheduling and this check and
        // the milliseconds field is not cleared.
        assertTrue(Math.abs(work.getInitialDelayMillis() - expected) < 60_000);
        // 24 * 3600_000 = 86,400,000 ms, one day.
        assertEquals(24 * 3600_000L, work.getPeriodicityInfo().getRepeatIntervalMillis());
    }

    @Test
    public void theStartSchedulesTheDailyWorkWhoseNotificationOpensTheHoroscope() throws Exception {
        WorkInfo work = startWith(true);
        assertRunsAt(work, 21, 30);
        // WorkManager tags a request with its worker's class name, so this shows the work runs
        // NotificationWorker.
        assertTrue(work.getTags().contains(NotificationWorker.class.getName()));

        // Created and run as WorkManager does: the default factory with the work's parameters.
        WorkerParameters params = new WorkerParameters(work.getId(), Data.EMPTY, work.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, EmptyCoroutineContext.INSTANCE,
                null, null, null, null);
        // The default factory creates the worker by reflection from the class name, as WorkManager
        // does when no custom factory takes it.
        ListenableWorker worker = new Configuration.Builder().build().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, NotificationWorker.class.getName(), params);
        // doWork runs on this thread; it must post notification id 1 on the daily horoscope
        // channel.
        assertEquals(ListenableWorker.Result.success(), ((Worker) worker).doWork());
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("daily_horoscope_channel", shown.getChannelId());
        assertEquals(HoroscopeActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDisabledNotificationIsNotMovedToTheNewTime() throws Exception {
        // The application's start already scheduled the work at the default 7:00; a disabled
        // notification stores the flag and leaves that work as it was.
        WorkInfo work = startWith(false);
        // The flag is stored false although the schedule is left alone; the default true makes a
        // missing flag fail the check.
        assertFalse(new SharedPreferenceUtil(app).getBoolean("isDailyNotificationEnable", true));
        // 7:00 is the default time the application's start had already scheduled.
        assertRunsAt(work, 7, 0);
    }

    @Test
    public void theAutomaticPushBroadcastPostsItsNotification() {
        // An explicit intent, so it is delivered to AutomaticPush by class.
        app.sendBroadcast(new Intent(app, AutomaticPush.class));
        shadowOf(Looper.getMainLooper()).idle();
        // AutomaticPush posts under id 123, not the daily work's id 1.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(123);
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
