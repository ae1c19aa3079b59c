/*
 * Gives typed access to a toolbar layout whose root is an AppBarLayout. bind looks up an
 * ImageView, a TextView and a Toolbar beneath the root in that order, then constructs the binding.
 * If any lookup returns null, bind throws a NullPointerException naming the first missing id, so a
 * binding that bind returns has all three views.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syrevo.app.android.R;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView icLeftArrowCom;

  @NonNull
  public final TextView titleCommon;

  @NonNull
  public final Toolbar toolbarCommon;

  public CommonToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView icLeftArrowCom,
      @NonNull TextView titleCommon, @NonNull Toolbar toolbarCommon) {
    this.rootView = rootView;
    this.icLeftArrowCom = icLeftArrowCom;
    this.titleCommon = titleCommon;
    this.toolbarCommon = toolbarCommon;
  }

  @NonNull
  public final AppBarLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the throw below can report which lookup failed; the
    // order of the lookups decides which id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.ic_left_arrow_com;
      ImageView icLeftArrowCom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icLeftArrowCom == null) {
        break missingId;
      }

      id = R.id.title_common;
      TextView titleCommon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCommon == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      Toolbar toolbarCommon = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarCommon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not an AppBarLayout throws
      // ClassCastException here after all three children were found.
      return new CommonToolbarBinding((AppBarLayout) rootView, icLeftArrowCom, titleCommon,
          toolbarCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
