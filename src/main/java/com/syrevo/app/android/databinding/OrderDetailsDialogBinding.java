package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OrderDetailsDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView earnings;

  public final TextView earningsTxt;

  public final ImageView ivCall;

  public final ImageView ivStatus;

  public final TextView orderId;

  public final TextView orderIdTxt;

  public final ConstraintLayout profileContainerCl;

  public final RatingBar ratingBar;

  public final TextView timeEnd;

  public final TextView timeEndTxt;

  public final TextView timeSpent;

  public final TextView timeSpentTxt;

  public final TextView timeStart;

  public final TextView timeStartTxt;

  public final TextView tvAstroName;

  public final TextView tvCall;

  public final TextView tvReview;

  public final TextView tvStatus;

  public final CircleImageView userImg;

  public final View viewVr;

  /**
   * Parameters after rootView follow name order, the same order inflate looks them up in. Thirteen
   * are TextViews, so swapping two of them compiles and binds the wrong text.
   */
  public OrderDetailsDialogBinding(RelativeLayout rootView, TextView earnings,
      TextView earningsTxt, ImageView ivCall, ImageView ivStatus, TextView orderId,
      TextView orderIdTxt, ConstraintLayout profileContainerCl, RatingBar ratingBar,
      TextView timeEnd, TextView timeEndTxt, TextView timeSpent, TextView timeSpentTxt,
      TextView timeStart, TextView timeStartTxt, TextView tvAstroName, TextView tvCall,
      TextView tvReview, TextView tvStatus, CircleImageView userImg, View viewVr) {
    this.rootView = rootView;
    this.earnings = earnings;
    this.earningsTxt = earningsTxt;
    this.ivCall = ivCall;
    this.ivStatus = ivStatus;
    this.orderId = orderId;
    this.orderIdTxt = orderIdTxt;
    this.profileContainerCl = profileContainerCl;
    this.ratingBar = ratingBar;
    this.timeEnd = timeEnd;
    this.timeEndTxt = timeEndTxt;
    this.timeSpent = timeSpent;
    this.timeSpentTxt = timeSpentTxt;
    this.timeStart = timeStart;
    this.timeStartTxt = timeStartTxt;
    this.tvAstroName = tvAstroName;
    this.tvCall = tvCall;
    this.tvReview = tvReview;
    this.tvStatus = tvStatus;
    this.userImg = userImg;
    this.viewVr = viewVr;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static OrderDetailsDialogBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the root gets no layout params from a
    // container and comes back detached.
    View view = inflater.inflate(R.layout.dialog_order_details, null, false);
    int id;
    // Each step stores its id before checking. A null result breaks out of this block with id
    // still holding that id, so the exception below names the first missing view in this order.
    missingId: {
      id = R.id.earnings;
      TextView earnings = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.earnings_txt;
      TextView earningsTxt = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (earningsTxt == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = (ImageView) com.google.common.util.concurrent.o.f(id, view);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) com.google.common.util.concurrent.o.f(id, view);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_id_txt;
      TextView orderIdTxt = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (orderIdTxt == null) {
        break missingId;
      }

      id = R.id.profile_container_cl;
      ConstraintLayout profileContainerCl =
          (ConstraintLayout) com.google.common.util.concurrent.o.f(id, view);
      if (profileContainerCl == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) com.google.common.util.concurrent.o.f(id, view);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_end_txt;
      TextView timeEndTxt = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (timeEndTxt == null) {
        break missingId;
      }

      id = R.id.time_spent;
      TextView timeSpent = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (timeSpent == null) {
        break missingId;
      }

      id = R.id.time_spent_txt;
      TextView timeSpentTxt = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (timeSpentTxt == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.time_start_txt;
      TextView timeStartTxt = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (timeStartTxt == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) com.google.common.util.concurrent.o.f(id, view);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.user_img;
      CircleImageView userImg = (CircleImageView) com.google.common.util.concurrent.o.f(id, view);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.view_vr;
      // No cast here, so view_vr may be any View type in the layout.
      View viewVr = com.google.common.util.concurrent.o.f(id, view);
      if (viewVr == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException here rather than the missing-view exception.
      return new OrderDetailsDialogBinding((RelativeLayout) view, earnings, earningsTxt, ivCall,
          ivStatus, orderId, orderIdTxt, profileContainerCl, ratingBar, timeEnd, timeEndTxt,
          timeSpent, timeSpentTxt, timeStart, timeStartTxt, tvAstroName, tvCall, tvReview, tvStatus,
          userImg, viewVr);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name such as
    // "package:id/name" for the message.
    String missingId = view.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking a required id fails here, at inflate
    // time, instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
