/*
 * Binds the `fragment_my_account` layout into one object that holds a typed reference to each view
 * the screen needs. Control runs one way: `inflate` builds the view tree, then `bind` looks up
 * every required child by id, and only if all are present does it call the private constructor to
 * store them. The root of the layout must be a `SwipeRefreshLayout`, which is stored twice, as
 * `rootView` and as `swipeRefreshAccount`. Every field is final and set once, so after `bind`
 * returns nothing in this class changes. A missing view stops binding at once with an exception
 * that names the first absent id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one inflated layout instance; to bind another copy of the layout, call
 * `inflate` or `bind` again rather than reusing this object.
 */
public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Returned by `getRoot`; the constructor receives this same object a second time as
   * `swipeRefreshAccount`, so both fields refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public view field below is non-null because `bind` refuses to build an instance while any
   * lookup returns null.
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
   * Typed with the circle-image library class, so the view under this id must be that class or a
   * subclass, or the assignment in `bind` fails with a cast error.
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

  /**
   * Not looked up by id like the other fields: `bind` takes it by casting the root, so it is
   * identical to `getRoot()`.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshAccount;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvClaimCashback;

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
   * This field and the other `viewHr` fields are typed as plain `View`, so any widget class
   * carrying the matching id satisfies the lookup in `bind`.
   */
  @NonNull
  public final View viewHrBlocked;

  @NonNull
  public final View viewHrCashBack;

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

  /**
   * The last field, and also the last view that `bind` checks, because the lookups follow the same
   * order as these declarations.
   */
  @NonNull
  public final ConstraintLayout walletTrans;

  /**
   * Private, so the only way in is `bind`, which must already have confirmed that every argument
   * is non-null and that the root is a `SwipeRefreshLayout`.
   */
  private FragmentMyAccountBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout blockedContainer, @NonNull AppCompatButton btnSignin,
      @NonNull AppCompatButton btnSignup, @NonNull ConstraintLayout cashBackContainer,
      @NonNull ConstraintLayout chatOrderCl, @NonNull TextView completeNowTv,
      @NonNull CircleImageView completeProfileIv, @NonNull LinearLayout fieldLl,
      @NonNull ConstraintLayout followingContainer, @NonNull ImageView iconClaimCashback,
      @NonNull ImageView iconMyWallet, @NonNull ImageView iconRecharge, @NonNull ImageView ivBlocked,
      @NonNull ImageView ivFollowing, @NonNull ImageView ivLoginSignup, @NonNull ImageView ivMyChats,
      @NonNull ImageView ivMyOrder, @NonNull ImageView ivMyOrderEnd,
      @NonNull ImageView ivRechargeOrder, @NonNull ConstraintLayout loginCl,
      @NonNull ConstraintLayout myChatsContainer, @NonNull ConstraintLayout profileContainerCl,
      @NonNull TextView profilePercentageTv, @NonNull ConstraintLayout profileSubscriptionDetail,
      @NonNull TextView profileSubscriptionExpiry, @NonNull TextView profileSubscriptionExpiryTitle,
      @NonNull TextView profileSubscriptionInfoTv, @NonNull TextView profileSubscriptionName,
      @NonNull ConstraintLayout profileUpdateSection, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rechargeContainer, @NonNull ConstraintLayout rechargeOrderCl,
      @NonNull SwipeRefreshLayout swipeRefreshAccount, @NonNull TextView tvBlocked,
      @NonNull TextView tvClaimCashback, @NonNull TextView tvFollowing,
      @NonNull TextView tvLoginSignup, @NonNull TextView tvMyChats, @NonNull TextView tvMyOrder,
      @NonNull TextView tvMyWallet, @NonNull TextView tvRecharge, @NonNull TextView tvRechargeOrder,
      @NonNull TextView upgradeAccount, @NonNull TextView userName, @NonNull View viewHrBlocked,
      @NonNull View viewHrCashBack, @NonNull View viewHrFirst, @NonNull View viewHrFollowing,
      @NonNull View viewHrMyChats, @NonNull View viewHrMyOrder, @NonNull View viewHrMyWallet,
      @NonNull View viewHrRecharge, @NonNull View viewHrRechargeOrder,
      @NonNull ConstraintLayout walletTrans) {
    // Plain field assignments with no copying or validation; this object keeps direct references
    // to the live views of the tree.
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
    this.ivFollowing = ivFollowing;
    this.ivLoginSignup = ivLoginSignup;
    this.ivMyChats = ivMyChats;
    this.ivMyOrder = ivMyOrder;
    this.ivMyOrderEnd = ivMyOrderEnd;
    this.ivRechargeOrder = ivRechargeOrder;
    this.loginCl = loginCl;
    this.myChatsContainer = myChatsContainer;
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
    this.swipeRefreshAccount = swipeRefreshAccount;
    this.tvBlocked = tvBlocked;
    this.tvClaimCashback = tvClaimCashback;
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
   * Gives the caller the top of the inflated tree, typed as `SwipeRefreshLayout` rather than plain
   * `View`, so a fragment can return it as its content view.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout attributes are not
   * resolved against any container; the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and attach set to false, so
    // `parent.addView` there is never reached on this path.
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must not be null, because the method calls
   * `parent.addView` on it directly.
   */
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. The parent is used
    // here only to shape the root's layout parameters. Attaching is done separately below, so that
    // `bind` always receives the layout's own root rather than the parent that the inflater would
    // return if it attached.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of `parent`, using the layout parameters that the
      // inflater built from that parent.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same id checks as a root that a caller passes
    // straight to `bind`.
    return bind(root);
  }

  /**
   * `rootView` must be the root of this layout, or at least a `SwipeRefreshLayout` that contains
   * all the ids below. If it is some other class but holds the first 29 views, the cast partway
   * through throws a `ClassCastException`. If a lookup fails first, the missing-view exception
   * wins.
   */
  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On each failed lookup, `break` jumps past the `return`, leaving `id` set to the id that was
    // just tried; falling out of the block is the only way to reach the throw at the end.
    missingId: {
      id = R.id.blocked_container;
      // Searches below `rootView` for the id and returns null when nothing matches, so each check
      // below only tests for null. The declared local type fixes the class the found view must
      // have.
      ConstraintLayout blockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockedContainer == null) {
        break missingId;
      }

      id = R.id.btn_signin;
      AppCompatButton btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      // The checks run in a fixed order, and only the first failure is reported. For example, if
      // both `btn_signup` and `user_name` were missing, the exception would name `btn_signup`, and
      // `user_name` would never be checked.
      id = R.id.cashBack_container;
      ConstraintLayout cashBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashBackContainer == null) {
        break missingId;
      }

      id = R.id.chat_order_cl;
      ConstraintLayout chatOrderCl = ViewBindings.findChildViewById(rootView, id);
      if (chatOrderCl == null) {
        break missingId;
      }

      id = R.id.complete_now_tv;
      TextView completeNowTv = ViewBindings.findChildViewById(rootView, id);
      if (completeNowTv == null) {
        break missingId;
      }

      id = R.id.complete_profile_iv;
      CircleImageView completeProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileIv == null) {
        break missingId;
      }

      id = R.id.field_ll;
      LinearLayout fieldLl = ViewBindings.findChildViewById(rootView, id);
      if (fieldLl == null) {
        break missingId;
      }

      id = R.id.following_container;
      ConstraintLayout followingContainer = ViewBindings.findChildViewById(rootView, id);
      if (followingContainer == null) {
        break missingId;
      }

      id = R.id.icon_claimCashback;
      ImageView iconClaimCashback = ViewBindings.findChildViewById(rootView, id);
      if (iconClaimCashback == null) {
        break missingId;
      }

      id = R.id.icon_myWallet;
      ImageView iconMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (iconMyWallet == null) {
        break missingId;
      }

      id = R.id.icon_recharge;
      ImageView iconRecharge = ViewBindings.findChildViewById(rootView, id);
      if (iconRecharge == null) {
        break missingId;
      }

      id = R.id.iv_blocked;
      ImageView ivBlocked = ViewBindings.findChildViewById(rootView, id);
      if (ivBlocked == null) {
        break missingId;
      }

      id = R.id.iv_following;
      ImageView ivFollowing = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowing == null) {
        break missingId;
      }

      id = R.id.iv_login_signup;
      ImageView ivLoginSignup = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginSignup == null) {
        break missingId;
      }

      id = R.id.iv_myChats;
      ImageView ivMyChats = ViewBindings.findChildViewById(rootView, id);
      if (ivMyChats == null) {
        break missingId;
      }

      // The mixed capital letters in these id names must match the layout resource exactly, since
      // `R.id` fields are generated from those names and this line would not compile against a
      // differently spelled id.
      id = R.id.iv_MyOrder;
      ImageView ivMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivMyOrder == null) {
        break missingId;
      }

      id = R.id.iv_myOrder_end;
      ImageView ivMyOrderEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivMyOrderEnd == null) {
        break missingId;
      }

      id = R.id.iv_rechargeOrder;
      ImageView ivRechargeOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeOrder == null) {
        break missingId;
      }

      id = R.id.login_cl;
      ConstraintLayout loginCl = ViewBindings.findChildViewById(rootView, id);
      if (loginCl == null) {
        break missingId;
      }

      id = R.id.myChats_container;
      ConstraintLayout myChatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myChatsContainer == null) {
        break missingId;
      }

      id = R.id.profile_container_cl;
      ConstraintLayout profileContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (profileContainerCl == null) {
        break missingId;
      }

      id = R.id.profile_percentage_tv;
      TextView profilePercentageTv = ViewBindings.findChildViewById(rootView, id);
      if (profilePercentageTv == null) {
        break missingId;
      }

      id = R.id.profile_subscription_detail;
      ConstraintLayout profileSubscriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscriptionDetail == null) {
        break missingId;
      }

      id = R.id.profile_subscription_expiry;
      TextView profileSubscriptionExpiry = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscriptionExpiry == null) {
        break missingId;
      }

      id = R.id.profile_subscription_expiry_title;
      TextView profileSubscriptionExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscriptionExpiryTitle == null) {
        break missingId;
      }

      id = R.id.profile_subscription_info_tv;
      TextView profileSubscriptionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscriptionInfoTv == null) {
        break missingId;
      }

      id = R.id.profile_subscription_name;
      TextView profileSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscriptionName == null) {
        break missingId;
      }

      id = R.id.profile_update_section;
      ConstraintLayout profileUpdateSection = ViewBindings.findChildViewById(rootView, id);
      if (profileUpdateSection == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recharge_container;
      ConstraintLayout rechargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rechargeContainer == null) {
        break missingId;
      }

      id = R.id.recharge_order_cl;
      ConstraintLayout rechargeOrderCl = ViewBindings.findChildViewById(rootView, id);
      if (rechargeOrderCl == null) {
        break missingId;
      }

      // Cast instead of looked up, because this view is the root itself. The cast sits between the
      // `recharge_order_cl` and `tv_blocked` lookups, so a root of the wrong class is only
      // detected after the first 29 views are found.
      SwipeRefreshLayout swipeRefreshAccount = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast; from here to the end, the order of checks decides
      // which id a failure message shows.
      id = R.id.tv_blocked;
      TextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tv_claim_cashback;
      TextView tvClaimCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimCashback == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_login_signup;
      TextView tvLoginSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSignup == null) {
        break missingId;
      }

      id = R.id.tv_myChats;
      TextView tvMyChats = ViewBindings.findChildViewById(rootView, id);
      if (tvMyChats == null) {
        break missingId;
      }

      id = R.id.tv_myOrder;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_myWallet;
      TextView tvMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_rechargeOrder;
      TextView tvRechargeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeOrder == null) {
        break missingId;
      }

      id = R.id.upgrade_account;
      TextView upgradeAccount = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAccount == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The `viewHr` lookups differ from the others only in the plain `View` target type, so they
      // can fail only by absence, never by class mismatch.
      id = R.id.view_hr_blocked;
      View viewHrBlocked = ViewBindings.findChildViewById(rootView, id);
      if (viewHrBlocked == null) {
        break missingId;
      }

      id = R.id.view_hr_cashBack;
      View viewHrCashBack = ViewBindings.findChildViewById(rootView, id);
      if (viewHrCashBack == null) {
        break missingId;
      }

      id = R.id.view_hr_first;
      View viewHrFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewHrFirst == null) {
        break missingId;
      }

      id = R.id.view_hr_following;
      View viewHrFollowing = ViewBindings.findChildViewById(rootView, id);
      if (viewHrFollowing == null) {
        break missingId;
      }

      id = R.id.view_hr_myChats;
      View viewHrMyChats = ViewBindings.findChildViewById(rootView, id);
      if (viewHrMyChats == null) {
        break missingId;
      }

      id = R.id.view_hr_myOrder;
      View viewHrMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewHrMyOrder == null) {
        break missingId;
      }

      id = R.id.view_hr_myWallet;
      View viewHrMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewHrMyWallet == null) {
        break missingId;
      }

      id = R.id.view_hr_recharge;
      View viewHrRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewHrRecharge == null) {
        break missingId;
      }

      id = R.id.view_hr_rechargeOrder;
      View viewHrRechargeOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewHrRechargeOrder == null) {
        break missingId;
      }

      // The final lookup; once it passes, every constructor argument is known to be non-null and
      // the object can be built.
      id = R.id.wallet_trans;
      ConstraintLayout walletTrans = ViewBindings.findChildViewById(rootView, id);
      if (walletTrans == null) {
        break missingId;
      }

      // Casts `rootView` again rather than reusing `swipeRefreshAccount`; both expressions give
      // the same object, so `rootView` and `swipeRefreshAccount` in the new binding are identical.
      return new FragmentMyAccountBinding((SwipeRefreshLayout) rootView, blockedContainer,
          btnSignin, btnSignup, cashBackContainer, chatOrderCl, completeNowTv, completeProfileIv,
          fieldLl, followingContainer, iconClaimCashback, iconMyWallet, iconRecharge, ivBlocked,
          ivFollowing, ivLoginSignup, ivMyChats, ivMyOrder, ivMyOrderEnd, ivRechargeOrder, loginCl,
          myChatsContainer, profileContainerCl, profilePercentageTv, profileSubscriptionDetail,
          profileSubscriptionExpiry, profileSubscriptionExpiryTitle, profileSubscriptionInfoTv,
          profileSubscriptionName, profileUpdateSection, progressBar, rechargeContainer,
          rechargeOrderCl, swipeRefreshAccount, tvBlocked, tvClaimCashback, tvFollowing,
          tvLoginSignup, tvMyChats, tvMyOrder, tvMyWallet, tvRecharge, tvRechargeOrder,
          upgradeAccount, userName, viewHrBlocked, viewHrCashBack, viewHrFirst, viewHrFollowing,
          viewHrMyChats, viewHrMyOrder, viewHrMyWallet, viewHrRecharge, viewHrRechargeOrder,
          walletTrans);
    }
    // Reached only through a `break`, so `id` is the first id whose lookup returned null.
    // `getResourceName` turns it into the full `package:type/entry` form, for example
    // `<package>:id/btn_signin`, which names the exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly at binding time rather than returning null, so a caller never gets a partly
    // filled binding. The exception type is `NullPointerException` even though the cause is an
    // absent view, so handlers catching it must expect this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
