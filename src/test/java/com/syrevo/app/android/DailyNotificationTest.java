package com.syrevo.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;
import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.activities.WelcomeActivity;
import com.syrevo.app.android.receiver.AutomaticPush;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Job 74: the program's start reads the daily notification time from Firestore (after the puja
 * Update Count rose), stores it and sets the daily alarm; the alarm's push opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FirebaseFirestore.resetForTests();
        OrderFlowSupport.start(app);
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    private AlarmManager startWith(boolean enable) {
        Map<String, Object> time = new HashMap<>();
        time.put("timeInHour", 21L);
        time.put("timeInMinute", 30L);
        time.put("enable", enable);
        FirebaseFirestore.getInstance().collection("dailyHoroscopeNotification").document("timeAndEnable").set(time);
        Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return app.getSystemService(AlarmManager.class);
    }

    @Test
    public void theStartSetsTheDailyAlarmWhosePushOpensTheApp() {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(startWith(true)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        Intent push = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AutomaticPush.class.getName(), push.getComponent().getClassName());

        new AutomaticPush().onReceive(app, push);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(123);
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDisabledNotificationIsNotMovedToTheNewTime() {
        // The application's start already set the alarm at the default 7:00; a disabled
        // notification stores the flag and leaves that alarm as it was.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(startWith(false)).getNextScheduledAlarm();
        assertFalse(new SharedPreferenceUtil(app).getBoolean("isDailyNotificationEnable", true));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
    }
}
