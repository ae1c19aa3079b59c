/*
 * Holds the views of an upcoming-live row and reports taps on its profile image and share icon to
 * a two-argument callback as the row position plus the action "detail" or "share". Clicks reach
 * the static handlers through ActionClickListener, which picks one by the kind given in the
 * constructor. It also stores one CountDownTimer, which can be read and replaced through its
 * getter and setter.
 */
package com.syrevo.app.android.adapter;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.ItemUpcomingLiveBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function2;

public final class CountdownViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvTitle;
    private final ItemUpcomingLiveBinding binding;
    private final Function2 onClick;
    private final ImageView ivAstroProfile;
    private final ImageView ivShareProfile;
    private final TextView tvAstroName;
    /**
     * The only mutable field; it is null until setCountDownTimer is called.
     */
    private CountDownTimer countDownTimer;
    private final TextView tvTimer;

    public CountdownViewHolder(ItemUpcomingLiveBinding binding, Function2 onClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onClick = onClick;
        this.ivAstroProfile = binding.ivAstroProfile;
        this.ivShareProfile = binding.ivShareProfile;
        this.tvAstroName = binding.tvAstroName;
        this.tvTitle = binding.tvTitle;
        this.tvTimer = binding.tvTimer;

        // Kind 0 sends the profile tap to onDetailClicked and kind 1 sends the share tap to
        // onShareClicked.
        this.ivAstroProfile.setOnClickListener(new ActionClickListener(this, 0));
        this.ivShareProfile.setOnClickListener(new ActionClickListener(this, 1));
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

    public final TextView getTvTimer() {
        return this.tvTimer;
    }

    public final TextView getTvTitle() {
        return this.tvTitle;
    }

    public final void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    public static void onShareClicked(CountdownViewHolder countdownViewHolder) {
        // getAbsoluteAdapterPosition returns NO_POSITION (-1) while the holder has no adapter
        // item, so the callback only fires with a real index.
        if (countdownViewHolder.getAbsoluteAdapterPosition() >= 0) {
            countdownViewHolder.onClick.invoke(
                    countdownViewHolder.getAbsoluteAdapterPosition(), "share");
        }
    }

    public static void onDetailClicked(CountdownViewHolder countdownViewHolder) {
        if (countdownViewHolder.getAbsoluteAdapterPosition() >= 0) {
            countdownViewHolder.onClick.invoke(countdownViewHolder.getAbsoluteAdapterPosition(), "detail");
        }
    }

}
