/*
 * Maps the item_astrologer_card_new layout onto twenty typed, final fields so code filling a card
 * reads views directly instead of searching by id. The inflate overloads create the tree and hand
 * its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves every id in
 * declaration order and builds the binding only after all twenty are found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

/**
 * The constructor is private, so instances come only from bind, with every field filled.
 */
public final class ItemAstrologerCardNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn is typed ConstraintLayout, so bind needs the view under R.id.btn to be one.
   */
  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final ConstraintLayout clAstroTag;

  @NonNull
  public final ConstraintLayout clDiscountOffer;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so showing or
   * hiding groupRating changes those views together.
   */
  @NonNull
  public final Group groupRating;

  @NonNull
  public final ImageView ivAstroProfile;

  @NonNull
  public final ImageView ivAstroTagStrip;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvAstroTag;

  @NonNull
  public final TextView tvDiscountExpireTime;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvJoinQueue;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final TextView tvNewUser;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSkills;

  @NonNull
  public final TextView tvWaitTime;

  /**
   * Typed as plain View, so any view class under vv_line passes the lookup.
   */
  @NonNull
  public final View vvLine;

  /**
   * Many arguments share a type, with eleven TextViews in a row, so the order must match the call
   * in bind one for one; a swap would still compile and put views in the wrong fields.
   */
  private ItemAstrologerCardNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btn, @NonNull ConstraintLayout clAstroTag,
      @NonNull ConstraintLayout clDiscountOffer, @NonNull Group groupRating,
      @NonNull ImageView ivAstroProfile, @NonNull ImageView ivAstroTagStrip,
      @NonNull ImageView ivChat, @NonNull ImageView ivRating, @NonNull TextView tvAstroName,
      @NonNull TextView tvAstroTag, @NonNull TextView tvDiscountExpireTime,
      @NonNull TextView tvDiscountPercent, @NonNull TextView tvJoinQueue,
      @NonNull TextView tvLanguages, @NonNull TextView tvNewUser, @NonNull TextView tvPrice,
      @NonNull TextView tvRating, @NonNull TextView tvSkills, @NonNull TextView tvWaitTime,
      @NonNull View vvLine) {
    this.rootView = rootView;
    this.btn = btn;
    this.clAstroTag = clAstroTag;
    this.clDiscountOffer = clDiscountOffer;
    this.groupRating = groupRating;
    this.ivAstroProfile = ivAstroProfile;
    this.ivAstroTagStrip = ivAstroTagStrip;
    this.ivChat = ivChat;
    this.ivRating = ivRating;
    this.tvAstroName = tvAstroName;
    this.tvAstroTag = tvAstroTag;
    this.tvDiscountExpireTime = tvDiscountExpireTime;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvJoinQueue = tvJoinQueue;
    this.tvLanguages = tvLanguages;
    this.tvNewUser = tvNewUser;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvSkills = tvSkills;
    this.tvWaitTime = tvWaitTime;
    this.vvLine = vvLine;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so layout_* attributes on the card's root are not turned into layout
   * params, and nothing is attached.
   */
  @NonNull
  public static ItemAstrologerCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static ItemAstrologerCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params, and
    // keeps the returned view the card root, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_astrologer_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAstrologerCardNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id kept for the error message.
    int id;
    // Search order follows field order, so if both tv_price and vv_line are absent the exception
    // names tv_price and vv_line is never checked.
    missingId: {
      // id is set before each lookup so that, at a break, it already names the view that was not
      // found.
      id = R.id.btn;
      ConstraintLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cl_astro_tag;
      ConstraintLayout clAstroTag = ViewBindings.findChildViewById(rootView, id);
      if (clAstroTag == null) {
        break missingId;
      }

      id = R.id.cl_discount_offer;
      ConstraintLayout clDiscountOffer = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountOffer == null) {
        break missingId;
      }

      id = R.id.group_rating;
      Group groupRating = ViewBindings.findChildViewById(rootView, id);
      if (groupRating == null) {
        break missingId;
      }

      id = R.id.iv_astro_profile;
      ImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.iv_astro_tag_strip;
      ImageView ivAstroTagStrip = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroTagStrip == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_rating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_astro_tag;
      TextView tvAstroTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroTag == null) {
        break missingId;
      }

      id = R.id.tv_discount_expire_time;
      TextView tvDiscountExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_join_queue;
      TextView tvJoinQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinQueue == null) {
        break missingId;
      }

      id = R.id.tv_languages;
      TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguages == null) {
        break missingId;
      }

      id = R.id.tv_new_user;
      TextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_skills;
      TextView tvSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSkills == null) {
        break missingId;
      }

      id = R.id.tv_wait_time;
      TextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      id = R.id.vv_line;
      View vvLine = ViewBindings.findChildViewById(rootView, id);
      if (vvLine == null) {
        break missingId;
      }

      // All twenty lookups succeeded here; the cast then requires the root itself to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ItemAstrologerCardNewBinding((ConstraintLayout) rootView, btn, clAstroTag,
          clDiscountOffer, groupRating, ivAstroProfile, ivAstroTagStrip, ivChat, ivRating,
          tvAstroName, tvAstroTag, tvDiscountExpireTime, tvDiscountPercent, tvJoinQueue,
          tvLanguages, tvNewUser, tvPrice, tvRating, tvSkills, tvWaitTime, vvLine);
    }
    // id still holds the failed lookup, and getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
