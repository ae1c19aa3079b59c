/*
 * Gathers a screen's views, rooted at a CoordinatorLayout, into final fields so code can use them
 * without further lookups. The static bind method takes an already inflated root and looks up each
 * child by resource ID in the constructor's argument order. It wraps one included item in a nested
 * WaitingQueueItemBinding, so that item's own required-child checks run as part of bind. getRoot
 * then hands back that same root.
 */
package com.syrevo.app.android.databinding;

import com.syrevo.app.android.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HomeScreenBinding implements ViewBinding {
    public final BottomAppBar bottomAppbar;
    public final BottomAppBar bottomAppbarFree;
    public final BottomNavigationView bottomNavigation;
    public final BottomNavigationView bottomNavigationn;
    public final Button btnRetry;
    public final ConstraintLayout clCcBtnLavOrdReq;
    public final ConstraintLayout clNoInternet;
    public final LottieAnimationView customerCareBtn;
    public final FloatingActionButton fab;
    public final LottieAnimationView laLiveDarshan;
    public final LottieAnimationView lavOrderRequest;
    public final LinearLayout llFreeChat;
    public final LinearLayout llFreeOrder;
    public final LottieAnimationView lottieNoInternet;
    public final TextView tvNoInternet;
    public final ViewPager viewpager;
    public final ViewPager viewpager2;
    public final View waitingContainerView;
    public final ConstraintLayout waitingList;
    public final NestedScrollView waitingListNv;
    public final RecyclerView waitingListRv;
    public final TextView waitingListTv;
    public final View waitingListView;
    /**
     * Held as a nested binding rather than a plain view, so the included item's children are
     * reached through this field's own fields; bind builds it with WaitingQueueItemBinding.bind.
     */
    public final WaitingQueueItemBinding waitingListViewCurrent;
    public final ImageView waitingListViewLessIv;
    public final TextView waitingListViewLessTv;
    /**
     * Stored as a CoordinatorLayout, but getRoot returns it typed only as View.
     */
    private final CoordinatorLayout rootView;

    /**
     * Twenty-seven arguments are matched by position. Several neighbours share a type, such as the
     * two BottomAppBars, the two BottomNavigationViews, the two ViewPagers and several
     * LottieAnimationViews, so a swapped pair compiles and silently misroutes fields.
     */
    public HomeScreenBinding(CoordinatorLayout rootView, BottomAppBar bottomAppbar, BottomAppBar bottomAppbarFree, BottomNavigationView bottomNavigation, BottomNavigationView bottomNavigationn, Button btnRetry, ConstraintLayout clCcBtnLavOrdReq, ConstraintLayout clNoInternet, LottieAnimationView customerCareBtn, FloatingActionButton fab, LottieAnimationView laLiveDarshan, LottieAnimationView lavOrderRequest, LinearLayout llFreeChat, LinearLayout llFreeOrder, LottieAnimationView lottieNoInternet, TextView tvNoInternet, ViewPager viewpager, ViewPager viewpager2, View waitingContainerView, ConstraintLayout waitingList, NestedScrollView waitingListNv, RecyclerView waitingListRv, TextView waitingListTv, View waitingListView, WaitingQueueItemBinding waitingListViewCurrent, ImageView waitingListViewLessIv, TextView waitingListViewLessTv) {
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
        this.laLiveDarshan = laLiveDarshan;
        this.lavOrderRequest = lavOrderRequest;
        this.llFreeChat = llFreeChat;
        this.llFreeOrder = llFreeOrder;
        this.lottieNoInternet = lottieNoInternet;
        this.tvNoInternet = tvNoInternet;
        this.viewpager = viewpager;
        this.viewpager2 = viewpager2;
        this.waitingContainerView = waitingContainerView;
        this.waitingList = waitingList;
        this.waitingListNv = waitingListNv;
        this.waitingListRv = waitingListRv;
        this.waitingListTv = waitingListTv;
        this.waitingListView = waitingListView;
        this.waitingListViewCurrent = waitingListViewCurrent;
        this.waitingListViewLessIv = waitingListViewLessIv;
        this.waitingListViewLessTv = waitingListViewLessTv;
    }

    /**
     * The other bindings in this package narrow getRoot to their root's own class, but this one
     * keeps View, so callers that need CoordinatorLayout methods must cast.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }


    /** Looks up the views of content_main (included in app_bar_main). */
    public static HomeScreenBinding bind(View rootView) {
        // Java evaluates arguments left to right, so the CoordinatorLayout cast runs first and
        // throws ClassCastException before any lookup if the root has another type. The lookups
        // are positional, so a new view must be inserted at the same index as its constructor
        // parameter. The waiting_list_view_current lookup is passed through
        // WaitingQueueItemBinding.bind, which throws NullPointerException naming the first missing
        // child ID if that item lacks one of its required children.
        return new HomeScreenBinding((CoordinatorLayout) rootView, BindingViews.find(rootView, R.id.bottom_appbar), BindingViews.find(rootView, R.id.bottom_appbar_free),
                BindingViews.find(rootView, R.id.bottom_navigation), BindingViews.find(rootView, R.id.bottom_navigationn), BindingViews.find(rootView, R.id.btn_retry),
                BindingViews.find(rootView, R.id.cl_ccBtn_lavOrdReq), BindingViews.find(rootView, R.id.cl_no_internet), BindingViews.find(rootView, R.id.customer_care_btn),
                BindingViews.find(rootView, R.id.fab), BindingViews.find(rootView, R.id.la_live_darshan), BindingViews.find(rootView, R.id.lav_order_request),
                BindingViews.find(rootView, R.id.ll_free_chat), BindingViews.find(rootView, R.id.ll_free_order), BindingViews.find(rootView, R.id.lottie_no_internet),
                BindingViews.find(rootView, R.id.tv_no_internet), BindingViews.find(rootView, R.id.viewpager), BindingViews.find(rootView, R.id.viewpager2),
                BindingViews.find(rootView, R.id.waiting_container_view), BindingViews.find(rootView, R.id.waiting_list), BindingViews.find(rootView, R.id.waiting_list_nv),
                BindingViews.find(rootView, R.id.waiting_list_rv), BindingViews.find(rootView, R.id.waiting_list_tv), BindingViews.find(rootView, R.id.waiting_list_view),
                WaitingQueueItemBinding.bind(BindingViews.find(rootView, R.id.waiting_list_view_current)),
                BindingViews.find(rootView, R.id.waiting_list_view_less_iv), BindingViews.find(rootView, R.id.waiting_list_view_less_tv));
    }
}
