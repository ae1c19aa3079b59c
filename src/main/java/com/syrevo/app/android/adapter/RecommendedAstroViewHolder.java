/*
 * Holds one recommended-astrologer card. The card carries profile details, chat, call and video
 * actions, a banner, and nested lists for videos and testimonials. The constructor caches every
 * view from the binding and attaches five RecommendedClickListener instances, each with its own
 * action code. A tap comes back into one of the static notify methods, which sends the card's
 * absolute adapter position and an action string to the shared two-argument callback. The holder
 * also keeps a CountDownTimer reference that outside code sets and reads.
 */
package com.syrevo.app.android.adapter;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.ItemRecommendedAstroBinding;

import kotlin.jvm.functions.Function2;

public final class RecommendedAstroViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only the reference is held: this class never starts or cancels the timer. Whoever calls
     * setCountDownTimer owns the timer's lifecycle, and setting a new one drops the old reference
     * without stopping it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Called with (Integer position, String action), where the action is one of "detail", "chat",
     * "call", "videoCall" or "banner".
     */
    private final Function2 recommendedItemClick;
    private final ImageView ivAstroProfile;
    private final ImageView ivAstroTagStripR;
    private final TextView tvAstroTag;
    private final TextView tvAstroName;
    private final TextView tvSkills;
    private final TextView tvRating;
    private final TextView tvExp;
    private final TextView tvLanguage;
    private final TextView tvEndsIn;
    private final TextView tvDiscount;
    private final Group grDiscount;
    private final TextView tvChatNow;
    private final TextView tvCallNow;
    private final TextView tvVideoNow;
    /**
     * The two join-queue views get no click listener in this class.
     */
    private final TextView tvChatJoinQueue;
    private final TextView tvCallJoinQueue;
    private final TextView tvWaitTime;
    private final ConstraintLayout clListBanner;
    private final ImageView ivListBanner;
    private final TextView tvTitleBanner;
    private final TextView tvDescBanner;
    private final TextView tvAction;
    /**
     * Nested list inside the card; this class only exposes it.
     */
    private final RecyclerView rvRecommendedVideo;
    private final ConstraintLayout clRecommendedVideo;
    private final RecyclerView rvTestimonial;
    private final ConstraintLayout clTestimonial;
    private final TextView tvNewUser;
    private final TextView tvTimer;

    public RecommendedAstroViewHolder(ItemRecommendedAstroBinding binding, Function2 function) {
        super(binding.getRoot());

        this.recommendedItemClick = function;
        this.ivAstroProfile = binding.ivAstroProfile;
        this.ivAstroTagStripR = binding.ivAstroTagStripR;
        this.tvAstroTag = binding.tvAstroTag;
        this.tvAstroName = binding.tvAstroName;
        this.tvSkills = binding.tvSkills;
        this.tvRating = binding.tvRating;
        this.tvExp = binding.tvExp;
        this.tvLanguage = binding.tvLanguage;
        this.tvEndsIn = binding.tvEndsIn;
        this.tvDiscount = binding.tvDiscount;
        this.grDiscount = binding.grDiscount;
        this.tvChatNow = binding.tvChatNow;
        this.tvCallNow = binding.tvCallNow;
        this.tvVideoNow = binding.tvVideoNow;
        this.tvChatJoinQueue = binding.tvChatJoinQueue;
        this.tvCallJoinQueue = binding.tvCallJoinQueue;
        this.tvWaitTime = binding.tvWaitTime;
        this.clListBanner = binding.clListBanner;
        this.ivListBanner = binding.ivListBanner;
        this.tvTitleBanner = binding.tvTitleBanner;
        this.tvDescBanner = binding.tvDescBanner;
        this.tvAction = binding.tvAction;
        this.rvRecommendedVideo = binding.rvRecommendedVideo;
        this.clRecommendedVideo = binding.clRecommendedVideo;
        this.rvTestimonial = binding.rvTestimonial;
        this.clTestimonial = binding.clTestimonial;
        this.tvNewUser = binding.tvNewUser;
        // tvTimer holds the binding's tvDuration view, and getTvTimer returns that same view.
        this.tvTimer = binding.tvDuration;
        // Codes: 0 is the whole card (detail), 1 chat, 2 call, 3 video call, 4 banner.
        // RecommendedClickListener maps each code to the matching notify method.
        this.itemView.setOnClickListener(new RecommendedClickListener(this, 0));
        this.tvChatNow.setOnClickListener(new RecommendedClickListener(this, 1));
        this.tvCallNow.setOnClickListener(new RecommendedClickListener(this, 2));
        this.tvVideoNow.setOnClickListener(new RecommendedClickListener(this, 3));
        this.clListBanner.setOnClickListener(new RecommendedClickListener(this, 4));
    }

    /**
     * Every notify method uses the absolute adapter position, which is the row's index in the
     * RecyclerView as a whole. Under a ConcatAdapter with two rows ahead of this adapter, the
     * third item here reports 4, not its binding position 2. A negative value is NO_POSITION and
     * sends nothing.
     */
    public static void notifyBannerClick(RecommendedAstroViewHolder holder) {
        if (holder.getAbsoluteAdapterPosition() >= 0) {
            holder.recommendedItemClick.invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()), "banner");
        }
    }

    /**
     * Reached from tvCallNow, code 2.
     */
    public static void notifyCallClick(RecommendedAstroViewHolder holder) {
        if (holder.getAbsoluteAdapterPosition() >= 0) {
            holder.recommendedItemClick.invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()), "call");
        }
    }

    /**
     * Reached from tvChatNow, code 1.
     */
    public static void notifyChatClick(RecommendedAstroViewHolder holder) {
        if (holder.getAbsoluteAdapterPosition() >= 0) {
            holder.recommendedItemClick.invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()), "chat");
        }
    }

    /**
     * Reached from a tap on the card itself, code 0, for taps that no clickable child view takes.
     */
    public static void notifyDetailClick(RecommendedAstroViewHolder holder) {
        if (holder.getAbsoluteAdapterPosition() >= 0) {
            holder.recommendedItemClick.invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()), "detail");
        }
    }

    /**
     * Reached from tvVideoNow, code 3; the action string is "videoCall", not "video".
     */
    public static void notifyVideoCallClick(RecommendedAstroViewHolder holder) {
        if (holder.getAbsoluteAdapterPosition() >= 0) {
            holder.recommendedItemClick.invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()), "videoCall");
        }
    }

    public final TextView getTvNewUser() {
        return this.tvNewUser;
    }

    public final TextView getTvRating() {
        return this.tvRating;
    }

    public final TextView getTvSkills() {
        return this.tvSkills;
    }

    public final TextView getTvTimer() {
        return this.tvTimer;
    }

    public final TextView getTvTitleBanner() {
        return this.tvTitleBanner;
    }

    public final TextView getTvVideoNow() {
        return this.tvVideoNow;
    }

    public final TextView getTvWaitTime() {
        return this.tvWaitTime;
    }

    /**
     * Replaces the held timer; see the field for who must stop it.
     */
    public final void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    public final ConstraintLayout getClListBanner() {
        return this.clListBanner;
    }

    public final ConstraintLayout getClRecommendedVideo() {
        return this.clRecommendedVideo;
    }

    public final TextView getTvDiscount() {
        return this.tvDiscount;
    }

    public final ConstraintLayout getClTestimonial() {
        return this.clTestimonial;
    }

    /**
     * Returns null until a timer has been set.
     */
    public final CountDownTimer getCountDownTimer() {
        return this.countDownTimer;
    }

    public final Group getGrDiscount() {
        return this.grDiscount;
    }

    public final ImageView getIvAstroProfile() {
        return this.ivAstroProfile;
    }

    public final ImageView getIvAstroTagStripR() {
        return this.ivAstroTagStripR;
    }

    public final ImageView getIvListBanner() {
        return this.ivListBanner;
    }

    public final RecyclerView getRvRecommendedVideo() {
        return this.rvRecommendedVideo;
    }

    public final RecyclerView getRvTestimonial() {
        return this.rvTestimonial;
    }

    public final TextView getTvAction() {
        return this.tvAction;
    }

    public final TextView getTvAstroName() {
        return this.tvAstroName;
    }

    public final TextView getTvAstroTag() {
        return this.tvAstroTag;
    }

    public final TextView getTvCallJoinQueue() {
        return this.tvCallJoinQueue;
    }

    public final TextView getTvCallNow() {
        return this.tvCallNow;
    }

    public final TextView getTvChatJoinQueue() {
        return this.tvChatJoinQueue;
    }

    public final TextView getTvChatNow() {
        return this.tvChatNow;
    }

    public final TextView getTvDescBanner() {
        return this.tvDescBanner;
    }

    public final TextView getTvEndsIn() {
        return this.tvEndsIn;
    }

    public final TextView getTvExp() {
        return this.tvExp;
    }

    public final TextView getTvLanguage() {
        return this.tvLanguage;
    }
}
