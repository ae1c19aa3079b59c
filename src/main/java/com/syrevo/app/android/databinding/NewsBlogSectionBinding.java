/*
 * Wraps a section with two texts and a recycler under a constraint-layout root; bind builds it
 * from an already-inflated view by looking up each child by ID and passing the results to the
 * constructor.
 */
package com.syrevo.app.android.databinding;

import android.view.View;

import com.syrevo.app.android.R;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class NewsBlogSectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView newsBlogRv;

  public final TextView newsBlogTitleLav;

  public final TextView seeAllTv;

  public NewsBlogSectionBinding(ConstraintLayout rootView, RecyclerView newsBlogRv,
      TextView newsBlogTitleLav, TextView seeAllTv) {
    this.rootView = rootView;
    this.newsBlogRv = newsBlogRv;
    this.newsBlogTitleLav = newsBlogTitleLav;
    this.seeAllTv = seeAllTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }


    /** Looks up the views of its layout; a missing one throws, naming it. */
    public static NewsBlogSectionBinding bind(View rootView) {
        // The root is cast to ConstraintLayout before any lookup runs, so a root of another type
        // throws ClassCastException; the three lookups run left to right in argument order, so the
        // first absent ID is the one reported.
        return new NewsBlogSectionBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.news_blog_rv),
                BindingViews.find(rootView, R.id.news_blog_title_lav),
                BindingViews.find(rootView, R.id.see_all_tv));
    }
}
