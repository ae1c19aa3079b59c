/*
 * Holds the views of one ranking row: a user's name, avatar, amount, position text and position
 * image. They are copied from the view binding when the holder is created, and binding code reads
 * them through the getters to fill each row.
 */
package com.syrevo.app.android.liveAgora.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.UserRankItemBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserRankViewHolder extends RecyclerView.ViewHolder {
    private final CircleImageView ivUserPic;
    private CircleImageView ivposi;
    private final TextView posTv;
    private final TextView tvAmount;
    private final TextView tvUserName;

    public UserRankViewHolder(UserRankItemBinding userRankItemBinding) {
        // The binding root becomes the itemView that RecyclerView recycles, so these views are
        // reused across rows and each bind must set every one of them again.
        super(userRankItemBinding.getRoot());
        this.tvUserName = userRankItemBinding.tvUserName;
        this.ivUserPic = userRankItemBinding.ivUserPic;
        this.tvAmount = userRankItemBinding.tvAmount;
        this.ivposi = userRankItemBinding.ivposi;
        this.posTv = userRankItemBinding.posTv;
    }

    public final CircleImageView getIvUserPic() {
        return this.ivUserPic;
    }

    public final CircleImageView getIvposi() {
        return this.ivposi;
    }

    public final TextView getPosTv() {
        return this.posTv;
    }

    public final TextView getTvAmount() {
        return this.tvAmount;
    }

    public final TextView getTvUserName() {
        return this.tvUserName;
    }
}
