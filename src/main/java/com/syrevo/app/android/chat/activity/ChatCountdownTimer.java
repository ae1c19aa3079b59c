/*
 * CountDownTimer that drives a chat session's clock: each tick writes the remaining time as
 * hh:mm:ss into chatTimer, pushes elapsed and remaining time back into the activity, triggers
 * price checks or recharge prompts near the end, and unlocks the end-chat button. On finish it
 * records that the timer ended the chat and shows the limit dialog.
 */
package com.syrevo.app.android.chat.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class ChatCountdownTimer extends CountDownTimer {
   final TextView chatTimer;
   final NewChatBaseActivity chatActivity;
   final TextView chatEndTv;

   public ChatCountdownTimer(@NotNull TextView chatTimer, NewChatBaseActivity chatActivity, @NotNull TextView chatEndTv, long millisInFuture) {
    // The second argument makes onTick run about once per 1000 ms.
    super(millisInFuture, 1000L);
      this.chatTimer = chatTimer;
      this.chatActivity = chatActivity;
      this.chatEndTv = chatEndTv;
   }

   @Override
   public void onFinish() {
      // A finishing activity skips the preference write and the dialog, but cancelTimer below
      // still runs either way.
      if (!this.chatActivity.isFinishing()) {
            this.chatActivity.sharedPreferenceUtil.putBoolean("chat_ended_by_timer", Boolean.TRUE);
            this.chatActivity.sharedPreferenceUtil.save();
            ((ApplicationClass) this.chatActivity.getApplicationContext()).setChatEndReason("userTimeout");
            this.chatActivity.markTimedOut();
            NewChatBaseActivity activity = this.chatActivity;
            activity.showChatDialog(activity.getString(R.string.limit_over), false, true, true);
         }

         this.chatActivity.cancelTimer();
      }

   @Override
   public void onTick(long millisUntilFinished) {
      long sixty = 60;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // Example: 3,725,000 ms left gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds,
      // shown as 01:02:05.
      String timerText = String.format("%02d:%02d:%02d", unit.toHours(millisUntilFinished), unit.toMinutes(millisUntilFinished) % sixty, unit.toSeconds(millisUntilFinished) % sixty);
      this.chatTimer.setText(timerText);
      // Elapsed seconds are the activity's counter minus the remaining ms; with a counter of
      // 600,000 and 590,000 left this stores 10.
      this.chatActivity.setTimeConsumed((int)((this.chatActivity.getCounter() - millisUntilFinished) / 1000));
      this.chatActivity.setTimeLeft(millisUntilFinished);
      long secondsLeft = millisUntilFinished / 1000;
      // Integer division floors, so 179 seconds left stores 2 minutes.
      this.chatActivity.setMinutesLeft(secondsLeft / sixty);
      if (this.chatActivity.isNormalOrder()) {
         // These exact-second checks fire at most once each, and only if a tick lands in that
         // second. At 210 s the details are always fetched. At 180 and 120 they are fetched only
         // while the price is still 0; otherwise recharge banner 3 or 2 (the banner types
         // RechargeBannerViewHolder draws) is added to the list.
         if (secondsLeft == 120L) {
            if (this.chatActivity.getAstrologerPrice() == 0) {
               this.chatActivity.fetchAstrologerDetails();
            } else {
               this.chatActivity.showRechargePlaceholder(2);
            }
         }

         if (secondsLeft == 180L) {
            if (this.chatActivity.getAstrologerPrice() == 0) {
               this.chatActivity.fetchAstrologerDetails();
            } else {
               this.chatActivity.showRechargePlaceholder(3);
            }
         }

         if (secondsLeft == 210L) {
            this.chatActivity.fetchAstrologerDetails();
         }
      }

      // The isEnabled check makes this run once: after 10 elapsed seconds the end button is
      // enabled and turned red, and the activity is marked as started.
      if (this.chatActivity.getTimeConsumed() >= 10 && !this.chatEndTv.isEnabled()) {
         this.chatActivity.setTimerStarted(true);
         this.chatEndTv.setEnabled(true);
         this.chatEndTv.setBackground(ContextCompat.getDrawable(this.chatActivity, R.drawable.rounded_corner_selected_red));
      }

   }
}
