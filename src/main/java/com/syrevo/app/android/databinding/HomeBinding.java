/*
 * Holds references to the 30 views of a layout whose root is a NestedScrollView, exposing each as
 * a public final field so callers skip id lookups. The constructor stores the root and every field
 * from positional arguments and does nothing else. getRootLayout and getRoot return the one stored
 * root, typed as NestedScrollView and as View. No state beyond these references is kept.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class HomeBinding implements ViewBinding {
  /**
   * A NestedScrollView hosts at most one direct child, so every other view here is either that
   * child or sits somewhere inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clFreeServices;

  @NonNull
  public final ConstraintLayout clListBanner;

  @NonNull
  public final ConstraintLayout clOnlineKundli;

  @NonNull
  public final ConstraintLayout clOnlinePuja;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clRecharge;

  @NonNull
  public final ConstraintLayout clSubscription;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * hiding groupClSubscription hides those views together; which views it references is set in the
   * layout, not here.
   */
  @NonNull
  public final Group groupClSubscription;

  /**
   * ViewPager2 shows no pages until an adapter is set on it.
   */
  @NonNull
  public final ViewPager2 homeBannersVp;

  @NonNull
  public final ImageView ivKundliBanner;

  @NonNull
  public final ImageView ivListBanner;

  @NonNull
  public final ImageView ivPujaBanner;

  @NonNull
  public final ImageView ivRechargeBanner;

  @NonNull
  public final ImageView ivSubscriptionBanner;

  /**
   * A RecyclerView lays out no items without both an adapter and a LayoutManager; the
   * LayoutManager can come from a layout attribute or from code.
   */
  @NonNull
  public final RecyclerView rvFreeServices;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvKundliBook;

  @NonNull
  public final TextView tvPujaBook;

  @NonNull
  public final TextView tvRechargeBook;

  @NonNull
  public final TextView tvSubscriptionBook;

  @NonNull
  public final TextView tvTitleFreeServices;

  @NonNull
  public final TextView tvTitleKundli;

  @NonNull
  public final TextView tvTitleKundliPrice;

  @NonNull
  public final TextView tvTitleOnlineServices;

  @NonNull
  public final TextView tvTitlePuja;

  @NonNull
  public final TextView tvTitlePujaPrice;

  @NonNull
  public final TextView tvTitleRecharge;

  @NonNull
  public final TextView tvTitleRechargeBanner;

  @NonNull
  public final TextView tvTitleSubscription;

  @NonNull
  public final View vw;

  public HomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clFreeServices, @NonNull ConstraintLayout clListBanner,
      @NonNull ConstraintLayout clOnlineKundli, @NonNull ConstraintLayout clOnlinePuja,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clRecharge,
      @NonNull ConstraintLayout clSubscription, @NonNull Group groupClSubscription,
      @NonNull ViewPager2 homeBannersVp, @NonNull ImageView ivKundliBanner,
      @NonNull ImageView ivListBanner, @NonNull ImageView ivPujaBanner,
      @NonNull ImageView ivRechargeBanner, @NonNull ImageView ivSubscriptionBanner,
      @NonNull RecyclerView rvFreeServices, @NonNull TextView tvAction,
      @NonNull TextView tvKundliBook, @NonNull TextView tvPujaBook,
      @NonNull TextView tvRechargeBook, @NonNull TextView tvSubscriptionBook,
      @NonNull TextView tvTitleFreeServices, @NonNull TextView tvTitleKundli,
      @NonNull TextView tvTitleKundliPrice, @NonNull TextView tvTitleOnlineServices,
      @NonNull TextView tvTitlePuja, @NonNull TextView tvTitlePujaPrice,
      @NonNull TextView tvTitleRecharge, @NonNull TextView tvTitleRechargeBanner,
      @NonNull TextView tvTitleSubscription, @NonNull View vw) {
    this.rootView = rootView;
    this.clFreeServices = clFreeServices;
    this.clListBanner = clListBanner;
    this.clOnlineKundli = clOnlineKundli;
    this.clOnlinePuja = clOnlinePuja;
    this.clParent = clParent;
    this.clRecharge = clRecharge;
    this.clSubscription = clSubscription;
    this.groupClSubscription = groupClSubscription;
    this.homeBannersVp = homeBannersVp;
    this.ivKundliBanner = ivKundliBanner;
    this.ivListBanner = ivListBanner;
    this.ivPujaBanner = ivPujaBanner;
    this.ivRechargeBanner = ivRechargeBanner;
    this.ivSubscriptionBanner = ivSubscriptionBanner;
    this.rvFreeServices = rvFreeServices;
    this.tvAction = tvAction;
    this.tvKundliBook = tvKundliBook;
    this.tvPujaBook = tvPujaBook;
    this.tvRechargeBook = tvRechargeBook;
    this.tvSubscriptionBook = tvSubscriptionBook;
    this.tvTitleFreeServices = tvTitleFreeServices;
    this.tvTitleKundli = tvTitleKundli;
    this.tvTitleKundliPrice = tvTitleKundliPrice;
    this.tvTitleOnlineServices = tvTitleOnlineServices;
    this.tvTitlePuja = tvTitlePuja;
    this.tvTitlePujaPrice = tvTitlePujaPrice;
    this.tvTitleRecharge = tvTitleRecharge;
    this.tvTitleRechargeBanner = tvTitleRechargeBanner;
    this.tvTitleSubscription = tvTitleSubscription;
    this.vw = vw;
  }

  /**
   * Same root as getRoot, typed as NestedScrollView so scroll methods such as smoothScrollTo can
   * be called without a cast.
   */
  @NonNull
  public final NestedScrollView getRootLayout() {
    return rootView;
  }

  /**
   * The ViewBinding accessor; returns the stored root widened to View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
