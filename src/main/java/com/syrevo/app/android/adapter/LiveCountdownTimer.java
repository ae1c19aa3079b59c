/*
 * Counts down to an upcoming live session and shows the time left in a row's timer text. The
 * CountDownTimer base calls onTick about once a second with the remaining milliseconds. onFinish
 * shows zeros, asks the adapter to cancel this holder's timer and, if the adapter has a listener,
 * removes the session at the stored position.
 */
package com.syrevo.app.android.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.AllLivesActivity;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LiveCountdownTimer extends CountDownTimer {
    final CountdownViewHolder holder;
    final AllLivesUpcomingAdapter liveSessionAdapter;
    final int position;

    public LiveCountdownTimer(long millisInFuture, CountdownViewHolder countdownViewHolder, AllLivesUpcomingAdapter liveSessionAdapter, int position) {
        super(millisInFuture, 1000L);
        this.holder = countdownViewHolder;
        this.liveSessionAdapter = liveSessionAdapter;
        this.position = position;
    }

    @Override
    public final void onFinish() {
        this.holder.getTvTimer().setText("00:00:00");
        this.liveSessionAdapter.cancelTimer(this.holder);
        AdapterListener gift = this.liveSessionAdapter.getListener();
        // The listener must be an AllLivesActivity, because it is cast to that type below.
        if (gift != null) {
            ((AllLivesActivity) gift).removeUpcomingSession(this.position);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // For example, 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds,
        // shown as 01:02:05. Hours are not wrapped, so 100 hours or more print three digits.
        String time = String.format(Locale.US, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60)}, 3));
        TextView tvTimerView = this.holder.getTvTimer();
        Context context = this.liveSessionAdapter.getContext();
        tvTimerView.setText((context != null ? context.getString(R.string.start_in_text) : null) + " " + time);
    }
}
