/*
 * Holds the views of one gift-category row in a RecyclerView. The constructor looks each view up
 * once by ID, so binding code and the image listeners reach them through the getters without
 * searching the layout again on every bind. The owning adapter is kept alongside.
 */
package com.syrevo.app.android.liveAgora.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    final GiftListAdapter adapter;
    private final TextView coin_count;
    private final ImageView img_cat;
    private final ProgressBar progressBarCategory;
    private final ConstraintLayout rl_main;
    private final TextView tv_catName;

    public CategoryViewHolder(GiftListAdapter giftListAdapter, View view) {
        super(view);
        this.adapter = giftListAdapter;
        // findViewById returns null when the inflated layout has no view with that ID, and the
        // getter for that field would then return null.
        this.rl_main = (ConstraintLayout) view.findViewById(R.id.cl_item);
        this.img_cat = (ImageView) view.findViewById(R.id.img_cat);
        this.tv_catName = (TextView) view.findViewById(R.id.tv_cat_name);
        this.coin_count = (TextView) view.findViewById(R.id.coin_count);
        this.progressBarCategory = (ProgressBar) view.findViewById(R.id.progressBarCategory);
    }

    public final TextView getCoinCount() {
        return this.coin_count;
    }

    public final ImageView getImgCat() {
        return this.img_cat;
    }

    /**
     * The two Glide category listeners read this getter to hide the spinner when a load ends.
     */
    public final ProgressBar getProgressBarCategory() {
        return this.progressBarCategory;
    }

    public final ConstraintLayout getRlMain() {
        return this.rl_main;
    }

    public final TextView getTvCatName() {
        return this.tv_catName;
    }
}
