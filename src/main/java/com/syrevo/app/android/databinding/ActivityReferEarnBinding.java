/*
 * Binds the refer-and-earn layout: a nested toolbar binding, six text views in three pairs named
 * A, B and C with a matching Mark view each, an image view and a submit text view. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up the children in
 * declaration order, and each lookup either yields the view or jumps out to a single error path.
 * The constructor is private, so the binding is only obtained through inflate or bind, with every
 * field already resolved.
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

public final class ActivityReferEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the toolbar's own binding built from the appbar child, not the appbar view.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final TextView referEarnA;

  @NonNull
  public final TextView referEarnAMark;

  @NonNull
  public final TextView referEarnB;

  @NonNull
  public final TextView referEarnBMark;

  @NonNull
  public final TextView referEarnC;

  @NonNull
  public final TextView referEarnCMark;

  @NonNull
  public final ImageView referEarnIv;

  @NonNull
  public final TextView submitTv;

  private ActivityReferEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull TextView referEarnA,
      @NonNull TextView referEarnAMark, @NonNull TextView referEarnB,
      @NonNull TextView referEarnBMark, @NonNull TextView referEarnC,
      @NonNull TextView referEarnCMark, @NonNull ImageView referEarnIv,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.referEarnA = referEarnA;
    this.referEarnAMark = referEarnAMark;
    this.referEarnB = referEarnB;
    this.referEarnBMark = referEarnBMark;
    this.referEarnC = referEarnC;
    this.referEarnCMark = referEarnCMark;
    this.referEarnIv = referEarnIv;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root rather than parent; a non-null
    // parent still shapes layout params, and attaching is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_refer_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferEarnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      // The appbar is fetched as a plain View because only LayoutToolbarBinding.bind uses it; if
      // it is absent, that call is never reached.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // An exception thrown inside LayoutToolbarBinding.bind escapes this method unchanged and is
      // not turned into the missing-id message.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.refer_earn_a;
      // The lookup's generic result is cast to TextView on assignment, so a view with this id but
      // of another class throws ClassCastException instead of being reported as missing.
      TextView referEarnA = ViewBindings.findChildViewById(rootView, id);
      if (referEarnA == null) {
        break missingId;
      }

      id = R.id.refer_earn_a_mark;
      TextView referEarnAMark = ViewBindings.findChildViewById(rootView, id);
      if (referEarnAMark == null) {
        break missingId;
      }

      id = R.id.refer_earn_b;
      TextView referEarnB = ViewBindings.findChildViewById(rootView, id);
      if (referEarnB == null) {
        break missingId;
      }

      id = R.id.refer_earn_b_mark;
      TextView referEarnBMark = ViewBindings.findChildViewById(rootView, id);
      if (referEarnBMark == null) {
        break missingId;
      }

      id = R.id.refer_earn_c;
      TextView referEarnC = ViewBindings.findChildViewById(rootView, id);
      if (referEarnC == null) {
        break missingId;
      }

      id = R.id.refer_earn_c_mark;
      TextView referEarnCMark = ViewBindings.findChildViewById(rootView, id);
      if (referEarnCMark == null) {
        break missingId;
      }

      id = R.id.refer_earn_iv;
      ImageView referEarnIv = ViewBindings.findChildViewById(rootView, id);
      if (referEarnIv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only when no child is missing.
      return new ActivityReferEarnBinding((ConstraintLayout) rootView, binding_appbar, referEarnA,
          referEarnAMark, referEarnB, referEarnBMark, referEarnC, referEarnCMark, referEarnIv,
          submitTv);
    }
    // Lookups run in field order, so with both refer_earn_b_mark and submit_tv absent, id holds
    // R.id.refer_earn_b_mark and only that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
