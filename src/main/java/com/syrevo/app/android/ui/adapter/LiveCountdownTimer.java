/*
 * Drives the countdown on an upcoming-session row, ticking once per second and writing the
 * remaining time as HH:MM:SS into the holder's timer view. On finish it shows zeros and has the
 * holder cancel it and remove it from the adapter's active timers. It then asks the adapter's
 * listener, as a HomeFragment2, to remove the session at the position captured at bind time.
 */
package com.syrevo.app.android.ui.adapter;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.syrevo.app.android.ui.fragment.home.HomeFragment2;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LiveCountdownTimer extends CountDownTimer {
   final UpcomingSessionViewHolder viewHolder;
   final LiveSessionAdapter adapter;
   final int position;

   public LiveCountdownTimer(long millisInFuture, UpcomingSessionViewHolder viewHolder, LiveSessionAdapter adapter, int position) {
      super(millisInFuture, 1000L);
      this.viewHolder = viewHolder;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onFinish() {
      UpcomingSessionViewHolder.getBinding(this.viewHolder).tvTimer.setText((CharSequence)"00:00:00");
      // cancelTimer also removes this timer from the adapter's activeTimers and clears the
      // holder's reference to it.
      this.viewHolder.cancelTimer();
      AdapterListener listener = LiveSessionAdapter.getListener(this.adapter);
      if (listener != null) {
         // This is the bind-time position, not the holder's current one.
         int position = this.position;
         ((HomeFragment2)listener).removeLiveSession(position);
      }

   }

   @Override
   public final void onTick(long millisUntilFinished) {
      TextView timerView = UpcomingSessionViewHolder.getBinding(this.viewHolder).tvTimer;
      // Hours are not wrapped, while minutes and seconds are taken modulo 60. For example,
      // 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, shown as 01:02:05.
      String formatted = String.format(Locale.US, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % (long)60, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % (long)60}, 3));
      timerView.setText((CharSequence)formatted);
   }
}
