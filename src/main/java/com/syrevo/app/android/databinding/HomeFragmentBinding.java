package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Home screen views; the constructor stores all twenty-seven arguments as given, without null
 * checks.
 */
public final class HomeFragmentBinding implements ViewBinding {
    public final ConstraintLayout clChatOrders;
    public final ConstraintLayout clOnlineKundli;
    /**
     * clParent is a ConstraintLayout field, not the root.
     */
    public final ConstraintLayout clParent;
    public final ConstraintLayout clRecommendedAstro;
    public final ConstraintLayout clTopLive;
    public final ImageView ivAllLive;
    public final ImageView ivBanner;
    public final ImageView ivKundliBanner;
    public final ImageView ivPujaBanner;
    public final NestedScrollView nsv;
    public final RecyclerView rvChatOrders;
    public final RecyclerView rvLiveSessions;
    public final RecyclerView rvRecommendedAstro;
    /**
     * The root is a SwipeRefreshLayout, and getRootView returns that type.
     */
    private final SwipeRefreshLayout rootView;
    /**
     * Held in its own field beside rootView though both are SwipeRefreshLayouts; callers choose
     * which one they address.
     */
    public final SwipeRefreshLayout swipeRefreshHome;
    public final TextView tvAllChatOrder;
    public final TextView tvAllChatOrderViewAll;
    public final TextView tvAllLive;
    public final TextView tvTitleKundli;
    public final TextView tvTitleKundliPrice;
    public final TextView tvTitlePuja;
    public final TextView tvTitlePujaPrice;
    public final TextView tvTitleRecommended;
    public final TextView tvViewAll;
    /**
     * vpDots and vpHomeBanners are stored side by side; this class does not attach the indicator
     * to the pager.
     */
    public final DotsIndicator vpDots;
    public final ViewPager vpHomeBanners;
    public final View vwBottom;

    public HomeFragmentBinding(SwipeRefreshLayout rootView, ConstraintLayout clChatOrders, ConstraintLayout clOnlineKundli, ConstraintLayout clParent, ConstraintLayout clRecommendedAstro, ConstraintLayout clTopLive, ImageView ivAllLive, ImageView ivBanner, ImageView ivKundliBanner, ImageView ivPujaBanner, NestedScrollView nsv, RecyclerView rvChatOrders, RecyclerView rvLiveSessions, RecyclerView rvRecommendedAstro, SwipeRefreshLayout swipeRefreshHome, TextView tvAllChatOrder, TextView tvAllChatOrderViewAll, TextView tvAllLive, TextView tvTitleKundli, TextView tvTitleKundliPrice, TextView tvTitlePuja, TextView tvTitlePujaPrice, TextView tvTitleRecommended, TextView tvViewAll, DotsIndicator vpDots, ViewPager vpHomeBanners, View vwBottom) {
        this.rootView = rootView;
        this.clChatOrders = clChatOrders;
        this.clOnlineKundli = clOnlineKundli;
        this.clParent = clParent;
        this.clRecommendedAstro = clRecommendedAstro;
        this.clTopLive = clTopLive;
        this.ivAllLive = ivAllLive;
        this.ivBanner = ivBanner;
        this.ivKundliBanner = ivKundliBanner;
        this.ivPujaBanner = ivPujaBanner;
        this.nsv = nsv;
        this.rvChatOrders = rvChatOrders;
        this.rvLiveSessions = rvLiveSessions;
        this.rvRecommendedAstro = rvRecommendedAstro;
        this.swipeRefreshHome = swipeRefreshHome;
        this.tvAllChatOrder = tvAllChatOrder;
        this.tvAllChatOrderViewAll = tvAllChatOrderViewAll;
        this.tvAllLive = tvAllLive;
        this.tvTitleKundli = tvTitleKundli;
        this.tvTitleKundliPrice = tvTitleKundliPrice;
        this.tvTitlePuja = tvTitlePuja;
        this.tvTitlePujaPrice = tvTitlePujaPrice;
        this.tvTitleRecommended = tvTitleRecommended;
        this.tvViewAll = tvViewAll;
        this.vpDots = vpDots;
        this.vpHomeBanners = vpHomeBanners;
        this.vwBottom = vwBottom;
    }

    /**
     * Returns the root typed as SwipeRefreshLayout; getRoot returns the same object as a View.
     */
    public SwipeRefreshLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
