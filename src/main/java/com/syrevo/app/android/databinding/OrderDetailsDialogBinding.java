/*
 * Builds a typed holder for a dialog from its XML layout. inflate creates the view tree, then
 * finds each of twenty named children below the root in a fixed order. If all are present, it
 * passes them and the root, cast to RelativeLayout, to the constructor; otherwise it throws,
 * naming the first absent ID. The fields are final, so the binding is fixed once built, and
 * callers fill texts, images and the rating through them.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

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

  /**
   * viewVr is held as a plain View, so only View methods apply to it without a cast.
   */
  public final View viewVr;

  /**
   * The constructor stores its twenty-one arguments without checks; inflate passes them in this
   * exact order, so adding a view means changing both this parameter list and that call.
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

  /**
   * Passing null as the parent with attachToRoot false returns the layout's root detached; the
   * caller must add it to a dialog or window itself.
   */
  public static OrderDetailsDialogBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_order_details, null, false);
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup failed, ready for the message.
    int id;
    // A break out of missingId skips the return and falls through to the throw; this label is
    // distinct from the String of the same name below, because Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      // Each step sets id before its lookup; if earnings and earnings_txt are present but iv_call
      // is absent, id is R.id.iv_call at the break, and the message gives the full resource name
      // of iv_call.
      id = R.id.earnings;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; the cast then fails only if a view with that ID has another type.
      TextView earnings = (TextView) ViewBindings.findChildViewById(view, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.earnings_txt;
      TextView earningsTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (earningsTxt == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = (TextView) ViewBindings.findChildViewById(view, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_id_txt;
      TextView orderIdTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (orderIdTxt == null) {
        break missingId;
      }

      id = R.id.profile_container_cl;
      ConstraintLayout profileContainerCl =
          (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (profileContainerCl == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = (TextView) ViewBindings.findChildViewById(view, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_end_txt;
      TextView timeEndTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (timeEndTxt == null) {
        break missingId;
      }

      id = R.id.time_spent;
      TextView timeSpent = (TextView) ViewBindings.findChildViewById(view, id);
      if (timeSpent == null) {
        break missingId;
      }

      id = R.id.time_spent_txt;
      TextView timeSpentTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (timeSpentTxt == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = (TextView) ViewBindings.findChildViewById(view, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.time_start_txt;
      TextView timeStartTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (timeStartTxt == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.user_img;
      CircleImageView userImg = (CircleImageView) ViewBindings.findChildViewById(view, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.view_vr;
      // No cast is needed here because the field's type is View.
      View viewVr = ViewBindings.findChildViewById(view, id);
      if (viewVr == null) {
        break missingId;
      }

      // Casting the inflated root to RelativeLayout throws ClassCastException if the layout's top
      // element is another type.
      return new OrderDetailsDialogBinding((RelativeLayout) view, earnings, earningsTxt, ivCall,
          ivStatus, orderId, orderIdTxt, profileContainerCl, ratingBar, timeEnd, timeEndTxt,
          timeSpent, timeSpentTxt, timeStart, timeStartTxt, tvAstroName, tvCall, tvReview, tvStatus,
          userImg, viewVr);
    }
    // getResourceName turns the numeric ID into its package:type/name form; this line runs only
    // when a lookup has failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
