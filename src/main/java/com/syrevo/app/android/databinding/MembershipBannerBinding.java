/*
 * Holds the views of a membership banner screen under a ConstraintLayout root. These include a
 * toolbar area with a back image, an upper section, membership and profile description blocks, an
 * offer title and description, and two text views named as buttons for buying a plan and
 * completing a profile. Everything is passed to the constructor already found, and getRootLayout
 * gives the root without a cast.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MembershipBannerBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btBuyPlan;

  public final TextView btCompleteProfile;

  /**
   * Has type BannerItemBinding, not a View. Any views it holds are reached through that object
   * rather than through this class's fields.
   */
  public final BannerItemBinding clBanner;

  public final ConstraintLayout clMembershipDesc;

  public final ConstraintLayout clProfileDesc;

  public final ConstraintLayout clToolbar;

  public final ConstraintLayout clUpper;

  public final ImageView ivBack;

  public final ImageView ivMembership;

  public final TextView offerTitle;

  public final TextView tvMembership;

  public final TextView tvOfferDesc;

  public final TextView tvProfile;

  public final TextView tvProfileDesc;

  public final TextView tvTalkSave;

  /**
   * Stores fifteen child references plus the root, with no null checks. btBuyPlan and
   * btCompleteProfile are TextViews despite their prefix, so click handling attaches to a TextView
   * and not a Button.
   */
  public MembershipBannerBinding(ConstraintLayout rootView, TextView btBuyPlan,
      TextView btCompleteProfile, BannerItemBinding clBanner, ConstraintLayout clMembershipDesc,
      ConstraintLayout clProfileDesc, ConstraintLayout clToolbar, ConstraintLayout clUpper,
      ImageView ivBack, ImageView ivMembership, TextView offerTitle, TextView tvMembership,
      TextView tvOfferDesc, TextView tvProfile, TextView tvProfileDesc, TextView tvTalkSave) {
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

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
