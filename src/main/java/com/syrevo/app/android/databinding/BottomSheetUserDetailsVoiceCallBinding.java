/*
 * Wraps one inflated bottom sheet layout, its CardView root and 22 views inside it, in one object
 * so callers reach each view through a typed field instead of repeated id lookups. Both inflate
 * overloads end in bind, which looks up every child id in a fixed order and only then calls the
 * private constructor, so an instance exists only when all 22 views were found. If an id is
 * absent, bind throws a NullPointerException naming that id instead of returning a partly filled
 * object. The fields are final and set once, so the view references never change after
 * construction.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Meets the ViewBinding contract by returning, from getRoot(), the same CardView that bind was
 * given.
 */
public final class BottomSheetUserDetailsVoiceCallBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView; bind casts the passed root to CardView, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The public fields are filled only by bind from the matching R.id entries, e.g. birthdateeField
   * from R.id.birthdatee_field; callers can read them but cannot reassign them.
   */
  @NonNull
  public final TextView birthdateeField;

  @NonNull
  public final TextView birthlocationDetailsPopupTv;

  @NonNull
  public final ConstraintLayout clAstroDetail;

  @NonNull
  public final ConstraintLayout clMaxDuration;

  @NonNull
  public final ConstraintLayout clQueueNo;

  @NonNull
  public final ConstraintLayout clWaitTime;

  @NonNull
  public final Spinner detailsPopupGenderSpinner;

  @NonNull
  public final TextView detailsPopupGenderTv;

  @NonNull
  public final TextView detailsPopupServices;

  @NonNull
  public final Spinner detailsPopupServicesSpinner;

  @NonNull
  public final EditText etEnterName;

  /**
   * Typed as the de.hdodenhof CircleImageView, so the element with R.id.iv_astro_profile must be
   * of that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textNotes;

  @NonNull
  public final TextView textNotesDetail;

  @NonNull
  public final TextView timeField;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvAstroPrice;

  @NonNull
  public final TextView tvMaxDuration;

  @NonNull
  public final TextView tvQueueNo;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvWaitTime;

  /**
   * Private, so instances come only through bind, which has checked every argument for null before
   * calling here.
   */
  private BottomSheetUserDetailsVoiceCallBinding(@NonNull CardView rootView,
      @NonNull TextView birthdateeField, @NonNull TextView birthlocationDetailsPopupTv,
      @NonNull ConstraintLayout clAstroDetail, @NonNull ConstraintLayout clMaxDuration,
      @NonNull ConstraintLayout clQueueNo, @NonNull ConstraintLayout clWaitTime,
      @NonNull Spinner detailsPopupGenderSpinner, @NonNull TextView detailsPopupGenderTv,
      @NonNull TextView detailsPopupServices, @NonNull Spinner detailsPopupServicesSpinner,
      @NonNull EditText etEnterName, @NonNull CircleImageView ivAstroProfile,
      @NonNull ImageView ivClose, @NonNull TextView textNotes, @NonNull TextView textNotesDetail,
      @NonNull TextView timeField, @NonNull TextView tvAstroName, @NonNull TextView tvAstroPrice,
      @NonNull TextView tvMaxDuration, @NonNull TextView tvQueueNo, @NonNull TextView tvStart,
      @NonNull TextView tvWaitTime) {
    this.rootView = rootView;
    this.birthdateeField = birthdateeField;
    this.birthlocationDetailsPopupTv = birthlocationDetailsPopupTv;
    this.clAstroDetail = clAstroDetail;
    this.clMaxDuration = clMaxDuration;
    this.clQueueNo = clQueueNo;
    this.clWaitTime = clWaitTime;
    this.detailsPopupGenderSpinner = detailsPopupGenderSpinner;
    this.detailsPopupGenderTv = detailsPopupGenderTv;
    this.detailsPopupServices = detailsPopupServices;
    this.detailsPopupServicesSpinner = detailsPopupServicesSpinner;
    this.etEnterName = etEnterName;
    this.ivAstroProfile = ivAstroProfile;
    this.ivClose = ivClose;
    this.textNotes = textNotes;
    this.textNotesDetail = textNotesDetail;
    this.timeField = timeField;
    this.tvAstroName = tvAstroName;
    this.tvAstroPrice = tvAstroPrice;
    this.tvMaxDuration = tvMaxDuration;
    this.tvQueueNo = tvQueueNo;
    this.tvStart = tvStart;
    this.tvWaitTime = tvWaitTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUserDetailsVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static BottomSheetUserDetailsVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root and not the parent; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.bottom_sheet_user_details_voice_call, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflating keeps root pointing at the CardView that bind
      // expects.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view error is thrown with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Can be called directly on a view inflated elsewhere; it does no inflation and needs rootView
   * to be the CardView root of this layout.
   */
  @NonNull
  public static BottomSheetUserDetailsVoiceCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so the error names the first missing view: if only tv_start
      // were absent, the twenty checks before it pass, id holds R.id.tv_start at the break, and
      // the message reports that name.
      id = R.id.birthdatee_field;
      TextView birthdateeField = ViewBindings.findChildViewById(rootView, id);
      if (birthdateeField == null) {
        break missingId;
      }

      id = R.id.birthlocation_details_popup_tv;
      TextView birthlocationDetailsPopupTv = ViewBindings.findChildViewById(rootView, id);
      if (birthlocationDetailsPopupTv == null) {
        break missingId;
      }

      id = R.id.cl_astro_detail;
      ConstraintLayout clAstroDetail = ViewBindings.findChildViewById(rootView, id);
      if (clAstroDetail == null) {
        break missingId;
      }

      id = R.id.cl_max_duration;
      ConstraintLayout clMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (clMaxDuration == null) {
        break missingId;
      }

      id = R.id.cl_queue_no;
      ConstraintLayout clQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (clQueueNo == null) {
        break missingId;
      }

      id = R.id.cl_wait_time;
      ConstraintLayout clWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (clWaitTime == null) {
        break missingId;
      }

      id = R.id.details_popup_gender_spinner;
      Spinner detailsPopupGenderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (detailsPopupGenderSpinner == null) {
        break missingId;
      }

      id = R.id.details_popup_gender_tv;
      TextView detailsPopupGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsPopupGenderTv == null) {
        break missingId;
      }

      id = R.id.details_popup_services;
      TextView detailsPopupServices = ViewBindings.findChildViewById(rootView, id);
      if (detailsPopupServices == null) {
        break missingId;
      }

      id = R.id.details_popup_services_spinner;
      Spinner detailsPopupServicesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (detailsPopupServicesSpinner == null) {
        break missingId;
      }

      id = R.id.etEnterName;
      EditText etEnterName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterName == null) {
        break missingId;
      }

      id = R.id.iv_astro_profile;
      CircleImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_notes;
      TextView textNotes = ViewBindings.findChildViewById(rootView, id);
      if (textNotes == null) {
        break missingId;
      }

      id = R.id.text_notes_detail;
      TextView textNotesDetail = ViewBindings.findChildViewById(rootView, id);
      if (textNotesDetail == null) {
        break missingId;
      }

      id = R.id.time_field;
      TextView timeField = ViewBindings.findChildViewById(rootView, id);
      if (timeField == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tvAstroPrice;
      TextView tvAstroPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroPrice == null) {
        break missingId;
      }

      id = R.id.tvMaxDuration;
      TextView tvMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDuration == null) {
        break missingId;
      }

      id = R.id.tvQueueNo;
      TextView tvQueueNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueNo == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvWaitTime;
      TextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      // Reached only after all 22 checks passed; the cast to CardView is the one check the label
      // does not cover.
      return new BottomSheetUserDetailsVoiceCallBinding((CardView) rootView, birthdateeField,
          birthlocationDetailsPopupTv, clAstroDetail, clMaxDuration, clQueueNo, clWaitTime,
          detailsPopupGenderSpinner, detailsPopupGenderTv, detailsPopupServices,
          detailsPopupServicesSpinner, etEnterName, ivAstroProfile, ivClose, textNotes,
          textNotesDetail, timeField, tvAstroName, tvAstroPrice, tvMaxDuration, tvQueueNo, tvStart,
          tvWaitTime);
    }
    // getResourceName turns the int id back into its full name in package:type/entry form, so the
    // message ends in something like id/tv_start.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the layout lacks a view this class requires; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
