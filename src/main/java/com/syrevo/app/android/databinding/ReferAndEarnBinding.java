/*
 * Gathers the twenty views of one screen under a linear-layout root: nine texts, three
 * relative-layout groups, two linear layouts, two Material cards, two images, a button and a
 * recycler. The constructor stores each argument in the same-named field without checks, and
 * getRoot returns the root so it can be set as content.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ReferAndEarnBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backIconIv;

  public final TextView depositTv;

  public final RelativeLayout earningRl;

  public final TextView howItWorkTv;

  public final TextView instantBonusTv;

  public final TextView inviteTv;

  public final LinearLayout ll;

  /**
   * main is a LinearLayout held separately from rootView, which has the same type; the constructor
   * does not check whether the two refer to the same view.
   */
  public final LinearLayout main;

  public final TextView referEarningTv;

  public final MaterialCardView referMcv;

  public final AppCompatButton referNowAcb;

  public final TextView referSuccessfulInvitesTv;

  /**
   * This class sets no adapter or layout manager on the recycler; whoever uses the binding must
   * attach them before any items show.
   */
  public final RecyclerView referUserListRv;

  public final TextView referalTv;

  public final RelativeLayout rupeesRl;

  public final ImageView shareIv;

  public final MaterialCardView shareMcv;

  public final TextView signUpTv;

  public final RelativeLayout successfulInviteRl;

  public final TextView termsConditionTv;

  /**
   * Nine parameters are TextViews and three are RelativeLayouts, so a mix-up among them still
   * compiles; callers must match this list exactly.
   */
  public ReferAndEarnBinding(LinearLayout rootView, ImageView backIconIv, TextView depositTv,
      RelativeLayout earningRl, TextView howItWorkTv, TextView instantBonusTv, TextView inviteTv,
      LinearLayout ll, LinearLayout main, TextView referEarningTv, MaterialCardView referMcv,
      AppCompatButton referNowAcb, TextView referSuccessfulInvitesTv, RecyclerView referUserListRv,
      TextView referalTv, RelativeLayout rupeesRl, ImageView shareIv, MaterialCardView shareMcv,
      TextView signUpTv, RelativeLayout successfulInviteRl, TextView termsConditionTv) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.depositTv = depositTv;
    this.earningRl = earningRl;
    this.howItWorkTv = howItWorkTv;
    this.instantBonusTv = instantBonusTv;
    this.inviteTv = inviteTv;
    this.ll = ll;
    this.main = main;
    this.referEarningTv = referEarningTv;
    this.referMcv = referMcv;
    this.referNowAcb = referNowAcb;
    this.referSuccessfulInvitesTv = referSuccessfulInvitesTv;
    this.referUserListRv = referUserListRv;
    this.referalTv = referalTv;
    this.rupeesRl = rupeesRl;
    this.shareIv = shareIv;
    this.shareMcv = shareMcv;
    this.signUpTv = signUpTv;
    this.successfulInviteRl = successfulInviteRl;
    this.termsConditionTv = termsConditionTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
