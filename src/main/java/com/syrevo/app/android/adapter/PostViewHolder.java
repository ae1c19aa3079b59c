/*
 * Holds the views of one astrologer post: caption, name, time, post image, round profile image and
 * a report icon. Only the report icon is clickable. Its tap goes through onItemClicked to the
 * onClick function the adapter supplied, with the row's binding adapter position.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.ItemAstrologerPostBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import kotlin.jvm.functions.Function1;

public final class PostViewHolder extends RecyclerView.ViewHolder {

    private final Function1 onClick;
    private final TextView tvCaption;
    private final TextView tvAstroName;
    private final TextView tvTime;
    private final ImageView ivPostImg;
    private final CircleImageView ivAstroProfile;
    private final ImageView ivReportPost;

    public PostViewHolder(ItemAstrologerPostBinding postItemBinding,
                          Function1 onClick) {
        super(postItemBinding.getRoot());
        this.onClick = onClick;

        this.tvCaption = postItemBinding.tvCaption;
        this.tvAstroName = postItemBinding.tvAstroName;
        this.tvTime = postItemBinding.tvTime;
        this.ivPostImg = postItemBinding.ivPostImg;
        this.ivAstroProfile = postItemBinding.ivAstroProfile;
        this.ivReportPost = postItemBinding.ivReportPost;

        // The listener is set once per holder, so recycling reuses it and the position is read
        // only when the icon is tapped.
        this.ivReportPost.setOnClickListener(v -> onItemClicked(this));
    }

    public static void onItemClicked(PostViewHolder postViewHolder) {
        // The position is relative to the adapter that bound this row. It is
        // RecyclerView.NO_POSITION (-1) when the row is unbound, and onClick receives it without a
        // check.
        postViewHolder.onClick.invoke(postViewHolder.getBindingAdapterPosition());
    }

    public final CircleImageView getIvAstroProfile() {
        return this.ivAstroProfile;
    }

    public final ImageView getIvPostImg() {
        return this.ivPostImg;
    }

    public final TextView getTvAstroName() {
        return this.tvAstroName;
    }

    public final TextView getTvCaption() {
        return this.tvCaption;
    }

    public final TextView getTvTime() {
        return this.tvTime;
    }

}
