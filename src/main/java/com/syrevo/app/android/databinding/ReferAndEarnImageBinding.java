/*
 * Wraps a relative-layout root holding a single image; bind builds it from an inflated view by
 * finding that image by ID.
 */
package com.syrevo.app.android.databinding;

import android.view.View;

import com.syrevo.app.android.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ReferAndEarnImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView referAndEarnMcv;

  public ReferAndEarnImageBinding(RelativeLayout rootView, ImageView referAndEarnMcv) {
    this.rootView = rootView;
    this.referAndEarnMcv = referAndEarnMcv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }


    /** Looks up the views of its layout; a missing one throws, naming it. */
    public static ReferAndEarnImageBinding bind(View rootView) {
        // The cast is evaluated before the lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before the image is searched for.
        return new ReferAndEarnImageBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.refer_and_earn_mcv));
    }
}
