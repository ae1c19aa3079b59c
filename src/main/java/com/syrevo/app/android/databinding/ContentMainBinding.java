/*
 * Wraps one inflated content_main layout and gives the caller typed, non-null references to
 * twenty-one views found under its CoordinatorLayout root. Callers either use one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up every id in a fixed order and builds the instance only after all lookups succeed,
 * so a layout lacking any one id fails at binding time rather than at first use. The references
 * never change after construction, and the object holds no other state.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrevo.app.android.R;

/**
 * The constructor is private, so every instance comes from bind, and bind's checks are what keep
 * each public final field non-null.
 */
public final class ContentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppbar;

  @NonNull
  public final BottomAppBar bottomAppbarFree;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final BottomNavigationView bottomNavigationn;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ConstraintLayout clCcBtnLavOrdReq;

  @NonNull
  public final ConstraintLayout clNoInternet;

  @NonNull
  public final LottieAnimationView customerCareBtn;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LottieAnimationView lavOrderRequest;

  @NonNull
  public final LinearLayout llFreeChat;

  @NonNull
  public final LottieAnimationView lottieNoInternet;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ViewPager viewpager2;

  @NonNull
  public final ConstraintLayout waitingList;

  @NonNull
  public final RecyclerView waitingListRv;

  @NonNull
  public final TextView waitingListTv;

  @NonNull
  public final View waitingListView;

  @NonNull
  public final ImageView waitingListViewLessIv;

  @NonNull
  public final TextView waitingListViewLessTv;

  /**
   * Stores each argument as given, with no checks of its own. Arguments match by position, so two
   * views of the same type passed in each other's place, such as bottomAppbar and
   * bottomAppbarFree, would still compile but bind each field to the wrong view.
   */
  private ContentMainBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomAppBar bottomAppbar,
      @NonNull BottomAppBar bottomAppbarFree, @NonNull BottomNavigationView bottomNavigation,
      @NonNull BottomNavigationView bottomNavigationn, @NonNull Button btnRetry,
      @NonNull ConstraintLayout clCcBtnLavOrdReq, @NonNull ConstraintLayout clNoInternet,
      @NonNull LottieAnimationView customerCareBtn, @NonNull FloatingActionButton fab,
      @NonNull LottieAnimationView lavOrderRequest, @NonNull LinearLayout llFreeChat,
      @NonNull LottieAnimationView lottieNoInternet, @NonNull TextView tvNoInternet,
      @NonNull ViewPager viewpager, @NonNull ViewPager viewpager2,
      @NonNull ConstraintLayout waitingList, @NonNull RecyclerView waitingListRv,
      @NonNull TextView waitingListTv, @NonNull View waitingListView,
      @NonNull ImageView waitingListViewLessIv, @NonNull TextView waitingListViewLessTv) {
    this.rootView = rootView;
    this.bottomAppbar = bottomAppbar;
    this.bottomAppbarFree = bottomAppbarFree;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationn = bottomNavigationn;
    this.btnRetry = btnRetry;
    this.clCcBtnLavOrdReq = clCcBtnLavOrdReq;
    this.clNoInternet = clNoInternet;
    this.customerCareBtn = customerCareBtn;
    this.fab = fab;
    this.lavOrderRequest = lavOrderRequest;
    this.llFreeChat = llFreeChat;
    this.lottieNoInternet = lottieNoInternet;
    this.tvNoInternet = tvNoInternet;
    this.viewpager = viewpager;
    this.viewpager2 = viewpager2;
    this.waitingList = waitingList;
    this.waitingListRv = waitingListRv;
    this.waitingListTv = waitingListTv;
    this.waitingListView = waitingListView;
    this.waitingListViewLessIv = waitingListViewLessIv;
    this.waitingListViewLessTv = waitingListViewLessTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment. LayoutInflater only applies the root's layout attributes
   * when a parent is given, so this root gets no parent-derived layout params.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater builds layout params of the parent's type
    // from the layout's attributes. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null.
    int id;
    // The labeled block works as an early exit: a failed lookup breaks out, skips the constructor
    // call and falls through to the throw. Only a pass through all twenty-one checks reaches the
    // return.
    missingId: {
      // Lookups stop at the first miss, so the error names only the earliest missing id, and ids
      // later in the list go unchecked on that call.
      id = R.id.bottom_appbar;
      BottomAppBar bottomAppbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppbar == null) {
        break missingId;
      }

      id = R.id.bottom_appbar_free;
      BottomAppBar bottomAppbarFree = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppbarFree == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // For example, if the layout has bottom_appbar, bottom_appbar_free and bottom_navigation but
      // not bottom_navigationn, those three checks pass, id is left at R.id.bottom_navigationn
      // when the break runs, and the exception names that id.
      id = R.id.bottom_navigationn;
      BottomNavigationView bottomNavigationn = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationn == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.cl_ccBtn_lavOrdReq;
      ConstraintLayout clCcBtnLavOrdReq = ViewBindings.findChildViewById(rootView, id);
      if (clCcBtnLavOrdReq == null) {
        break missingId;
      }

      id = R.id.cl_no_internet;
      ConstraintLayout clNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternet == null) {
        break missingId;
      }

      id = R.id.customer_care_btn;
      LottieAnimationView customerCareBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerCareBtn == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.lav_order_request;
      LottieAnimationView lavOrderRequest = ViewBindings.findChildViewById(rootView, id);
      if (lavOrderRequest == null) {
        break missingId;
      }

      id = R.id.ll_free_chat;
      LinearLayout llFreeChat = ViewBindings.findChildViewById(rootView, id);
      if (llFreeChat == null) {
        break missingId;
      }

      id = R.id.lottie_no_internet;
      LottieAnimationView lottieNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (lottieNoInternet == null) {
        break missingId;
      }

      id = R.id.tv_no_internet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      id = R.id.waiting_list;
      ConstraintLayout waitingList = ViewBindings.findChildViewById(rootView, id);
      if (waitingList == null) {
        break missingId;
      }

      id = R.id.waiting_list_rv;
      RecyclerView waitingListRv = ViewBindings.findChildViewById(rootView, id);
      if (waitingListRv == null) {
        break missingId;
      }

      id = R.id.waiting_list_tv;
      TextView waitingListTv = ViewBindings.findChildViewById(rootView, id);
      if (waitingListTv == null) {
        break missingId;
      }

      id = R.id.waiting_list_view;
      View waitingListView = ViewBindings.findChildViewById(rootView, id);
      if (waitingListView == null) {
        break missingId;
      }

      id = R.id.waiting_list_view_less_iv;
      ImageView waitingListViewLessIv = ViewBindings.findChildViewById(rootView, id);
      if (waitingListViewLessIv == null) {
        break missingId;
      }

      id = R.id.waiting_list_view_less_tv;
      TextView waitingListViewLessTv = ViewBindings.findChildViewById(rootView, id);
      if (waitingListViewLessTv == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after every lookup succeeds. A root of another
      // class therefore throws ClassCastException instead of the missing-view error.
      return new ContentMainBinding((CoordinatorLayout) rootView, bottomAppbar, bottomAppbarFree,
          bottomNavigation, bottomNavigationn, btnRetry, clCcBtnLavOrdReq, clNoInternet,
          customerCareBtn, fab, lavOrderRequest, llFreeChat, lottieNoInternet, tvNoInternet,
          viewpager, viewpager2, waitingList, waitingListRv, waitingListTv, waitingListView,
          waitingListViewLessIv, waitingListViewLessTv);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, such as one ending
    // in id/bottom_navigationn, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
