/*
 * On each broadcast shows a toast and posts one notification that opens MainActivity. On Android 8
 * and later it first creates a high-importance channel named after the app. The fixed request code
 * and notification id mean every broadcast updates the same PendingIntent and replaces the earlier
 * notification instead of adding another.
 */
package com.syrevo.app.android.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.MainActivity;

public final class AutomaticPush extends BroadcastReceiver {
    private Intent notificationIntent;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Alarm set ", Toast.LENGTH_LONG).show();

        Intent launchIntent = new Intent(context, MainActivity.class);
        this.notificationIntent = launchIntent;

        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and closes activities above it,
        // rather than stacking a new copy.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent = this.notificationIntent;
        // Request code 0 with UPDATE_CURRENT reuses one PendingIntent across broadcasts;
        // FLAG_IMMUTABLE is required on newer Android versions.
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = context.getString(R.string.app_name) + "_123";
        String channelName = context.getString(R.string.app_name);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            {
                // Creating a channel whose id already exists does not change its settings, so
                // later importance edits here have no effect on installed apps.
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
        }

        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(context, channelId);
        notificationCompatBuilder.setContentIntent(activity);
        notificationCompatBuilder.setContentTitle("Astrovia Again");
        String message = "welcomed";
        notificationCompatBuilder.setContentText(message);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // BigTextStyle shows the same text when the notification is expanded.
        bigTextStyle.bigText(message);
        notificationCompatBuilder.setStyle(bigTextStyle);
        notificationCompatBuilder.setSmallIcon(R.drawable.ic_small_icon);
        notificationCompatBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // Auto cancel removes the notification once the user taps it.
        notificationCompatBuilder.setAutoCancel(true);
        notificationCompatBuilder.setTicker(message);
        notificationCompatBuilder.setWhen(System.currentTimeMillis());
        notificationCompatBuilder.setOngoing(false);

        Notification notification = notificationCompatBuilder.build();

        if (notificationManager != null) {
            // Id 123 matches the channel suffix; posting again with it replaces the shown
            // notification.
            notificationManager.notify(123, notification);
        }
    }
}
