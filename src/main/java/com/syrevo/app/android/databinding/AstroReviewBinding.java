/*
 * Keeps typed references to a screen's views under a CoordinatorLayout root, including a
 * RatingBar, an EditText, a RecyclerView and a NestedScrollView. It has no bind method, so whoever
 * creates it must find each view and pass it to the constructor.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AstroReviewBinding implements androidx.viewbinding.ViewBinding {

    private final CoordinatorLayout rootView;

    public final CircleImageView astroIv;

    public final TextView astroNameTv;

    public final EditText commentEt;

    public final RecyclerView dakshinaRv;

    public final TextView dakshinaTv;

    public final TextView ratingInfoTv;

    public final RatingBar ratingRb;

    public final NestedScrollView scroll;

    public final TextView submitReview;

    /**
     * Assigns every argument unchanged and checks none for null. The nine views after rootView
     * must come in this parameter order, because several are TextViews the compiler cannot tell
     * apart.
     */
    public AstroReviewBinding(CoordinatorLayout rootView, CircleImageView astroIv,
            TextView astroNameTv, EditText commentEt, RecyclerView dakshinaRv, TextView dakshinaTv,
            TextView ratingInfoTv, RatingBar ratingRb, NestedScrollView scroll,
            TextView submitReview) {
        this.rootView = rootView;
        this.astroIv = astroIv;
        this.astroNameTv = astroNameTv;
        this.commentEt = commentEt;
        this.dakshinaRv = dakshinaRv;
        this.dakshinaTv = dakshinaTv;
        this.ratingInfoTv = ratingInfoTv;
        this.ratingRb = ratingRb;
        this.scroll = scroll;
        this.submitReview = submitReview;
    }

    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
