/*
 * Holds direct references to the 59 views of a layout whose root is a SwipeRefreshLayout, so
 * callers reach each view through a public final field instead of looking it up by id. The
 * constructor takes the root and then every field as positional arguments and only stores them; it
 * does no lookup, no checking and no wiring of listeners. Both accessors hand back the one stored
 * root, typed once as SwipeRefreshLayout and once as plain View. The object keeps no other state,
 * and no reference changes once the constructor returns.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountBinding implements ViewBinding {
  /**
   * Kept private so outside code reaches the root only through getRootLayout or getRoot, which
   * both return this same reference.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, so it keeps pointing at the
   * object that was passed in; the views themselves stay mutable, only the reference is fixed.
   * While this object is reachable, so are all 59 views and the root.
   */
  @NonNull
  public final ConstraintLayout blockedContainer;

  @NonNull
  public final AppCompatButton btnSignin;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final ConstraintLayout cashBackContainer;

  @NonNull
  public final ConstraintLayout chatOrderCl;

  @NonNull
  public final TextView completeNowTv;

  /**
   * CircleImageView from the hdodenhof library draws its image clipped to a circle and accepts
   * only the CENTER_CROP scale type; setting any other scale type throws IllegalArgumentException.
   */
  @NonNull
  public final CircleImageView completeProfileIv;

  @NonNull
  public final LinearLayout fieldLl;

  @NonNull
  public final ConstraintLayout followingContainer;

  @NonNull
  public final ImageView iconClaimCashback;

  @NonNull
  public final ImageView iconMyWallet;

  @NonNull
  public final ImageView iconRecharge;

  @NonNull
  public final ImageView ivBlocked;

  @NonNull
  public final ImageView ivEarn;

  @NonNull
  public final ImageView ivFollowing;

  @NonNull
  public final ImageView ivLoginSignup;

  @NonNull
  public final ImageView ivMyChats;

  @NonNull
  public final ImageView ivMyOrder;

  @NonNull
  public final ImageView ivMyOrderEnd;

  @NonNull
  public final ImageView ivRechargeOrder;

  @NonNull
  public final ConstraintLayout loginCl;

  @NonNull
  public final ConstraintLayout myChatsContainer;

  /**
   * pbProgress and progressBar are two separate ProgressBar fields filled from separate arguments;
   * nothing in this class links them, so showing or hiding one leaves the other as it is.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ConstraintLayout profileContainerCl;

  @NonNull
  public final TextView profilePercentageTv;

  @NonNull
  public final ConstraintLayout profileSubscriptionDetail;

  @NonNull
  public final TextView profileSubscriptionExpiry;

  @NonNull
  public final TextView profileSubscriptionExpiryTitle;

  @NonNull
  public final TextView profileSubscriptionInfoTv;

  @NonNull
  public final TextView profileSubscriptionName;

  @NonNull
  public final ConstraintLayout profileUpdateSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rechargeContainer;

  @NonNull
  public final ConstraintLayout rechargeOrderCl;

  @NonNull
  public final ConstraintLayout referalEarnCl;

  /**
   * A second SwipeRefreshLayout reference, passed separately from rootView; nothing here requires
   * the two to be the same object, so code that starts or stops refreshing must pick the one it
   * means.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshAccount;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvClaimCashback;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvLoginSignup;

  @NonNull
  public final TextView tvMyChats;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeOrder;

  @NonNull
  public final TextView upgradeAccount;

  @NonNull
  public final TextView userName;

  /**
   * The viewHr fields are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View viewHrBlocked;

  @NonNull
  public final View viewHrCashBack;

  @NonNull
  public final View viewHrEarn;

  @NonNull
  public final View viewHrFirst;

  @NonNull
  public final View viewHrFollowing;

  @NonNull
  public final View viewHrMyChats;

  @NonNull
  public final View viewHrMyOrder;

  @NonNull
  public final View viewHrMyWallet;

  @NonNull
  public final View viewHrRecharge;

  @NonNull
  public final View viewHrRechargeOrder;

  @NonNull
  public final ConstraintLayout walletTrans;

  public AccountBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout blockedContainer, @NonNull AppCompatButton btnSignin,
      @NonNull AppCompatButton btnSignup, @NonNull ConstraintLayout cashBackContainer,
      @NonNull ConstraintLayout chatOrderCl, @NonNull TextView completeNowTv,
      @NonNull CircleImageView completeProfileIv, @NonNull LinearLayout fieldLl,
      @NonNull ConstraintLayout followingContainer, @NonNull ImageView iconClaimCashback,
      @NonNull ImageView iconMyWallet, @NonNull ImageView iconRecharge, @NonNull ImageView ivBlocked,
      @NonNull ImageView ivEarn, @NonNull ImageView ivFollowing, @NonNull ImageView ivLoginSignup,
      @NonNull ImageView ivMyChats, @NonNull ImageView ivMyOrder, @NonNull ImageView ivMyOrderEnd,
      @NonNull ImageView ivRechargeOrder, @NonNull ConstraintLayout loginCl,
      @NonNull ConstraintLayout myChatsContainer, @NonNull ProgressBar pbProgress,
      @NonNull ConstraintLayout profileContainerCl, @NonNull TextView profilePercentageTv,
      @NonNull ConstraintLayout profileSubscriptionDetail,
      @NonNull TextView profileSubscriptionExpiry,
      @NonNull TextView profileSubscriptionExpiryTitle,
      @NonNull TextView profileSubscriptionInfoTv, @NonNull TextView profileSubscriptionName,
      @NonNull ConstraintLayout profileUpdateSection, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rechargeContainer, @NonNull ConstraintLayout rechargeOrderCl,
      @NonNull ConstraintLayout referalEarnCl,
      @NonNull SwipeRefreshLayout swipeRefreshAccount, @NonNull TextView tvBlocked,
      @NonNull TextView tvClaimCashback, @NonNull TextView tvEarn, @NonNull TextView tvFollowing,
      @NonNull TextView tvLoginSignup, @NonNull TextView tvMyChats, @NonNull TextView tvMyOrder,
      @NonNull TextView tvMyWallet, @NonNull TextView tvRecharge,
      @NonNull TextView tvRechargeOrder, @NonNull TextView upgradeAccount,
      @NonNull TextView userName, @NonNull View viewHrBlocked, @NonNull View viewHrCashBack,
      @NonNull View viewHrEarn, @NonNull View viewHrFirst, @NonNull View viewHrFollowing,
      @NonNull View viewHrMyChats, @NonNull View viewHrMyOrder, @NonNull View viewHrMyWallet,
      @NonNull View viewHrRecharge, @NonNull View viewHrRechargeOrder,
      @NonNull ConstraintLayout walletTrans) {
    // Plain assignments in field order; no view is touched here, so every view keeps whatever
    // state the caller gave it.
    this.rootView = rootView;
    this.blockedContainer = blockedContainer;
    this.btnSignin = btnSignin;
    this.btnSignup = btnSignup;
    this.cashBackContainer = cashBackContainer;
    this.chatOrderCl = chatOrderCl;
    this.completeNowTv = completeNowTv;
    this.completeProfileIv = completeProfileIv;
    this.fieldLl = fieldLl;
    this.followingContainer = followingContainer;
    this.iconClaimCashback = iconClaimCashback;
    this.iconMyWallet = iconMyWallet;
    this.iconRecharge = iconRecharge;
    this.ivBlocked = ivBlocked;
    this.ivEarn = ivEarn;
    this.ivFollowing = ivFollowing;
    this.ivLoginSignup = ivLoginSignup;
    this.ivMyChats = ivMyChats;
    this.ivMyOrder = ivMyOrder;
    this.ivMyOrderEnd = ivMyOrderEnd;
    this.ivRechargeOrder = ivRechargeOrder;
    this.loginCl = loginCl;
    this.myChatsContainer = myChatsContainer;
    this.pbProgress = pbProgress;
    this.profileContainerCl = profileContainerCl;
    this.profilePercentageTv = profilePercentageTv;
    this.profileSubscriptionDetail = profileSubscriptionDetail;
    this.profileSubscriptionExpiry = profileSubscriptionExpiry;
    this.profileSubscriptionExpiryTitle = profileSubscriptionExpiryTitle;
    this.profileSubscriptionInfoTv = profileSubscriptionInfoTv;
    this.profileSubscriptionName = profileSubscriptionName;
    this.profileUpdateSection = profileUpdateSection;
    this.progressBar = progressBar;
    this.rechargeContainer = rechargeContainer;
    this.rechargeOrderCl = rechargeOrderCl;
    this.referalEarnCl = referalEarnCl;
    this.swipeRefreshAccount = swipeRefreshAccount;
    this.tvBlocked = tvBlocked;
    this.tvClaimCashback = tvClaimCashback;
    this.tvEarn = tvEarn;
    this.tvFollowing = tvFollowing;
    this.tvLoginSignup = tvLoginSignup;
    this.tvMyChats = tvMyChats;
    this.tvMyOrder = tvMyOrder;
    this.tvMyWallet = tvMyWallet;
    this.tvRecharge = tvRecharge;
    this.tvRechargeOrder = tvRechargeOrder;
    this.upgradeAccount = upgradeAccount;
    this.userName = userName;
    this.viewHrBlocked = viewHrBlocked;
    this.viewHrCashBack = viewHrCashBack;
    this.viewHrEarn = viewHrEarn;
    this.viewHrFirst = viewHrFirst;
    this.viewHrFollowing = viewHrFollowing;
    this.viewHrMyChats = viewHrMyChats;
    this.viewHrMyOrder = viewHrMyOrder;
    this.viewHrMyWallet = viewHrMyWallet;
    this.viewHrRecharge = viewHrRecharge;
    this.viewHrRechargeOrder = viewHrRechargeOrder;
    this.walletTrans = walletTrans;
  }

  /**
   * Returns the root with its SwipeRefreshLayout type, so callers can use setOnRefreshListener and
   * setRefreshing without a cast; the refresh indicator keeps spinning until setRefreshing(false)
   * is called.
   */
  @NonNull
  public final SwipeRefreshLayout getRootLayout() {
    return rootView;
  }

  /**
   * Satisfies ViewBinding by returning the same root as getRootLayout, widened to View, as needed
   * where a plain View is expected, such as setContentView or a fragment's onCreateView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
