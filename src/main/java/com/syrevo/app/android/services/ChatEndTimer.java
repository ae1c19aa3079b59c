/*
 * Counts down a chat for a ChatEndService, ticking once a second and rewriting the service's
 * notification with the seconds left. Each tick reads and decrements the service's
 * notificationTimer and reuses the service's builder and notificationManager. It always posts
 * under id 1, so each update replaces the same notification. When less than one second remains,
 * the tick finishes the service's cTimer, and onFinish here ends the chat and flags it as ended by
 * the timer.
 */
package com.syrevo.app.android.services;

import android.app.NotificationManager;
import android.os.CountDownTimer;

import androidx.core.app.NotificationCompat;

import com.syrevo.app.android.utilities.SharedPreferenceUtil;

public final class ChatEndTimer extends CountDownTimer {

    final ChatEndService chatEndService;

    public ChatEndTimer(ChatEndService chatEndService, long millisInFuture) {
        // The tick interval of 1000 ms matches the 1000 that onTick subtracts from
        // notificationTimer each time.
        super(millisInFuture, 1000L);
        this.chatEndService = chatEndService;
    }

    @Override
    public final void onFinish() {
        // When the service already reports the chat as ended, nothing here runs, so that chat is
        // neither flagged nor deducted by the timer.
        if (!this.chatEndService.getChatEnd()) {
            SharedPreferenceUtil prefsManager = this.chatEndService.sharedPreferenceUtil;
            // The flag is written and saved before the timer is cancelled and the chat deducted,
            // so it is stored even if a later step throws.
            prefsManager.putBoolean("chat_ended_by_timer", true);
            SharedPreferenceUtil prefsManager2 = this.chatEndService.sharedPreferenceUtil;
            prefsManager2.save();
            this.chatEndService.cancelTimer();
            ChatEndService.deductChat(this.chatEndService);
            NotificationCompat.Builder builder = this.chatEndService.builder;
            builder.setContentText("Chat has been ended automatically due to no response");
            ChatEndService chatEndService = this.chatEndService;
            NotificationManager notificationManager = chatEndService.notificationManager;
            NotificationCompat.Builder builder2 = chatEndService.builder;
            notificationManager.notify(1, builder2.build());
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        NotificationCompat.Builder builder;
        // Only whole seconds are counted down; below 1000 ms the else branch hands the ending over
        // to the service's timer.
        if (this.chatEndService.getNotificationTimer() >= 1000) {
            ChatEndService chatEndService = this.chatEndService;
            chatEndService.setNotificationTimer(chatEndService.getNotificationTimer() - 1000);
            // Seconds left, padded to two digits: 25000 ms gives 25 and the text 00:25, while 9000
            // ms gives 9 and 00:09.
            int notificationTimer = this.chatEndService.getNotificationTimer() / 1000;
            if (notificationTimer > 9) {
                NotificationCompat.Builder builder2 = this.chatEndService.builder;
                builder2.setContentText("Chat is running in background. It will automatically end in 00:" + notificationTimer);
            } else {
                NotificationCompat.Builder builder3 = this.chatEndService.builder;
                builder3.setContentText("Chat is running in background. It will automatically end in 00:0" + notificationTimer);
            }
            ChatEndService chatEndService2 = this.chatEndService;
            NotificationManager notificationManager = chatEndService2.notificationManager;
            NotificationCompat.Builder builder4 = chatEndService2.builder;
            if (builder4 == null) {
                builder = null;
            } else {
                builder = builder4;
            }
            notificationManager.notify(1, builder.build());
        } else {
            // onFinish is called directly, so the ending does not wait for this timer's own
            // finish.
            CountDownTimer cTimer = this.chatEndService.getCTimer();
            if (cTimer != null) {
                cTimer.onFinish();
            }
        }
    }
}
