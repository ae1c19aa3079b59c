/*
 * Wraps the toolbar layout: an AppBarLayout root with a Toolbar, a title TextView and a left-arrow
 * ImageView. inflate builds the tree, and bind finds the three children in order, throwing with
 * the name of the first missing id. The result gives callers typed access to all three views and
 * the root.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syrevo.app.android.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView icLeftArrowCom;

  @NonNull
  public final TextView titleCommon;

  @NonNull
  public final Toolbar toolbarCommon;

  private LayoutToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView icLeftArrowCom, @NonNull TextView titleCommon,
      @NonNull Toolbar toolbarCommon) {
    this.rootView = rootView;
    this.icLeftArrowCom = icLeftArrowCom;
    this.titleCommon = titleCommon;
    this.toolbarCommon = toolbarCommon;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the manual addView below does the attaching and fails
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Children are looked up as ic_left_arrow_com, title_common, then toolbar_common; if both the
    // title and the toolbar were missing, the message would name title_common, because the block
    // exits at the first failure.
    missingId: {
      ImageView icLeftArrowCom = ViewBindings.findChildViewById(rootView, id = R.id.ic_left_arrow_com);
      if (icLeftArrowCom == null) {
        break missingId;
      }

      TextView titleCommon = ViewBindings.findChildViewById(rootView, id = R.id.title_common);
      if (titleCommon == null) {
        break missingId;
      }

      Toolbar toolbarCommon = ViewBindings.findChildViewById(rootView, id = R.id.toolbar_common);
      if (toolbarCommon == null) {
        break missingId;
      }

      // The root must be an AppBarLayout for this cast to succeed.
      return new LayoutToolbarBinding((AppBarLayout) rootView, icLeftArrowCom, titleCommon,
          toolbarCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
