/*
 * Holds one pandit order item's views under a ConstraintLayout root: an order-type icon and label,
 * the pandit's CircleImageView and name, a date label, and a ConstraintLayout named orderBtn. The
 * constructor keeps the references unchecked, and getRootLayout and getRoot return the same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PanditOrderItemBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivOrderType;

  public final CircleImageView ivPanditImage;

  /**
   * A ConstraintLayout rather than a Button, so a click listener for the order goes on a layout
   * and not a button widget.
   */
  public final ConstraintLayout orderBtn;

  public final TextView tvDate;

  public final TextView tvOrderType;

  public final TextView tvPanditName;

  public PanditOrderItemBinding(ConstraintLayout rootView, ImageView ivOrderType,
      CircleImageView ivPanditImage, ConstraintLayout orderBtn, TextView tvDate,
      TextView tvOrderType, TextView tvPanditName) {
    this.rootView = rootView;
    this.ivOrderType = ivOrderType;
    this.ivPanditImage = ivPanditImage;
    this.orderBtn = orderBtn;
    this.tvDate = tvDate;
    this.tvOrderType = tvOrderType;
    this.tvPanditName = tvPanditName;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
