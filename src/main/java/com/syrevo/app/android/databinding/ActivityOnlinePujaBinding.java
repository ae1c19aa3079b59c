/*
 * Wraps the online puja list screen layout in a binding whose public fields point at its toolbar,
 * search box, clear icon, empty-state animation and text, and list. inflate builds the layout and
 * delegates to bind, which resolves each view by ID and either returns a complete binding or
 * throws naming the first absent ID. Unlike the other fields, clParent is the root itself rather
 * than a looked-up child.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class ActivityOnlinePujaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar layout, built from the view found under the appbar ID.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * Same object as rootView, so getRoot() and clParent refer to one view.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LottieAnimationView lavNoPuja;

  @NonNull
  public final RecyclerView rvOnlinePuja;

  @NonNull
  public final TextView tvNoPuja;

  private ActivityOnlinePujaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ConstraintLayout clParent,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull LottieAnimationView lavNoPuja,
      @NonNull RecyclerView rvOnlinePuja, @NonNull TextView tvNoPuja) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clParent = clParent;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.lavNoPuja = lavNoPuja;
    this.rvOnlinePuja = rvOnlinePuja;
    this.tvNoPuja = tvNoPuja;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePujaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePujaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, and attaching happens in the next
    // step. As a result, attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_online_puja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePujaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      // The root gets no lookup and is cast directly. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, after the appbar lookup but before the search
      // views are checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lav_no_puja;
      LottieAnimationView lavNoPuja = ViewBindings.findChildViewById(rootView, id);
      if (lavNoPuja == null) {
        break missingId;
      }

      id = R.id.rv_online_puja;
      RecyclerView rvOnlinePuja = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlinePuja == null) {
        break missingId;
      }

      id = R.id.tv_no_puja;
      TextView tvNoPuja = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPuja == null) {
        break missingId;
      }

      return new ActivityOnlinePujaBinding((ConstraintLayout) rootView, binding_appbar, clParent,
          etSearch, ivClear, lavNoPuja, rvOnlinePuja, tvNoPuja);
    }
    // Reached only through a break, with id still holding the failed ID, for example lav_no_puja
    // if the animation view is absent. Its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
