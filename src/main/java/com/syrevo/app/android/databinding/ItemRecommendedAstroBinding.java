/*
 * Inflates the item_recommended_astro layout, or wraps a copy that already exists, and binds 34
 * descendant views to typed public fields next to the ConstraintLayout root. The inflate overloads
 * feed bind, which looks each ID up in a fixed order and builds the binding only when every one
 * was found, so no field is null on a live instance. The fields include nested ConstraintLayouts,
 * two RecyclerViews and a ConstraintLayout Group as well as text and image views. The binding
 * itself sets no text, adapter or visibility. All of its fields are final, so one instance stays
 * tied to one inflated view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

/**
 * Implementing ViewBinding lets code written against that interface call getRoot without knowing
 * any of the concrete fields below.
 */
public final class ItemRecommendedAstroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clListBanner;

  @NonNull
  public final ConstraintLayout clRecommendedVideo;

  @NonNull
  public final ConstraintLayout clTestimonial;

  @NonNull
  public final CardView cvAstroProfile;

  /**
   * A ConstraintLayout Group: a visibility change on it also applies to every view it references,
   * so callers can show or hide several views with one call.
   */
  @NonNull
  public final Group grDiscount;

  @NonNull
  public final ImageView ivAstroProfile;

  @NonNull
  public final ImageView ivAstroTagStripR;

  @NonNull
  public final ImageView ivListBanner;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; bind only finds them, so both
   * must be set by whoever uses the binding before any items can be laid out.
   */
  @NonNull
  public final RecyclerView rvRecommendedVideo;

  @NonNull
  public final RecyclerView rvTestimonial;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvAstroTag;

  @NonNull
  public final TextView tvCallJoinQueue;

  @NonNull
  public final TextView tvCallNow;

  /**
   * Typed ConstraintLayout despite the tv prefix, matching the type bind requests for this ID, so
   * TextView methods such as setText are not available on it.
   */
  @NonNull
  public final ConstraintLayout tvChatCall;

  @NonNull
  public final TextView tvChatJoinQueue;

  @NonNull
  public final TextView tvChatNow;

  @NonNull
  public final TextView tvDescBanner;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndsIn;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNewUser;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSkills;

  @NonNull
  public final TextView tvTitleBanner;

  @NonNull
  public final TextView tvTitleRecommended;

  @NonNull
  public final TextView tvTitleTestimonial;

  @NonNull
  public final TextView tvVideoNow;

  @NonNull
  public final TextView tvWaitTime;

  @NonNull
  public final View vw;

  /**
   * Private and reached only from bind; with 21 TextView parameters, any reorder between this list
   * and the call in bind still compiles but puts views in the wrong fields.
   */
  private ItemRecommendedAstroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clListBanner,
      @NonNull ConstraintLayout clRecommendedVideo, @NonNull ConstraintLayout clTestimonial,
      @NonNull CardView cvAstroProfile, @NonNull Group grDiscount, @NonNull ImageView ivAstroProfile,
      @NonNull ImageView ivAstroTagStripR, @NonNull ImageView ivListBanner,
      @NonNull RecyclerView rvRecommendedVideo, @NonNull RecyclerView rvTestimonial,
      @NonNull TextView tvAction, @NonNull TextView tvAstroName, @NonNull TextView tvAstroTag,
      @NonNull TextView tvCallJoinQueue, @NonNull TextView tvCallNow,
      @NonNull ConstraintLayout tvChatCall, @NonNull TextView tvChatJoinQueue,
      @NonNull TextView tvChatNow, @NonNull TextView tvDescBanner, @NonNull TextView tvDiscount,
      @NonNull TextView tvDuration, @NonNull TextView tvEndsIn, @NonNull TextView tvExp,
      @NonNull TextView tvLanguage, @NonNull TextView tvNewUser, @NonNull TextView tvRating,
      @NonNull TextView tvSkills, @NonNull TextView tvTitleBanner,
      @NonNull TextView tvTitleRecommended, @NonNull TextView tvTitleTestimonial,
      @NonNull TextView tvVideoNow, @NonNull TextView tvWaitTime, @NonNull View vw) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clListBanner = clListBanner;
    this.clRecommendedVideo = clRecommendedVideo;
    this.clTestimonial = clTestimonial;
    this.cvAstroProfile = cvAstroProfile;
    this.grDiscount = grDiscount;
    this.ivAstroProfile = ivAstroProfile;
    this.ivAstroTagStripR = ivAstroTagStripR;
    this.ivListBanner = ivListBanner;
    this.rvRecommendedVideo = rvRecommendedVideo;
    this.rvTestimonial = rvTestimonial;
    this.tvAction = tvAction;
    this.tvAstroName = tvAstroName;
    this.tvAstroTag = tvAstroTag;
    this.tvCallJoinQueue = tvCallJoinQueue;
    this.tvCallNow = tvCallNow;
    this.tvChatCall = tvChatCall;
    this.tvChatJoinQueue = tvChatJoinQueue;
    this.tvChatNow = tvChatNow;
    this.tvDescBanner = tvDescBanner;
    this.tvDiscount = tvDiscount;
    this.tvDuration = tvDuration;
    this.tvEndsIn = tvEndsIn;
    this.tvExp = tvExp;
    this.tvLanguage = tvLanguage;
    this.tvNewUser = tvNewUser;
    this.tvRating = tvRating;
    this.tvSkills = tvSkills;
    this.tvTitleBanner = tvTitleBanner;
    this.tvTitleRecommended = tvTitleRecommended;
    this.tvTitleTestimonial = tvTitleTestimonial;
    this.tvVideoNow = tvVideoNow;
    this.tvWaitTime = tvWaitTime;
    this.vw = vw;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the view a caller places into a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the inflater creates no layout params for the root and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static ItemRecommendedAstroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedAstroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root that bind needs;
    // passing parent still lets the inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.item_recommended_astro, parent, false);
    // Manual attach; parent may be null only when attachToParent is false, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent,
    // leaving it attached.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all 34 IDs; ViewBindings.findChildViewById checks
   * rootView's children and their subtrees, so views nested at any depth are found, but rootView
   * itself is never matched.
   */
  @NonNull
  public static ItemRecommendedAstroBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each check below follows one pattern: set id, look the view up, and on null break out of
    // this block so the constructor call is skipped. The order matters only for the error: if both
    // tv_rating and vw are absent, tv_rating is checked first and is the one named.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cl_list_banner;
      ConstraintLayout clListBanner = ViewBindings.findChildViewById(rootView, id);
      if (clListBanner == null) {
        break missingId;
      }

      id = R.id.cl_recommended_video;
      ConstraintLayout clRecommendedVideo = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendedVideo == null) {
        break missingId;
      }

      id = R.id.cl_testimonial;
      ConstraintLayout clTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (clTestimonial == null) {
        break missingId;
      }

      id = R.id.cv_astro_profile;
      CardView cvAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvAstroProfile == null) {
        break missingId;
      }

      id = R.id.gr_discount;
      Group grDiscount = ViewBindings.findChildViewById(rootView, id);
      if (grDiscount == null) {
        break missingId;
      }

      id = R.id.iv_astro_profile;
      ImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.iv_astro_tag_strip_r;
      ImageView ivAstroTagStripR = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroTagStripR == null) {
        break missingId;
      }

      id = R.id.iv_list_banner;
      ImageView ivListBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivListBanner == null) {
        break missingId;
      }

      id = R.id.rv_recommended_video;
      RecyclerView rvRecommendedVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedVideo == null) {
        break missingId;
      }

      id = R.id.rv_testimonial;
      RecyclerView rvTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (rvTestimonial == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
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

      id = R.id.tv_call_join_queue;
      TextView tvCallJoinQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvCallJoinQueue == null) {
        break missingId;
      }

      id = R.id.tv_call_now;
      TextView tvCallNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNow == null) {
        break missingId;
      }

      id = R.id.tv_chat_call;
      ConstraintLayout tvChatCall = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCall == null) {
        break missingId;
      }

      id = R.id.tv_chat_join_queue;
      TextView tvChatJoinQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvChatJoinQueue == null) {
        break missingId;
      }

      id = R.id.tv_chat_now;
      TextView tvChatNow = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNow == null) {
        break missingId;
      }

      id = R.id.tv_desc_banner;
      TextView tvDescBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBanner == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_ends_in;
      TextView tvEndsIn = ViewBindings.findChildViewById(rootView, id);
      if (tvEndsIn == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_new_user;
      TextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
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

      id = R.id.tv_title_banner;
      TextView tvTitleBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBanner == null) {
        break missingId;
      }

      id = R.id.tv_title_recommended;
      TextView tvTitleRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecommended == null) {
        break missingId;
      }

      id = R.id.tv_title_testimonial;
      TextView tvTitleTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTestimonial == null) {
        break missingId;
      }

      id = R.id.tv_video_now;
      TextView tvVideoNow = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNow == null) {
        break missingId;
      }

      id = R.id.tv_wait_time;
      TextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      id = R.id.vw;
      View vw = ViewBindings.findChildViewById(rootView, id);
      if (vw == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ItemRecommendedAstroBinding((ConstraintLayout) rootView, clItem, clListBanner,
          clRecommendedVideo, clTestimonial, cvAstroProfile, grDiscount, ivAstroProfile,
          ivAstroTagStripR, ivListBanner, rvRecommendedVideo, rvTestimonial, tvAction, tvAstroName,
          tvAstroTag, tvCallJoinQueue, tvCallNow, tvChatCall, tvChatJoinQueue, tvChatNow,
          tvDescBanner, tvDiscount, tvDuration, tvEndsIn, tvExp, tvLanguage, tvNewUser, tvRating,
          tvSkills, tvTitleBanner, tvTitleRecommended, tvTitleTestimonial, tvVideoNow, tvWaitTime,
          vw);
    }
    // Resolves the last assigned id to its full resource name, for example the package:id/cl_item
    // form when the very first lookup failed, and appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, and it ends the caller's
    // flow unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
