/*
 * Binds the activity_walkthrough layout: a RelativeLayout root holding a ViewPager, a
 * DotsIndicator and two TextViews, next_tv and skip_tv. inflate creates the tree and leaves the
 * rest to bind. bind finds the four children in the order dots, next_tv, skip_tv, view_pager and
 * builds the binding only when all four are present. The binding only holds references; it does
 * not link the indicator to the pager.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syrevo.app.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityWalkthroughBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWalkthroughBinding(@NonNull RelativeLayout rootView, @NonNull DotsIndicator dots,
      @NonNull TextView nextTv, @NonNull TextView skipTv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dots = dots;
    this.nextTv = nextTv;
    this.skipTv = skipTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is fixed to false so that bind receives the inflated root rather than the parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkthroughBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // On failure, id still holds the last id tried; for example, with dots and next_tv found but
      // skip_tv absent, the exception names skip_tv and view_pager is never looked up.
      id = R.id.dots;
      DotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all four lookups succeed; a root of any
      // other type throws ClassCastException.
      return new ActivityWalkthroughBinding((RelativeLayout) rootView, dots, nextTv, skipTv,
          viewPager);
    }
    // Converts the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
