/*
 * Counts down a session's remaining time once per second and shows it in a TimerViewHolder's
 * duration text. When the time runs out, it shows zeros, cancels the timer stored on the holder
 * and asks the adapter's listener to remove the session at the position fixed at construction.
 */
package com.syrevo.app.android.adapter;

import android.os.CountDownTimer;

import com.syrevo.app.android.fragments.HomeFragment;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ExpiryCountdownTimer extends CountDownTimer {
    final LiveSessionAdapter adapter;
    final TimerViewHolder holder;
    final int position;

    public ExpiryCountdownTimer(long millisInFuture, LiveSessionAdapter liveSessionAdapter, 
        TimerViewHolder timerViewHolder, int position) {
        super(millisInFuture, 1000L);
        this.adapter = liveSessionAdapter;
        this.holder = timerViewHolder;
        this.position = position;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Hours are not wrapped at 24, and minutes and seconds are remainders: 3,725,000 ms gives
        // 1 h, 62 − 60 = 2 min and 3,725 − 3,720 = 5 s, shown as "01:02:05 ".
        String format = String.format(Locale.US, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))}, 3));
        // The text is written only while the adapter still holds a context.
        if (LiveSessionAdapter.getContext(this.adapter) != null) {
            this.holder.getTvDuration().setText(format.concat(" "));
        }
    }

    @Override
    public void onFinish() {
        if (LiveSessionAdapter.getContext(this.adapter) != null) {
            this.holder.getTvDuration().setText("00:00:00 ");
        }
        
        if (this.holder.getCountDownTimer() != null) {
            this.holder.getCountDownTimer().cancel();
        }
        // The listener is cast to HomeFragment, so a listener of any other type throws
        // ClassCastException here.
        if (LiveSessionAdapter.getListener(this.adapter) != null) {
          ((HomeFragment) LiveSessionAdapter.getListener(this.adapter)).removeLiveSession(position);
        }
    }
}
