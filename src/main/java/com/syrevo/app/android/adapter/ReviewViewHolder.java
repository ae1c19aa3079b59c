/*
 * Caches the six views of one review row from its binding so the review adapter can fill them
 * through getters without looking them up again on every bind.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.ReviewItemBinding;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    private final ImageView ivUserProfile;
    private final RatingBar ratingBar;
    private final TextView tvDate;
    private final TextView tvReview;
    private final TextView tvReviewReply;
    private final TextView tvUserName;

    public ReviewViewHolder(ReviewItemBinding binding) {
        super(binding.getRootView());
        TextView textView = binding.tvUserName;
        tvUserName = textView;
        TextView textView2 = binding.tvReview;
        tvReview = textView2;
        TextView textView3 = binding.tvDate;
        tvDate = textView3;
        RatingBar bar = binding.ratingBar;
        ratingBar = bar;
        ImageView view = binding.ivUserProfile;
        ivUserProfile = view;
        TextView textView4 = binding.tvReviewReply;
        tvReviewReply = textView4;
    }

    /**
     * Getter names differ from the binding fields: getProfileImage returns ivUserProfile,
     * getReviewDate returns tvDate, getReviewText returns tvReview and getReplyText returns
     * tvReviewReply.
     */
    public final ImageView getProfileImage() {
        return this.ivUserProfile;
    }

    public final RatingBar getRatingBar() {
        return this.ratingBar;
    }

    public final TextView getReviewDate() {
        return this.tvDate;
    }

    public final TextView getReviewText() {
        return this.tvReview;
    }

    public final TextView getReplyText() {
        return this.tvReviewReply;
    }

    public final TextView getUserName() {
        return this.tvUserName;
    }
}
