/*
 * Holds typed references to the views of the offers screen layout, so callers can use them without
 * doing their own lookups. A caller gets an instance from inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a root that already exists. The constructor is
 * private, so bind is the only way in. bind checks fifteen child IDs in a fixed order and either
 * returns a fully filled binding or throws naming the first absent ID, so every public field is
 * non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityOffersBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * given root to ConstraintLayout, so a root of any other type fails with ClassCastException, and
   * only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btBuyPlan;

  @NonNull
  public final TextView btCompleteProfile;

  /**
   * Not a view but a nested binding for the included banner layout. It is built by passing the
   * view found under cl_banner to that binding's own bind.
   */
  @NonNull
  public final LayoutHomeBannerSliderBinding clBanner;

  @NonNull
  public final ConstraintLayout clMembershipDesc;

  @NonNull
  public final ConstraintLayout clProfileDesc;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clUpper;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMembership;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvOfferDesc;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvProfileDesc;

  @NonNull
  public final TextView tvTalkSave;

  /**
   * Private so instances come only from bind, which passes views it has already checked to be
   * non-null. The constructor only stores them.
   */
  private ActivityOffersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btBuyPlan,
      @NonNull TextView btCompleteProfile, @NonNull LayoutHomeBannerSliderBinding clBanner,
      @NonNull ConstraintLayout clMembershipDesc, @NonNull ConstraintLayout clProfileDesc,
      @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout clUpper,
      @NonNull ImageView ivBack, @NonNull ImageView ivMembership, @NonNull TextView offerTitle,
      @NonNull TextView tvMembership, @NonNull TextView tvOfferDesc, @NonNull TextView tvProfile,
      @NonNull TextView tvProfileDesc, @NonNull TextView tvTalkSave) {
    this.rootView = rootView;
    this.btBuyPlan = btBuyPlan;
    this.btCompleteProfile = btCompleteProfile;
    this.clBanner = clBanner;
    this.clMembershipDesc = clMembershipDesc;
    this.clProfileDesc = clProfileDesc;
    this.clToolbar = clToolbar;
    this.clUpper = clUpper;
    this.ivBack = ivBack;
    this.ivMembership = ivMembership;
    this.offerTitle = offerTitle;
    this.tvMembership = tvMembership;
    this.tvOfferDesc = tvOfferDesc;
    this.tvProfile = tvProfile;
    this.tvProfileDesc = tvProfileDesc;
    this.tvTalkSave = tvTalkSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was handed to bind; this is the view to attach or show as
    // the screen content.
    return rootView;
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached layout: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters here. Attaching is done below by addView, which means a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityOffersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.bt_buy_plan;
      TextView btBuyPlan = ViewBindings.findChildViewById(rootView, id);
      if (btBuyPlan == null) {
        break missingId;
      }

      id = R.id.bt_complete_profile;
      TextView btCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btCompleteProfile == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      View clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }
      // If the nested bind throws, that exception propagates before the remaining lookups run.
      LayoutHomeBannerSliderBinding binding_clBanner = LayoutHomeBannerSliderBinding.bind(clBanner);

      id = R.id.cl_membership_desc;
      ConstraintLayout clMembershipDesc = ViewBindings.findChildViewById(rootView, id);
      if (clMembershipDesc == null) {
        break missingId;
      }

      id = R.id.cl_profile_desc;
      ConstraintLayout clProfileDesc = ViewBindings.findChildViewById(rootView, id);
      if (clProfileDesc == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cl_upper;
      ConstraintLayout clUpper = ViewBindings.findChildViewById(rootView, id);
      if (clUpper == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_membership;
      ImageView ivMembership = ViewBindings.findChildViewById(rootView, id);
      if (ivMembership == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_offer_desc;
      TextView tvOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDesc == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_desc;
      TextView tvProfileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDesc == null) {
        break missingId;
      }

      id = R.id.tv_talk_save;
      TextView tvTalkSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkSave == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded.
      return new ActivityOffersBinding((ConstraintLayout) rootView, btBuyPlan, btCompleteProfile,
          binding_clBanner, clMembershipDesc, clProfileDesc, clToolbar, clUpper, ivBack,
          ivMembership, offerTitle, tvMembership, tvOfferDesc, tvProfile, tvProfileDesc,
          tvTalkSave);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:id/entry name, so a missing tv_talk_save is reported by that entry rather than a
    // bare number. It throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
