/*
 * Holds a card-based progress view: a CardView root plus a CardView, an ImageView and a
 * ProgressBar handed in by the caller. The constructor stores them without checks, and
 * getRootLayout returns the same root as getRoot, already typed as CardView.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

public final class CardProgressBinding implements androidx.viewbinding.ViewBinding {
  private final CardView rootView;

  public final CardView cvMain;

  public final ImageView ivGods;

  public final ProgressBar progressBar;

  public CardProgressBinding(CardView rootView, CardView cvMain, ImageView ivGods,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivGods = ivGods;
    this.progressBar = progressBar;
  }

  public final CardView getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
