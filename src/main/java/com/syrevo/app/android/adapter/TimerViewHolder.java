/*
 * Holds one live-session row, found by view IDs, and carries the CountDownTimer that drives its
 * duration text. A tap on the row passes the absolute adapter position to the onClick callback,
 * and ExpiryCountdownTimer reads and cancels the timer stored here when it finishes.
 */
package com.syrevo.app.android.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;

import kotlin.jvm.functions.Function1;

public final class TimerViewHolder extends RecyclerView.ViewHolder {

    private final int viewType;
    /**
     * Set from outside through setCountDownTimer, and null until then.
     */
    private CountDownTimer countDownTimer;
    private ImageView ivAstroProfile;
    private TextView tvDuration;
    private TextView tvAstroName;

    private final Function1 onClick;

    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder).
     */
    public TimerViewHolder(View view, Function1 onClick, int viewType) {
        super(view);
        this.onClick = onClick;
        this.viewType = viewType;
        view.setOnClickListener(v -> dispatchClick(this));
        this.ivAstroProfile = view.findViewById(R.id.iv_astro_profile);
        this.tvDuration = view.findViewById(R.id.tv_duration);
        this.tvAstroName = view.findViewById(R.id.tv_astro_name);
        // A TextView marquee scrolls only while the view is selected, and a view without
        // tv_astro_name makes this line throw NullPointerException.
        this.tvAstroName.setSelected(true);
    }

    public static void dispatchClick(TimerViewHolder holder) {
        // Negative positions, such as NO_POSITION during removal, drop the click.
        if (holder.getAbsoluteAdapterPosition() >= 0) {
            holder.onClick.invoke(holder.getAbsoluteAdapterPosition());
        }
    }

    public final CountDownTimer getCountDownTimer() {
        return this.countDownTimer;
    }

    public final ImageView getIvAstroProfile() {
        return this.ivAstroProfile;
    }

    public final TextView getTvAstroName() {
        return this.tvAstroName;
    }

    public final TextView getTvDuration() {
        return this.tvDuration;
    }

    public final void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }
}
