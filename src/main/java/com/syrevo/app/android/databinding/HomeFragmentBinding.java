/*
 * Inflates the fragment_home layout and binds its SwipeRefreshLayout root plus every named child:
 * section containers, banner images, a banner pager with its dot indicator, three lists, a nested
 * scroll view and the title and view-all texts. inflate builds the tree detached and calls bind,
 * which resolves each id through BindingViews.find and hands the results to the constructor by
 * position. The root also fills swipeRefreshHome, so that id is never looked up.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrevo.app.android.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class HomeFragmentBinding implements ViewBinding {
    public final ConstraintLayout clChatOrders;
    public final ConstraintLayout clOnlineKundli;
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
     * Same object as swipeRefreshHome, since bind passes the root for both.
     */
    private final SwipeRefreshLayout rootView;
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
     * Bound from its own id separately from vpHomeBanners; this class does not attach the
     * indicator to the pager.
     */
    public final DotsIndicator vpDots;
    public final ViewPager vpHomeBanners;
    public final View vwBottom;

    /**
     * Arguments are positional and many share a type (nine TextViews, five ConstraintLayouts, four
     * ImageViews and three RecyclerViews), so a swapped pair compiles yet wires the wrong view;
     * the parameter order here must match the order of lookups in bind.
     */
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

    public SwipeRefreshLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached and added by hand only when attachToParent is true,
        // so parent may be null only when that flag is false; bind then runs on the root either
        // way.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of fragment_home (the root is swipeRefreshHome); a missing one throws. */
    public static HomeFragmentBinding bind(View rootView) {
        // Java evaluates these arguments left to right, so the root cast comes first and fails
        // with ClassCastException if fragment_home's top element is not a SwipeRefreshLayout,
        // before any child is looked up. After that, the first missing id in this list, for
        // example cl_chat_orders, is the one that throws, and later ids are not checked.
        return new HomeFragmentBinding((SwipeRefreshLayout) rootView,
                BindingViews.find(rootView, R.id.cl_chat_orders),
                BindingViews.find(rootView, R.id.cl_online_kundli),
                BindingViews.find(rootView, R.id.cl_parent),
                BindingViews.find(rootView, R.id.cl_recommended_astro),
                BindingViews.find(rootView, R.id.cl_top_live),
                BindingViews.find(rootView, R.id.iv_all_live),
                BindingViews.find(rootView, R.id.iv_banner),
                BindingViews.find(rootView, R.id.iv_kundli_banner),
                BindingViews.find(rootView, R.id.iv_puja_banner),
                BindingViews.find(rootView, R.id.nsv),
                BindingViews.find(rootView, R.id.rv_chat_orders),
                BindingViews.find(rootView, R.id.rv_live_sessions),
                BindingViews.find(rootView, R.id.rv_recommended_astro),
                (SwipeRefreshLayout) rootView,
                BindingViews.find(rootView, R.id.tv_all_chat_order),
                BindingViews.find(rootView, R.id.tv_all_chat_order_view_all),
                BindingViews.find(rootView, R.id.tv_all_live),
                BindingViews.find(rootView, R.id.tv_title_kundli),
                BindingViews.find(rootView, R.id.tv_title_kundli_price),
                BindingViews.find(rootView, R.id.tv_title_puja),
                BindingViews.find(rootView, R.id.tv_title_puja_price),
                BindingViews.find(rootView, R.id.tv_title_recommended),
                BindingViews.find(rootView, R.id.tv_view_all),
                BindingViews.find(rootView, R.id.vp_dots),
                BindingViews.find(rootView, R.id.vp_home_banners),
                BindingViews.find(rootView, R.id.vw_bottom));
    }
}
