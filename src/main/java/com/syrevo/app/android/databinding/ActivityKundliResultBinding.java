/*
 * Exposes the toolbar, image, tab strip and pager of R.layout.activity_kundli_result as final
 * fields. inflate produces the layout root and passes it to bind, which resolves each child by id
 * and builds the nested toolbar binding before calling the private constructor. The tab strip and
 * pager are found separately; nothing here connects them.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syrevo.app.android.R;

public final class ActivityKundliResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final ImageView imgKundli;

  @NonNull
  public final TabLayout kundliTabs;

  @NonNull
  public final ViewPager2 kundliVp;

  private ActivityKundliResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ImageView imgKundli,
      @NonNull TabLayout kundliTabs, @NonNull ViewPager2 kundliVp) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgKundli = imgKundli;
    this.kundliTabs = kundliTabs;
    this.kundliVp = kundliVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKundliResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKundliResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView rather than by the inflater, so the value kept here is
    // always this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_kundli_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKundliResultBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its id.
    int id;
    // Four lookups run in the order appbar, img_kundli, kundli_tabs, kundli_vp. The first that
    // returns null breaks out with id still set to it: a missing kundli_tabs reports kundli_tabs,
    // and kundli_vp is not checked.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.img_kundli;
      ImageView imgKundli = ViewBindings.findChildViewById(rootView, id);
      if (imgKundli == null) {
        break missingId;
      }

      id = R.id.kundli_tabs;
      TabLayout kundliTabs = ViewBindings.findChildViewById(rootView, id);
      if (kundliTabs == null) {
        break missingId;
      }

      id = R.id.kundli_vp;
      ViewPager2 kundliVp = ViewBindings.findChildViewById(rootView, id);
      if (kundliVp == null) {
        break missingId;
      }

      return new ActivityKundliResultBinding((ConstraintLayout) rootView, binding_appbar, imgKundli,
          kundliTabs, kundliVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the failing int id to its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
