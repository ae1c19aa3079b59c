/*
 * Binds the home screen layout to 26 typed view fields, so callers reach every section's views
 * without their own lookups. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks up 25 children by resource ID in a fixed order and builds the instance only
 * once all of them exist. The root is a SwipeRefreshLayout and is exposed twice: as the private
 * root and as swipeRefreshHome. If a child is missing, binding stops with a NullPointerException
 * that names its ID, so the layout and these fields must be changed together.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syrevo.app.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Only holds references to views. Every field is final and set once in the private constructor, so
 * an instance always reflects the single view tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout clChatOrders;

    @NonNull
    public final ConstraintLayout clOnlineKundli;

    /**
     * Unlike clParent in the free-astrologers chat binding, this is a child found by the cl_parent
     * ID, not the root.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ConstraintLayout clRecommendedAstro;

    @NonNull
    public final ConstraintLayout clTopLive;

    @NonNull
    public final ImageView ivAllLive;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivKundliBanner;

    @NonNull
    public final ImageView ivPujaBanner;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RecyclerView rvChatOrders;

    @NonNull
    public final RecyclerView rvLiveSessions;

    @NonNull
    public final RecyclerView rvRecommendedAstro;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshHome;

    @NonNull
    public final TextView tvAllChatOrder;

    @NonNull
    public final TextView tvAllChatOrderViewAll;

    @NonNull
    public final TextView tvAllLive;

    @NonNull
    public final TextView tvTitleKundli;

    @NonNull
    public final TextView tvTitleKundliPrice;

    @NonNull
    public final TextView tvTitlePuja;

    @NonNull
    public final TextView tvTitlePujaPrice;

    @NonNull
    public final TextView tvTitleRecommended;

    @NonNull
    public final TextView tvViewAll;

    /**
     * Found on its own by vp_dots. This binding only stores it; nothing here links it to
     * vpHomeBanners.
     */
    @NonNull
    public final DotsIndicator vpDots;

    @NonNull
    public final ViewPager vpHomeBanners;

    /**
     * Typed as a plain View, so any view class that carries vw_bottom is accepted without a cast
     * failure.
     */
    @NonNull
    public final View vwBottom;

    /**
     * Arguments arrive by position from bind. Several share a type: five ConstraintLayouts, four
     * ImageViews, three RecyclerViews and nine TextViews. Swapping two of the same type would
     * still compile but would point fields at the wrong views.
     */
    private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
                                @NonNull ConstraintLayout clChatOrders, @NonNull ConstraintLayout clOnlineKundli,
                                @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clRecommendedAstro,
                                @NonNull ConstraintLayout clTopLive, @NonNull ImageView ivAllLive, @NonNull ImageView ivBanner,
                                @NonNull ImageView ivKundliBanner, @NonNull ImageView ivPujaBanner, @NonNull NestedScrollView nsv,
                                @NonNull RecyclerView rvChatOrders, @NonNull RecyclerView rvLiveSessions,
                                @NonNull RecyclerView rvRecommendedAstro,
                                @NonNull SwipeRefreshLayout swipeRefreshHome, @NonNull TextView tvAllChatOrder,
                                @NonNull TextView tvAllChatOrderViewAll, @NonNull TextView tvAllLive,
                                @NonNull TextView tvTitleKundli, @NonNull TextView tvTitleKundliPrice,
                                @NonNull TextView tvTitlePuja, @NonNull TextView tvTitlePujaPrice,
                                @NonNull TextView tvTitleRecommended, @NonNull TextView tvViewAll,
                                @NonNull DotsIndicator vpDots, @NonNull ViewPager vpHomeBanners,
                                @NonNull View vwBottom) {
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

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * The form with no parent: the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout's own root; with true
        // it would return the parent instead, and bind needs the root. The addView call below
        // gives the same attachment when it is requested.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // If attachToParent is true and parent is null, this calls addView on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value survives the break and
        // can be turned into a name below.
        int id;
        missingId:
        {
            // Lookups run in this fixed order, and the first null ends the search. For example, if
            // cl_chat_orders exists but cl_online_kundli does not, the break leaves id at
            // R.id.cl_online_kundli and no later view is looked up.
            id = R.id.cl_chat_orders;
            // findChildViewById is generic, so its result is cast at this assignment. A view of
            // another class under this ID fails with a ClassCastException instead of the
            // missing-view error.
            ConstraintLayout clChatOrders = ViewBindings.findChildViewById(rootView, id);
            if (clChatOrders == null) {
                break missingId;
            }

            id = R.id.cl_online_kundli;
            ConstraintLayout clOnlineKundli = ViewBindings.findChildViewById(rootView, id);
            if (clOnlineKundli == null) {
                break missingId;
            }

            id = R.id.cl_parent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent == null) {
                break missingId;
            }

            id = R.id.cl_recommended_astro;
            ConstraintLayout clRecommendedAstro = ViewBindings.findChildViewById(rootView, id);
            if (clRecommendedAstro == null) {
                break missingId;
            }

            id = R.id.cl_top_live;
            ConstraintLayout clTopLive = ViewBindings.findChildViewById(rootView, id);
            if (clTopLive == null) {
                break missingId;
            }

            id = R.id.iv_all_live;
            ImageView ivAllLive = ViewBindings.findChildViewById(rootView, id);
            if (ivAllLive == null) {
                break missingId;
            }

            id = R.id.iv_banner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.iv_kundli_banner;
            ImageView ivKundliBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivKundliBanner == null) {
                break missingId;
            }

            id = R.id.iv_puja_banner;
            ImageView ivPujaBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivPujaBanner == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.rv_chat_orders;
            RecyclerView rvChatOrders = ViewBindings.findChildViewById(rootView, id);
            if (rvChatOrders == null) {
                break missingId;
            }

            id = R.id.rv_live_sessions;
            RecyclerView rvLiveSessions = ViewBindings.findChildViewById(rootView, id);
            if (rvLiveSessions == null) {
                break missingId;
            }

            id = R.id.rv_recommended_astro;
            RecyclerView rvRecommendedAstro = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendedAstro == null) {
                break missingId;
            }

            // The root is cast here, partway through the lookups. A root that is not a
            // SwipeRefreshLayout therefore fails with a ClassCastException only after the first 13
            // lookups succeed; a missing earlier ID is reported first.
            SwipeRefreshLayout swipeRefreshHome = (SwipeRefreshLayout) rootView;

            id = R.id.tv_all_chat_order;
            TextView tvAllChatOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvAllChatOrder == null) {
                break missingId;
            }

            id = R.id.tv_all_chat_order_view_all;
            TextView tvAllChatOrderViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAllChatOrderViewAll == null) {
                break missingId;
            }

            id = R.id.tv_all_live;
            TextView tvAllLive = ViewBindings.findChildViewById(rootView, id);
            if (tvAllLive == null) {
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

            id = R.id.tv_title_recommended;
            TextView tvTitleRecommended = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRecommended == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            id = R.id.vp_dots;
            DotsIndicator vpDots = ViewBindings.findChildViewById(rootView, id);
            if (vpDots == null) {
                break missingId;
            }

            id = R.id.vp_home_banners;
            ViewPager vpHomeBanners = ViewBindings.findChildViewById(rootView, id);
            if (vpHomeBanners == null) {
                break missingId;
            }

            id = R.id.vw_bottom;
            View vwBottom = ViewBindings.findChildViewById(rootView, id);
            if (vwBottom == null) {
                break missingId;
            }

            // The root is cast a second time for the private root field. Both casts give the same
            // object.
            return new FragmentHomeBinding((SwipeRefreshLayout) rootView, clChatOrders,
                    clOnlineKundli, clParent, clRecommendedAstro, clTopLive, ivAllLive, ivBanner,
                    ivKundliBanner, ivPujaBanner, nsv, rvChatOrders, rvLiveSessions,
                    rvRecommendedAstro, swipeRefreshHome, tvAllChatOrder, tvAllChatOrderViewAll,
                    tvAllLive, tvTitleKundli, tvTitleKundliPrice, tvTitlePuja, tvTitlePujaPrice,
                    tvTitleRecommended, tvViewAll, vpDots, vpHomeBanners, vwBottom);
        }
        // Reached only through a break, so a partly filled binding is never returned.
        // getResourceName gives the full name, such as
        // "com.syrevo.app.android:id/cl_online_kundli", so the message points at the exact missing
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
