/*
 * Binds the online-puja screen layout to typed view references. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id and either builds the holder or
 * fails, naming the first id it cannot find. Instances come only from bind, because the
 * constructor is private, so every public field is set once and is non-null.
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

public final class FragmentOnlinePujaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * that every argument was found.
   */
  private FragmentOnlinePujaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull LottieAnimationView lavNoPuja, @NonNull RecyclerView rvOnlinePuja,
      @NonNull TextView tvNoPuja) {
    this.rootView = rootView;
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
  public static FragmentOnlinePujaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlinePujaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the inflated root itself. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_online_puja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlinePujaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root doubles as clParent, so both fields hold the same object. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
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

      return new FragmentOnlinePujaBinding((ConstraintLayout) rootView, clParent, etSearch, ivClear,
          lavNoPuja, rvOnlinePuja, tvNoPuja);
    }
    // id still holds the lookup that failed. For example, a layout without iv_clear stops after
    // et_search succeeds and reports iv_clear's resource name, and the views after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
