/*
 * Binds the paid-services layout, whose root is a NestedScrollView, to twenty typed view
 * references. inflate creates the view tree and passes its root to bind. bind searches for each
 * child by id in a fixed order and either builds the holder or throws, naming the first id that is
 * missing. The private constructor means holders exist only after that search succeeds, so every
 * public field is non-null and never reassigned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class FragmentPaidServicesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four ConstraintLayout fields are sections found by id inside the scroll root. Unlike the
   * online-puja binding, clParent here is a descendant looked up like the others, not the root
   * itself.
   */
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
  public final ImageView ivKundliBanner;

  @NonNull
  public final ImageView ivListBanner;

  @NonNull
  public final ImageView ivPujaBanner;

  @NonNull
  public final RecyclerView rvFreeServices;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvKundliBook;

  @NonNull
  public final TextView tvPujaBook;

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
  public final TextView tvTitleRechargeBanner;

  /**
   * Typed as plain View, so the element with id vw may be any view class without the lookup
   * failing on a cast.
   */
  @NonNull
  public final View vw;

  /**
   * Arguments arrive in the same order bind finds them, so reordering these parameters means
   * reordering the call in bind to match. Many of them share the type TextView, so a mismatch
   * would still compile.
   */
  private FragmentPaidServicesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clFreeServices, @NonNull ConstraintLayout clListBanner,
      @NonNull ConstraintLayout clOnlineKundli, @NonNull ConstraintLayout clOnlinePuja,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivKundliBanner,
      @NonNull ImageView ivListBanner, @NonNull ImageView ivPujaBanner,
      @NonNull RecyclerView rvFreeServices, @NonNull TextView tvAction,
      @NonNull TextView tvKundliBook, @NonNull TextView tvPujaBook,
      @NonNull TextView tvTitleFreeServices, @NonNull TextView tvTitleKundli,
      @NonNull TextView tvTitleKundliPrice, @NonNull TextView tvTitleOnlineServices,
      @NonNull TextView tvTitlePuja, @NonNull TextView tvTitlePujaPrice,
      @NonNull TextView tvTitleRechargeBanner, @NonNull View vw) {
    this.rootView = rootView;
    this.clFreeServices = clFreeServices;
    this.clListBanner = clListBanner;
    this.clOnlineKundli = clOnlineKundli;
    this.clOnlinePuja = clOnlinePuja;
    this.clParent = clParent;
    this.ivKundliBanner = ivKundliBanner;
    this.ivListBanner = ivListBanner;
    this.ivPujaBanner = ivPujaBanner;
    this.rvFreeServices = rvFreeServices;
    this.tvAction = tvAction;
    this.tvKundliBook = tvKundliBook;
    this.tvPujaBook = tvPujaBook;
    this.tvTitleFreeServices = tvTitleFreeServices;
    this.tvTitleKundli = tvTitleKundli;
    this.tvTitleKundliPrice = tvTitleKundliPrice;
    this.tvTitleOnlineServices = tvTitleOnlineServices;
    this.tvTitlePuja = tvTitlePuja;
    this.tvTitlePujaPrice = tvTitlePujaPrice;
    this.tvTitleRechargeBanner = tvTitleRechargeBanner;
    this.vw = vw;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaidServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes go unused until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned view is the layout root rather than
    // the parent. Attaching is done by hand instead, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_paid_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidServicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step records the id before searching so that, on a break, the code after the block
    // knows which lookup failed.
    missingId: {
      id = R.id.cl_free_services;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment. A view with the right id but a different class throws a ClassCastException
      // here rather than reaching the missing-view message.
      ConstraintLayout clFreeServices = ViewBindings.findChildViewById(rootView, id);
      if (clFreeServices == null) {
        break missingId;
      }

      id = R.id.cl_list_banner;
      ConstraintLayout clListBanner = ViewBindings.findChildViewById(rootView, id);
      if (clListBanner == null) {
        break missingId;
      }

      id = R.id.cl_online_kundli;
      ConstraintLayout clOnlineKundli = ViewBindings.findChildViewById(rootView, id);
      if (clOnlineKundli == null) {
        break missingId;
      }

      id = R.id.cl_online_puja;
      ConstraintLayout clOnlinePuja = ViewBindings.findChildViewById(rootView, id);
      if (clOnlinePuja == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.iv_kundli_banner;
      ImageView ivKundliBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivKundliBanner == null) {
        break missingId;
      }

      id = R.id.iv_list_banner;
      ImageView ivListBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivListBanner == null) {
        break missingId;
      }

      id = R.id.iv_puja_banner;
      ImageView ivPujaBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPujaBanner == null) {
        break missingId;
      }

      // The list view is only found here; this class sets no adapter or layout manager on it.
      id = R.id.rv_free_services;
      RecyclerView rvFreeServices = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeServices == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_kundli_book;
      TextView tvKundliBook = ViewBindings.findChildViewById(rootView, id);
      if (tvKundliBook == null) {
        break missingId;
      }

      id = R.id.tv_puja_book;
      TextView tvPujaBook = ViewBindings.findChildViewById(rootView, id);
      if (tvPujaBook == null) {
        break missingId;
      }

      id = R.id.tv_title_free_services;
      TextView tvTitleFreeServices = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFreeServices == null) {
        break missingId;
      }

      id = R.id.tv_title_kundli;
      TextView tvTitleKundli = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleKundli == null) {
        break missingId;
      }

      id = R.id.tv_title_kundli_price;
      TextView tvTitleKundliPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleKundliPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_online_services;
      TextView tvTitleOnlineServices = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOnlineServices == null) {
        break missingId;
      }

      id = R.id.tv_title_puja;
      TextView tvTitlePuja = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePuja == null) {
        break missingId;
      }

      id = R.id.tv_title_puja_price;
      TextView tvTitlePujaPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePujaPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_recharge_banner;
      TextView tvTitleRechargeBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRechargeBanner == null) {
        break missingId;
      }

      id = R.id.vw;
      View vw = ViewBindings.findChildViewById(rootView, id);
      if (vw == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast of rootView to NestedScrollView is
      // checked at this point, so a root of another type throws a ClassCastException even though
      // every child was found.
      return new FragmentPaidServicesBinding((NestedScrollView) rootView, clFreeServices,
          clListBanner, clOnlineKundli, clOnlinePuja, clParent, ivKundliBanner, ivListBanner,
          ivPujaBanner, rvFreeServices, tvAction, tvKundliBook, tvPujaBook, tvTitleFreeServices,
          tvTitleKundli, tvTitleKundliPrice, tvTitleOnlineServices, tvTitlePuja, tvTitlePujaPrice,
          tvTitleRechargeBanner, vw);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string. For example,
    // a layout lacking tv_action, after all nine earlier views are found, reports tv_action's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers of inflate and bind need no throws
    // clause, and the failure surfaces as a crash at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
