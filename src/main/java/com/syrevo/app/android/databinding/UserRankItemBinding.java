/*
 * Wraps a gift ranking row with fields for its item container, two circular images, a position
 * text, an amount and a user name. inflate hands inflating and lookups to ItemLiveGiftUserBinding,
 * then copies that binding's root and view references into a new object. Both bindings therefore
 * point at the same views.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserRankItemBinding implements ViewBinding {
    public final ConstraintLayout conItem;
    public final CircleImageView ivUserPic;
    public final CircleImageView ivposi;
    public final TextView posTv;
    private final ConstraintLayout rootView;
    public final TextView tvAmount;
    public final TextView tvUserName;

    public UserRankItemBinding(ConstraintLayout rootView, ConstraintLayout conItem, CircleImageView ivUserPic, CircleImageView ivposi, TextView posTv, TextView tvAmount, TextView tvUserName) {
        this.rootView = rootView;
        this.conItem = conItem;
        this.ivUserPic = ivUserPic;
        this.ivposi = ivposi;
        this.posTv = posTv;
        this.tvAmount = tvAmount;
        this.tvUserName = tvUserName;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /** A row of the gift ranking: item_live_gift_user, looked up by its generated binding. */
    public static UserRankItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight through, so whether the row joins the parent is
        // decided inside that call.
        ItemLiveGiftUserBinding b = ItemLiveGiftUserBinding.inflate(inflater, parent, attachToParent);
        return new UserRankItemBinding(b.getRoot(), b.conItem, b.ivUserPic, b.ivposi, b.posTv, b.tvAmount, b.tvUserName);
    }
}
