/*
 * Binds the app_bar_main layout: a RelativeLayout root with an AppBarLayout, a Toolbar, a
 * ConstraintLayout of toolbar options, search and logo ImageViews, a LottieAnimationView and
 * TextView for the wallet, and an included sub-layout wrapped as a ContentMainBinding. inflate
 * builds the tree and calls bind. bind looks up each child by id in a fixed order and hands the
 * included view to ContentMainBinding.bind as soon as it is found, so the nested binding is
 * created before the toolbar and wallet text lookups run. A binding is returned only when every
 * lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syrevo.app.android.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final ConstraintLayout clToolbarOptions;

  @NonNull
  public final ImageView ivToolbarSearch;

  /**
   * Held as a LottieAnimationView, the type used for iv_toolbar_wallet, so callers reach the
   * animation view's methods directly.
   */
  @NonNull
  public final LottieAnimationView ivToolbarWallet;

  @NonNull
  public final ImageView logoAppbar;

  /**
   * Holds a nested binding rather than a View; the sub-layout's root and children are reached
   * through it, for example mainActivityVpLayout.getRoot().
   */
  @NonNull
  public final ContentMainBinding mainActivityVpLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarWallet;

  private AppBarMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout actionBar,
      @NonNull ConstraintLayout clToolbarOptions, @NonNull ImageView ivToolbarSearch,
      @NonNull LottieAnimationView ivToolbarWallet, @NonNull ImageView logoAppbar,
      @NonNull ContentMainBinding mainActivityVpLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarWallet) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clToolbarOptions = clToolbarOptions;
    this.ivToolbarSearch = ivToolbarSearch;
    this.ivToolbarWallet = ivToolbarWallet;
    this.logoAppbar = logoAppbar;
    this.mainActivityVpLayout = mainActivityVpLayout;
    this.toolbar = toolbar;
    this.tvToolbarWallet = tvToolbarWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is fixed to false so that the layout root reaches bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.action_bar;
      AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_toolbar_options;
      ConstraintLayout clToolbarOptions = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarOptions == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_search;
      ImageView ivToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSearch == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_wallet;
      LottieAnimationView ivToolbarWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarWallet == null) {
        break missingId;
      }

      id = R.id.logo_appbar;
      ImageView logoAppbar = ViewBindings.findChildViewById(rootView, id);
      if (logoAppbar == null) {
        break missingId;
      }

      id = R.id.main_activity_vp_layout;
      // Found as a plain View; typed access to what lies inside it comes from the
      // ContentMainBinding built from it below.
      View mainActivityVpLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityVpLayout == null) {
        break missingId;
      }
      // Built right after the null check and before toolbar and tv_toolbar_wallet are looked up,
      // so any exception from this nested bind surfaces before those two ids are checked.
      ContentMainBinding binding_mainActivityVpLayout = ContentMainBinding.bind(mainActivityVpLayout);

      // If toolbar is missing, id equals R.id.toolbar at the break and that name is reported, even
      // though the nested binding was already made; that binding is then dropped.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_wallet;
      TextView tvToolbarWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarWallet == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new AppBarMainBinding((RelativeLayout) rootView, actionBar, clToolbarOptions,
          ivToolbarSearch, ivToolbarWallet, logoAppbar, binding_mainActivityVpLayout, toolbar,
          tvToolbarWallet);
    }
    // The id left by the failed step is resolved to its resource name, which forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
