/*
 * Binds the terms-and-conditions layout, a RelativeLayout root holding a WebView and an included
 * toolbar, to a single object. inflate builds the view tree and passes it to bind. bind finds the
 * toolbar container and wraps it in a nested LayoutToolbarBinding, then finds the WebView. A
 * missing id is reported by resource name in a NullPointerException.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view, so callers reach the toolbar's own children through
   * appbar's fields.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final WebView termsPolicyWv;

  private ActivityTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull WebView termsPolicyWv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.termsPolicyWv = termsPolicyWv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityTermsAndConditionsBinding.bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      // Looked up as plain View because only the nested bind call below needs it; this view is
      // never stored directly.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs before the WebView lookup, so anything LayoutToolbarBinding.bind raises surfaces
      // ahead of any report for terms_policy_wv.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.terms_policy_wv;
      WebView termsPolicyWv = ViewBindings.findChildViewById(rootView, id);
      if (termsPolicyWv == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root other than RelativeLayout
      // raises ClassCastException here.
      return new ActivityTermsAndConditionsBinding((RelativeLayout) rootView, binding_appbar,
          termsPolicyWv);
    }
    // id holds whichever of appbar or terms_policy_wv failed, because each is assigned just before
    // its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
