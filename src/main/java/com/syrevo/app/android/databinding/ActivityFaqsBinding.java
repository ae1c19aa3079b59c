/*
 * Binds the activity_faqs layout. inflate creates the tree and passes it to bind, which looks up
 * appbar and then layout_faqs, wraps each in its own nested binding, and then calls the private
 * constructor. Neither view is kept as a plain View; callers reach their contents through the two
 * nested bindings. getRoot returns the RelativeLayout that holds both.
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

public final class ActivityFaqsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final LayoutFaqsDataBinding layoutFaqs;

  private ActivityFaqsBinding(@NonNull RelativeLayout rootView, @NonNull LayoutToolbarBinding appbar,
      @NonNull LayoutFaqsDataBinding layoutFaqs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutFaqs = layoutFaqs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.layout_faqs;
      View layoutFaqs = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaqs == null) {
        break missingId;
      }
      // Like the toolbar, the layout_faqs view becomes the root of its own binding. If appbar is
      // also absent, the message names appbar, because appbar is checked first.
      LayoutFaqsDataBinding binding_layoutFaqs = LayoutFaqsDataBinding.bind(layoutFaqs);

      // rootView must be a RelativeLayout, since this cast throws ClassCastException otherwise.
      return new ActivityFaqsBinding((RelativeLayout) rootView, binding_appbar, binding_layoutFaqs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
