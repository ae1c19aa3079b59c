/*
 * Wraps the order-details dialog layout, exposing twenty child views beside the RelativeLayout
 * root: mostly TextViews, plus images, a RatingBar, a ConstraintLayout, a circular image view and
 * a plain View. Either inflate overload produces the view tree and passes it to bind. bind looks
 * up all twenty children in alphabetical order of their ids and builds the binding only if none is
 * absent. The constructor is private, so bind is the only way to get an instance, and every field
 * is final and non-null once built.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it so the whole layout can be shown as one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView earnings;

  @NonNull
  public final TextView earningsTxt;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderIdTxt;

  @NonNull
  public final ConstraintLayout profileContainerCl;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeEndTxt;

  @NonNull
  public final TextView timeSpent;

  @NonNull
  public final TextView timeSpentTxt;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView timeStartTxt;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvStatus;

  /**
   * The user_img element must be a CircleImageView or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CircleImageView userImg;

  /**
   * Typed as the base View class, so the view_vr element may be any view type; bind checks only
   * that it is present.
   */
  @NonNull
  public final View viewVr;

  /**
   * Parameters follow the same order as the lookups in bind, one per field, and are stored
   * unchanged.
   */
  private DialogOrderDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView earnings,
      @NonNull TextView earningsTxt, @NonNull ImageView ivCall, @NonNull ImageView ivStatus,
      @NonNull TextView orderId, @NonNull TextView orderIdTxt,
      @NonNull ConstraintLayout profileContainerCl, @NonNull RatingBar ratingBar,
      @NonNull TextView timeEnd, @NonNull TextView timeEndTxt, @NonNull TextView timeSpent,
      @NonNull TextView timeSpentTxt, @NonNull TextView timeStart, @NonNull TextView timeStartTxt,
      @NonNull TextView tvAstroName, @NonNull TextView tvCall, @NonNull TextView tvReview,
      @NonNull TextView tvStatus, @NonNull CircleImageView userImg, @NonNull View viewVr) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the call returns the dialog's root instead of parent, so bind receives
    // the view whose children it searches; adding it to parent is a separate step and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a null result breaks out with id naming that child; if
    // earnings through rating_bar are found but time_end is missing, the exception names time_end
    // and the eleven later lookups never run.
    missingId: {
      id = R.id.earnings;
      TextView earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.earnings_txt;
      TextView earningsTxt = ViewBindings.findChildViewById(rootView, id);
      if (earningsTxt == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_id_txt;
      TextView orderIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTxt == null) {
        break missingId;
      }

      id = R.id.profile_container_cl;
      ConstraintLayout profileContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (profileContainerCl == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_end_txt;
      TextView timeEndTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeEndTxt == null) {
        break missingId;
      }

      id = R.id.time_spent;
      TextView timeSpent = ViewBindings.findChildViewById(rootView, id);
      if (timeSpent == null) {
        break missingId;
      }

      id = R.id.time_spent_txt;
      TextView timeSpentTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeSpentTxt == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.time_start_txt;
      TextView timeStartTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeStartTxt == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.user_img;
      CircleImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.view_vr;
      // Last lookup; once it succeeds, all twenty children are known to be present.
      View viewVr = ViewBindings.findChildViewById(rootView, id);
      if (viewVr == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a layout with a different root type
      // fails with ClassCastException rather than the missing-id message.
      return new DialogOrderDetailsBinding((RelativeLayout) rootView, earnings, earningsTxt, ivCall,
          ivStatus, orderId, orderIdTxt, profileContainerCl, ratingBar, timeEnd, timeEndTxt,
          timeSpent, timeSpentTxt, timeStart, timeStartTxt, tvAstroName, tvCall, tvReview, tvStatus,
          userImg, viewVr);
    }
    // Converts the id left by the break into its resource name for the message; in the case above,
    // it yields the time_end name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
