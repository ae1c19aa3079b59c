/*
 * Binds the item_kundli_option layout, a ConstraintLayout holding one image and one text view.
 * inflate loads the layout and hands its root to bind, which looks up kundli_type_iv and then
 * kundli_type_tv and wraps them with the root. If either is absent, binding stops with a
 * NullPointerException naming that view's id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemKundliOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView kundliTypeIv;

  @NonNull
  public final TextView kundliTypeTv;

  private ItemKundliOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView kundliTypeIv, @NonNull TextView kundliTypeTv) {
    this.rootView = rootView;
    this.kundliTypeIv = kundliTypeIv;
    this.kundliTypeTv = kundliTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKundliOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKundliOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but left detached; it is added to
    // parent only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_kundli_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKundliOptionBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so that a missing view can be named in the exception.
    int id;
    // The image is looked up first, so when both views are absent the exception names
    // kundli_type_iv; the text view is checked only after the image is found.
    missingId: {
      id = R.id.kundli_type_iv;
      ImageView kundliTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (kundliTypeIv == null) {
        break missingId;
      }

      id = R.id.kundli_type_tv;
      TextView kundliTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (kundliTypeTv == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new ItemKundliOptionBinding((ConstraintLayout) rootView, kundliTypeIv, kundliTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
