/*
 * Wraps the bottom_sheet_personal_consultation layout, rooted in a CardView, in an object with
 * typed references to eleven child views: two Groups, two RecyclerViews, a close ImageView, five
 * TextViews and a plain View. inflate creates the tree and passes it to bind. bind looks each
 * child up by id in a fixed order and calls the private constructor only when all of them are
 * found. Otherwise it throws, naming the first missing id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomSheetPersonalConsultationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Like groupPersonalVideo, a ConstraintLayout Group whose visibility is applied to the views it
   * references.
   */
  @NonNull
  public final Group groupPersonalCall;

  @NonNull
  public final Group groupPersonalVideo;

  @NonNull
  public final ImageView ivClose;

  /**
   * This class sets no adapter or layout manager on this or rvVideoPrice; it only holds the
   * references.
   */
  @NonNull
  public final RecyclerView rvCallPrice;

  @NonNull
  public final RecyclerView rvVideoPrice;

  @NonNull
  public final TextView tvInitiateCall;

  @NonNull
  public final TextView tvInitiateVideo;

  @NonNull
  public final TextView tvPersonalCall;

  @NonNull
  public final TextView tvPersonalVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vwTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private BottomSheetPersonalConsultationBinding(@NonNull CardView rootView,
      @NonNull Group groupPersonalCall, @NonNull Group groupPersonalVideo,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvCallPrice,
      @NonNull RecyclerView rvVideoPrice, @NonNull TextView tvInitiateCall,
      @NonNull TextView tvInitiateVideo, @NonNull TextView tvPersonalCall,
      @NonNull TextView tvPersonalVideo, @NonNull TextView tvTitle, @NonNull View vwTitle) {
    this.rootView = rootView;
    this.groupPersonalCall = groupPersonalCall;
    this.groupPersonalVideo = groupPersonalVideo;
    this.ivClose = ivClose;
    this.rvCallPrice = rvCallPrice;
    this.rvVideoPrice = rvVideoPrice;
    this.tvInitiateCall = tvInitiateCall;
    this.tvInitiateVideo = tvInitiateVideo;
    this.tvPersonalCall = tvPersonalCall;
    this.tvPersonalVideo = tvPersonalVideo;
    this.tvTitle = tvTitle;
    this.vwTitle = vwTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPersonalConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the returned view is the layout's CardView and not the
   * parent. attachToParent true then adds it by addView, which requires a non-null parent.
   */
  @NonNull
  public static BottomSheetPersonalConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_personal_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id being looked up, so a break leaves it naming the missing child. For
   * example, a tree without iv_close stops on the third lookup and the lookups after it never run.
   */
  @NonNull
  public static BottomSheetPersonalConsultationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_personal_call;
      Group groupPersonalCall = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonalCall == null) {
        break missingId;
      }

      id = R.id.group_personal_video;
      Group groupPersonalVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonalVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_call_price;
      RecyclerView rvCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvCallPrice == null) {
        break missingId;
      }

      id = R.id.rv_video_price;
      RecyclerView rvVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoPrice == null) {
        break missingId;
      }

      id = R.id.tv_initiate_call;
      TextView tvInitiateCall = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiateCall == null) {
        break missingId;
      }

      id = R.id.tv_initiate_video;
      TextView tvInitiateVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiateVideo == null) {
        break missingId;
      }

      id = R.id.tv_personal_call;
      TextView tvPersonalCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCall == null) {
        break missingId;
      }

      id = R.id.tv_personal_video;
      TextView tvPersonalVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vw_title;
      View vwTitle = ViewBindings.findChildViewById(rootView, id);
      if (vwTitle == null) {
        break missingId;
      }

      // The root must be a CardView. Any other class fails on this cast with ClassCastException,
      // after all lookups have passed.
      return new BottomSheetPersonalConsultationBinding((CardView) rootView, groupPersonalCall,
          groupPersonalVideo, ivClose, rvCallPrice, rvVideoPrice, tvInitiateCall, tvInitiateVideo,
          tvPersonalCall, tvPersonalVideo, tvTitle, vwTitle);
    }
    // Resolves the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
