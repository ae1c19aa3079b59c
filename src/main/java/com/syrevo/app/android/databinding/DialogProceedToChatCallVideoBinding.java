/*
 * Binds the views of the dialog_proceed_to_chat_call_video layout to typed final fields so callers
 * can use them without looking each one up. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up eleven child views by ID in a fixed order and passes them, with
 * the root, to the private constructor. bind throws as soon as one view is absent, so any instance
 * that exists has every field set. The fields are assigned once and the class keeps no other
 * state.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogProceedToChatCallVideoBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts the view it receives to RelativeLayout
   * only after every child lookup succeeds, so a root of another type fails at that cast with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvMaxDuration;

  @NonNull
  public final TextView tvMaxDurationTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProceedButton;

  @NonNull
  public final TextView tvProceedNote;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRequestType;

  /**
   * The constructor is private so that instances come only from bind, which has already confirmed
   * that every argument was found.
   */
  private DialogProceedToChatCallVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAstroProfile, @NonNull TextView tvAstroName,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvMaxDuration, @NonNull TextView tvMaxDurationTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvProceedButton,
      @NonNull TextView tvProceedNote, @NonNull TextView tvRecharge,
      @NonNull TextView tvRequestType) {
    this.rootView = rootView;
    this.ivAstroProfile = ivAstroProfile;
    this.tvAstroName = tvAstroName;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvMaxDuration = tvMaxDuration;
    this.tvMaxDurationTitle = tvMaxDurationTitle;
    this.tvPrice = tvPrice;
    this.tvProceedButton = tvProceedButton;
    this.tvProceedNote = tvProceedNote;
    this.tvRecharge = tvRecharge;
    this.tvRequestType = tvRequestType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call. With the one-argument inflate the root has no parent,
    // so the caller must attach it somewhere before it can be shown.
    return rootView;
  }

  @NonNull
  public static DialogProceedToChatCallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // own layout width and height attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProceedToChatCallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so the call returns the layout's own
    // root rather than the parent. The parent is still used to build the root's layout parameters,
    // and the add is done separately on the next line.
    View root = inflater.inflate(R.layout.dialog_proceed_to_chat_call_video, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that has already been inflated, such as the one from inflate. Each
   * lookup searches the root's descendants for one ID.
   */
  @NonNull
  public static DialogProceedToChatCallVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Each step stores the ID in id before it looks that view up, so when a lookup returns null
    // and breaks out of this block, id still names the missing view. Example: if the first six
    // views exist but tv_price is missing, the block exits with id equal to R.id.tv_price, and no
    // later view is searched.
    missingId: {
      id = R.id.iv_astro_profile;
      CircleImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_max_duration;
      TextView tvMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDuration == null) {
        break missingId;
      }

      id = R.id.tv_max_duration_title;
      TextView tvMaxDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_proceed_button;
      TextView tvProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedButton == null) {
        break missingId;
      }

      id = R.id.tv_proceed_note;
      TextView tvProceedNote = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedNote == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_request_type;
      TextView tvRequestType = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return a view.
      return new DialogProceedToChatCallVideoBinding((RelativeLayout) rootView, ivAstroProfile,
          tvAstroName, tvBalance, tvBalanceTitle, tvMaxDuration, tvMaxDurationTitle, tvPrice,
          tvProceedButton, tvProceedNote, tvRecharge, tvRequestType);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in a readable name such as id/tv_price instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
