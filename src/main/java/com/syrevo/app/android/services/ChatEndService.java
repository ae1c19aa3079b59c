/*
 * Foreground service that keeps a chat order running under a persistent notification and ends it
 * on a stop request or after a delay. A normal start stores the order id and timing extras, reads
 * both user ids from preferences, posts the notification, starts a ChatEndTimer and posts a
 * DelayedStopRunnable. A start with service_stop set posts a notification for MainActivity and
 * stops at once. The static deductChat reports the chat length to the server, and
 * SendBirdDeductCallback, on a 200 reply, calls endChatByUser and stops the service. The static
 * running flag and the per-instance actionArray are state shared with other classes.
 */
package com.syrevo.app.android.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.MainActivity;
import com.syrevo.app.android.chat.activity.NewChatActivity;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.PlanHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import kotlin.text.StringsKt;

import retrofit2.Call;

public final class ChatEndService extends Service {

    public static final String TAG = "service";
    public static final ChatEndServiceCompanion Companion = new ChatEndServiceCompanion();

    /**
     * Process-wide flag, not per instance: set true only as the last step of a normal start, and
     * set false on a service_stop request and in onDestroy.
     */
    private static boolean isRunningChatService = false;
    private boolean chatEnd;
    public SharedPreferenceUtil sharedPreferenceUtil;
    public DatabaseReference ref;
    public RetrofitInterface getClient;
    private String orderId = "";
    /**
     * Milliseconds, since it is passed straight to postDelayed; 0 when the extra is absent.
     */
    private int timeLeft;
    private int timeConsumed;
    private String fromUserId = "";
    private String toUserId = "";
    /**
     * Duration in seconds sent as chatDuration. It changes only when deductChat computes a nonzero
     * value; otherwise the previous value is sent, which is 0 on a new instance.
     */
    private int seconds;

    private boolean serviceStop;
    private CountDownTimer cTimer;

    /**
     * Milliseconds, so 90000 is 90 seconds. Reset to 90000 on each normal start and lowered to
     * timeLeft when about a minute or less remains.
     */
    private int notificationTimer = 90000;

    public NotificationManager notificationManager;
    public NotificationCompat.Builder builder;


    public ChatEndService() {

    }

    /**
     * Recent action names from token refreshes, appended and trimmed by TokenRefreshCallback to
     * limit reruns; as an instance field, it starts empty in each new service.
     */
    private ArrayList<String> actionArray = new ArrayList<>();
    private String name = "";


    /**
     * Static so callbacks can run it against a given service. The duration is the wall-clock time
     * since chat_start_time_user when that is stored, else the timeConsumed extra; the reply goes
     * to SendBirdDeductCallback.
     */
    public static final void deductChat(ChatEndService service) {
        service.sharedPreferenceUtil = new SharedPreferenceUtil(service);
        long chatStartTime = service.sharedPreferenceUtil.getLong("chat_start_time_user", 0L);
        int consumed;
        if (chatStartTime == 0L) {
            consumed = service.timeConsumed;
        } else {
            // The stored start time is in milliseconds: a start 125400 ms ago gives 125 seconds,
            // because integer division drops the remainder.
            consumed = (int) ((System.currentTimeMillis() - chatStartTime) / 1000);
        }
        // A zero result, such as a start under one second ago, keeps the earlier seconds value
        // instead of sending 0.
        if (consumed != 0) {
            service.seconds = consumed;
        }
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("fromUserId", service.fromUserId);
        map.put("toUserId", service.toUserId);
        map.put("chatDuration", String.valueOf(service.seconds));
        map.put("orderId", service.orderId);
        map.put("chatEndByAstrologer", "false");
        Call call;
        // Compared ignoring case, with paid as the default: a missing key or Paid selects
        // sendBirdDeduct, and any other value, such as free, selects sendBirdDeductFree.
        if (StringsKt.equals(service.sharedPreferenceUtil.getString("order_deduction_type", "paid"), "paid", true)) {
            RetrofitInterface api = RetrofitClient.INSTANCE.createApi();
            call = api.sendBirdDeduct(String.valueOf(service.sharedPreferenceUtil.getString("token", "")), map);
        } else {
            RetrofitInterface api = RetrofitClient.INSTANCE.createApi();
            call = api.sendBirdDeductFree(String.valueOf(service.sharedPreferenceUtil.getString("token", "")), map);
        }
        // The call is asynchronous and this method returns at once; the service is not stopped
        // here but in the callback's success branch.
        call.enqueue(new SendBirdDeductCallback(service));
        PlanHolder.Companion.logLineNumber();
    }

    /**
     * Runs after a successful deduction. It sends the Deducted action with deduct set to true to
     * in-process LocalBroadcastManager receivers, marks the order in the Realtime Database and
     * shows a toast. It does not stop the service itself.
     */
    public static final void endChatByUser(ChatEndService service) {
        Intent intent = new Intent("Deducted");
        intent.putExtra("deduct", true);
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
        service.ref = FirebaseDatabase.getInstance("https://realtime-db.example/")
                .getReference("chat");
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", service.orderId);
        map.put("chat", "ended_by_user");
        // setValue replaces the whole child node chat/orderId with these two entries, and this
        // method does not wait for the write to finish.
        service.ref.child(service.orderId).setValue(map);
        Toast.makeText(service, service.getString(R.string.chat_is_ended), Toast.LENGTH_SHORT).show();
        PlanHolder.Companion.logLineNumber();
    }

    public static final boolean isRunningChatService() {
        return isRunningChatService;
    }

    public final ArrayList getActionArray() {
        return actionArray;
    }

    public final CountDownTimer getCTimer() {
        return cTimer;
    }

    public final boolean getChatEnd() {
        return chatEnd;
    }

    public final int getNotificationTimer() {
        return notificationTimer;
    }

    public final void setNotificationTimer(int notificationTimer) {
        this.notificationTimer = notificationTimer;
    }


    /**
     * Reached after every stopSelf path: it clears the running flag and cancels the countdown,
     * while a DelayedStopRunnable still queued on the main Handler is left in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        chatEnd = true;
        isRunningChatService = false;
        cancelTimer();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        PlanHolder.Companion.logLineNumber();
        if (intent != null) {

            serviceStop = intent.getBooleanExtra("service_stop", false);
            if (serviceStop) {

                isRunningChatService = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                    notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    // Creating channel 12 again does no harm, but once it exists the system keeps
                    // the user's settings for it and ignores a new importance or vibration pattern
                    // given here.
                    NotificationChannel notificationChannel = new NotificationChannel("12", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);
                    notificationChannel.enableLights(true);
                    notificationChannel.enableVibration(true);
                    notificationChannel.shouldShowLights();
                    notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationManager.createNotificationChannel(notificationChannel);
                } else {
                    notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                }

                Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
                notificationIntent.putExtra("stopDynamicLink", true);
                notificationIntent.putExtra("time_consumed", timeConsumed);
                notificationIntent.putExtra("NEW_CHAT", true);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // FLAG_IMMUTABLE is required from API 31. With request code 0 and
                // FLAG_UPDATE_CURRENT, a later PendingIntent for the same activity replaces these
                // extras.
                PendingIntent intent1 = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


                builder = new NotificationCompat.Builder(this.getApplicationContext(), "12");
                builder.setSmallIcon(R.drawable.ic_small_icon);

                builder.setContentTitle("Astrolink");
                builder.setContentText("");

                builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
                builder.setPriority(NotificationCompat.PRIORITY_LOW);
                builder.setStyle(new NotificationCompat.BigTextStyle());
                builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
                builder.setOngoing(true);
                builder.setAutoCancel(true);
                builder.setSound(null);
                builder.setContentIntent(intent1);


                Notification notification = builder.build();
                notification.visibility = Notification.VISIBILITY_PUBLIC;
                // Plain assignment replaces every flag the builder set, including the ongoing flag
                // from setOngoing(true), so only FLAG_AUTO_CANCEL is left.
                notification.flags = Notification.FLAG_AUTO_CANCEL;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // From API 34 the service type passed here must also be declared for this
                    // service in the manifest, or startForeground throws. It is called even on a
                    // stop request, as the platform requires for a launch through
                    // startForegroundService.
                    startForeground(1, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } else {
                    startForeground(1, notification);
                }
                chatEnd = true;
                cancelTimer();
                // From API 33, STOP_FOREGROUND_REMOVE has the same effect as passing true below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    stopForeground(Service.STOP_FOREGROUND_REMOVE);
                } else {
                    stopForeground(true);
                }

                stopSelf();

            } else {
                // String.valueOf turns a missing orderId extra into the text null, which then
                // reaches the request map and the database path.
                orderId = String.valueOf(intent.getStringExtra("orderId"));
                timeLeft = intent.getIntExtra("time_left", 0);
                timeConsumed = intent.getIntExtra("time_consumed", 0);

                sharedPreferenceUtil = new SharedPreferenceUtil(this);
                fromUserId = String.valueOf(sharedPreferenceUtil.getString("user_id", ""));
                toUserId = String.valueOf(sharedPreferenceUtil.getString("chat_astrologer_id", "0"));
                name = String.valueOf(sharedPreferenceUtil.getString("chat_astrologer_name", ""));


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                    notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationChannel notificationChannel = new NotificationChannel("12", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);
                    notificationChannel.enableLights(true);
                    notificationChannel.enableVibration(true);
                    notificationChannel.shouldShowLights();
                    notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationManager.createNotificationChannel(notificationChannel);
                } else {
                    notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                }

                Intent notificationIntent = new Intent(getApplicationContext(), NewChatActivity.class);
                notificationIntent.putExtra("stopDynamicLink", true);
                notificationIntent.putExtra("time_consumed", timeConsumed);
                notificationIntent.putExtra("NEW_CHAT", true);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent intent1 = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                builder = new NotificationCompat.Builder(this.getApplicationContext(), "12");
                builder.setSmallIcon(R.drawable.ic_small_icon);

                builder.setContentTitle("Astrolink");
                builder.setContentText("");

                builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
                builder.setPriority(NotificationCompat.PRIORITY_LOW);
                builder.setStyle(new NotificationCompat.BigTextStyle());
                builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
                builder.setOngoing(true);
                builder.setAutoCancel(true);
                builder.setSound(null);
                builder.setContentIntent(intent1);

                sharedPreferenceUtil.putInt("time_consumed_new", timeConsumed);
                sharedPreferenceUtil.putBoolean("chat_ended_by_timer", false);
                sharedPreferenceUtil.putBoolean("NEW_CHAT", true);
                sharedPreferenceUtil.save();

                // Cancels a timer left from an earlier start of this instance before replacing it,
                // so repeated starts do not leave two countdowns running.
                cancelTimer();
                notificationTimer = 90000;
                // The timer is built while notificationTimer is still 90000, so it gets 90000 ms
                // even when the branch below lowers the field to timeLeft.
                cTimer = new com.syrevo.app.android.services.ChatEndTimer(ChatEndService.this, (long) notificationTimer);
                cTimer.start();


                Notification notification = builder.build();
                notification.visibility = Notification.VISIBILITY_PUBLIC;
                notification.flags = Notification.FLAG_AUTO_CANCEL;


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(1, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } else {
                    startForeground(1, notification);
                }

                // Integer division turns timeLeft into whole seconds. 75000 ms gives 75, which is
                // over 60, so the stop runs after 90000 ms. 45000 ms gives 45, so the stop runs
                // after 45000 ms and notificationTimer becomes 45000. 60999 ms gives 60, which
                // takes the second branch.
                if (timeLeft / (1000) > 60) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedStopRunnable(this, 1), notificationTimer);
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedStopRunnable(this, 0), timeLeft);
                    setNotificationTimer(timeLeft);
                }
                isRunningChatService = true;


            }
        }

        // START_NOT_STICKY tells the system not to recreate the service after its process is
        // killed.
        return START_NOT_STICKY;


    }


    public final void cancelTimer() {
        if (cTimer != null) {
            cTimer.cancel();
        }
    }

}
