/*
 * Binds the activity_notifications layout, whose RelativeLayout root must contain one child with
 * ID appbar, and wraps that child in a nested LayoutToolbarBinding. Inflating, lookup and failure
 * with a NullPointerException naming the missing ID follow the same path as in
 * ActivityNewPaymentBinding.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Holds the toolbar's own binding rather than the raw view, so the toolbar's children are
   * reached through this field's fields.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  private final RelativeLayout rootView;

  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutToolbarBinding appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Hands the found appbar view to LayoutToolbarBinding.bind as that binding's root.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityNotificationsBinding((RelativeLayout) rootView, binding_appbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
