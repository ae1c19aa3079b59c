/*
 * Counts down a given number of milliseconds in one-second steps and shows the time left as hours,
 * minutes and seconds. Each tick stores the formatted time in the adapter's hms string and writes
 * it, with a trailing space, to the timer text of the adapter's test holder. When the countdown
 * ends, the holder given at construction is set to zeros and handed to the adapter's cancelTimer.
 */
package com.syrevo.app.android.adapter;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class CountdownTickTimer extends CountDownTimer {
    final RecommendedAstroAdapter adapter;
    final RecommendedAstroViewHolder holder;

    public CountdownTickTimer(long j, RecommendedAstroAdapter recommendedAstroAdapter, RecommendedAstroViewHolder recommendedAstroViewHolder) {
        super(j, 1000);
        this.adapter = recommendedAstroAdapter;
        this.holder = recommendedAstroViewHolder;
    }

    @Override
    public final void onFinish() {
        if (this.adapter.getContext() != null) {
            // onTick is never called with zero time left, so the zero text is written here
            // instead.
            this.holder.getTvTimer().setText("00:00:00 ");
        }
        RecommendedAstroAdapter.cancelTimer(this.holder);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Object[] objArr = new Object[3];
        // Hours are not wrapped at 24, and minutes and seconds are what remains after whole hours
        // and whole minutes are removed; e.g. 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and
        // 3725 - 3720 = 5 seconds, so the text is 01:02:05.
        objArr[0] = Long.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        objArr[1] = Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
        objArr[2] = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        // Locale.US keeps the digits ASCII whatever the device language.
        this.adapter.setHms(String.format(Locale.US, "%02d:%02d:%02d", Arrays.copyOf(objArr, 3)));
        RecommendedAstroViewHolder testHolder = this.adapter.getTestHolder();
        TextView tvTimer = testHolder != null ? testHolder.getTvTimer() : null;
        if (tvTimer == null) {
            return;
        }
        tvTimer.setText(this.adapter.getHms() + " ");
    }
}
