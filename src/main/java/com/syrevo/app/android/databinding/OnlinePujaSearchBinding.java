/*
 * Holds an online puja search screen's views under a ConstraintLayout root: a shared toolbar
 * binding, a search EditText with a clear icon, a RecyclerView for results, and a Lottie animation
 * and text view named for the no-puja state. The constructor keeps the references unchecked.
 * getRootLayout and getRoot return the same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class OnlinePujaSearchBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * appbar is a CommonToolbarBinding, not a View, so the toolbar's own views are reached through
   * it. ToolbarContainerBinding holds the same type.
   */
  public final CommonToolbarBinding appbar;

  public final ConstraintLayout clParent;

  public final EditText etSearch;

  public final ImageView ivClear;

  public final LottieAnimationView lavNoPuja;

  /**
   * Shows nothing until code gives it a LayoutManager and an adapter; this class sets neither.
   */
  public final RecyclerView rvOnlinePuja;

  public final TextView tvNoPuja;

  public OnlinePujaSearchBinding(ConstraintLayout rootView, CommonToolbarBinding appbar,
      ConstraintLayout clParent, EditText etSearch, ImageView ivClear,
      LottieAnimationView lavNoPuja, RecyclerView rvOnlinePuja, TextView tvNoPuja) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clParent = clParent;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.lavNoPuja = lavNoPuja;
    this.rvOnlinePuja = rvOnlinePuja;
    this.tvNoPuja = tvNoPuja;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
