/*
 * Maps the inflated fragment_home2 layout to 33 public typed view fields plus a private
 * SwipeRefreshLayout root. The fields cover pagers, tabs, lists, constraint groups, guidelines,
 * images and texts. inflate creates the view tree and hands it to bind, which looks up each view
 * by ID and passes the results to the constructor in parameter order. The root is reachable as a
 * plain View through getRoot, or with its own type through getRootLayout. Fields never change
 * after construction, so each new inflation needs a new binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.syrevo.app.android.R;

/**
 * Holds direct references to the views of one inflated home screen, so callers skip repeated
 * findViewById lookups. Every field is final and set once in the constructor.
 */
public final class FragmentHome2Binding implements ViewBinding {
    /**
     * Kept private. Callers reach it through getRoot or getRootLayout, which both return this same
     * instance.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Despite its suffix, this is a TabLayout, not a RecyclerView, so only TabLayout and View
     * methods apply to it.
     */
    @NonNull
    public final TabLayout homeBannersDotsRv;

    /**
     * Nothing in this class links this pager to homeBannersDotsRv; any pairing of the pager with
     * that TabLayout is set up by callers.
     */
    @NonNull
    public final ViewPager2 homeBannersRv;

    @NonNull
    public final ConstraintLayout homeCl;

    /**
     * A ConstraintLayout Group applies its own visibility to every view it references. A
     * visibility set directly on a member view can be overridden by the group.
     */
    @NonNull
    public final Group homeCompleteScreenG;

    /**
     * Guidelines only anchor constraints and draw nothing. Moving one shifts every view
     * constrained to it.
     */
    @NonNull
    public final Guideline homeEndGl;

    @NonNull
    public final TextView homeHurryUpBanner;

    @NonNull
    public final Group homeLiveSessionG;

    /**
     * One of three RecyclerViews here, with homeRecommendedRv and homeSelectedRecommendedRv. A
     * RecyclerView shows no items until it has both a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView homeLiveSessionRv;

    /**
     * A LottieAnimationView, so animation calls such as playAnimation apply to it.
     */
    @NonNull
    public final LottieAnimationView homeLiveSessionTitleLav;

    /**
     * A NestedScrollView, so scroll calls such as scrollTo and smoothScrollTo belong on this field
     * rather than on the root.
     */
    @NonNull
    public final NestedScrollView homeNsv;

    @NonNull
    public final TextView homeRechargeBannerActionTv;

    @NonNull
    public final TextView homeRechargeBannerDescriptionTv;

    @NonNull
    public final Group homeRechargeBannerG;

    @NonNull
    public final ImageView homeRechargeBannerIv;

    @NonNull
    public final TextView homeRechargeBannerTitleTv;

    @NonNull
    public final RecyclerView homeRecommendedRv;

    /**
     * Unlike homeLiveSessionTitleLav, this one is a plain TextView, so Lottie animation calls do
     * not apply to it.
     */
    @NonNull
    public final TextView homeRecommendedTitleLav;

    /**
     * A MaterialCardView, so card properties such as corner radius and stroke can be set on it.
     */
    @NonNull
    public final MaterialCardView homeRecommendedViewallMcv;

    /**
     * MaterialTextView extends TextView, so every TextView call works on it as well.
     */
    @NonNull
    public final MaterialTextView homeRecommendedViewallMtv;

    @NonNull
    public final RecyclerView homeSelectedRecommendedRv;

    /**
     * Same type as rootView, but filled from a separate lookup of R.id.home_srl in bind. Only
     * rootView is returned by getRoot and getRootLayout.
     */
    @NonNull
    public final SwipeRefreshLayout homeSrl;

    /**
     * One of four separate Guidelines. Moving this one leaves homeEndGl, homeTitleStartGl and
     * homeTitleEndGl where they are.
     */
    @NonNull
    public final Guideline homeStartGl;

    @NonNull
    public final Guideline homeTitleEndGl;

    @NonNull
    public final Guideline homeTitleStartGl;

    @NonNull
    public final ImageView homeWhySyrevoIv;

    @NonNull
    public final ImageView ivKundliBanner;

    @NonNull
    public final ImageView ivPujaBanner;

    @NonNull
    public final TextView seeAllTv;

    @NonNull
    public final TextView tvTitleKundli;

    @NonNull
    public final TextView tvTitleKundliPrice;

    @NonNull
    public final TextView tvTitlePuja;

    @NonNull
    public final TextView tvTitlePujaPrice;

    /**
     * Typed only as View, so only base View methods apply to it without a cast.
     */
    @NonNull
    public final View vw;

    /**
     * Public and positional, with 34 parameters, ten of them plain TextViews and four of them
     * Guidelines. Swapping two parameters of the same type compiles and binds the wrong view, so
     * bind must keep its lookups in this exact order.
     */
    public FragmentHome2Binding(@NonNull SwipeRefreshLayout rootView, @NonNull TabLayout homeBannersDotsRv, @NonNull ViewPager2 homeBannersRv, @NonNull ConstraintLayout homeCl, @NonNull Group homeCompleteScreenG, @NonNull Guideline homeEndGl, @NonNull TextView homeHurryUpBanner, @NonNull Group homeLiveSessionG, @NonNull RecyclerView homeLiveSessionRv, @NonNull LottieAnimationView homeLiveSessionTitleLav, @NonNull NestedScrollView homeNsv, @NonNull TextView homeRechargeBannerActionTv, @NonNull TextView homeRechargeBannerDescriptionTv, @NonNull Group homeRechargeBannerG, @NonNull ImageView homeRechargeBannerIv, @NonNull TextView homeRechargeBannerTitleTv, @NonNull RecyclerView homeRecommendedRv, @NonNull TextView homeRecommendedTitleLav, @NonNull MaterialCardView homeRecommendedViewallMcv, @NonNull MaterialTextView homeRecommendedViewallMtv, @NonNull RecyclerView homeSelectedRecommendedRv, @NonNull SwipeRefreshLayout homeSrl, @NonNull Guideline homeStartGl, @NonNull Guideline homeTitleEndGl, @NonNull Guideline homeTitleStartGl, @NonNull ImageView homeWhySyrevoIv, @NonNull ImageView ivKundliBanner, @NonNull ImageView ivPujaBanner, @NonNull TextView seeAllTv, @NonNull TextView tvTitleKundli, @NonNull TextView tvTitleKundliPrice, @NonNull TextView tvTitlePuja, @NonNull TextView tvTitlePujaPrice, @NonNull View vw) {
        // Each argument is stored as given. @NonNull is not checked at runtime, so code that calls
        // this constructor directly must pass real views.
        this.rootView = rootView;
        this.homeBannersDotsRv = homeBannersDotsRv;
        this.homeBannersRv = homeBannersRv;
        this.homeCl = homeCl;
        this.homeCompleteScreenG = homeCompleteScreenG;
        this.homeEndGl = homeEndGl;
        this.homeHurryUpBanner = homeHurryUpBanner;
        this.homeLiveSessionG = homeLiveSessionG;
        this.homeLiveSessionRv = homeLiveSessionRv;
        this.homeLiveSessionTitleLav = homeLiveSessionTitleLav;
        this.homeNsv = homeNsv;
        this.homeRechargeBannerActionTv = homeRechargeBannerActionTv;
        this.homeRechargeBannerDescriptionTv = homeRechargeBannerDescriptionTv;
        this.homeRechargeBannerG = homeRechargeBannerG;
        this.homeRechargeBannerIv = homeRechargeBannerIv;
        this.homeRechargeBannerTitleTv = homeRechargeBannerTitleTv;
        this.homeRecommendedRv = homeRecommendedRv;
        this.homeRecommendedTitleLav = homeRecommendedTitleLav;
        this.homeRecommendedViewallMcv = homeRecommendedViewallMcv;
        this.homeRecommendedViewallMtv = homeRecommendedViewallMtv;
        this.homeSelectedRecommendedRv = homeSelectedRecommendedRv;
        this.homeSrl = homeSrl;
        this.homeStartGl = homeStartGl;
        this.homeTitleEndGl = homeTitleEndGl;
        this.homeTitleStartGl = homeTitleStartGl;
        this.homeWhySyrevoIv = homeWhySyrevoIv;
        this.ivKundliBanner = ivKundliBanner;
        this.ivPujaBanner = ivPujaBanner;
        this.seeAllTv = seeAllTv;
        this.tvTitleKundli = tvTitleKundli;
        this.tvTitleKundliPrice = tvTitleKundliPrice;
        this.tvTitlePuja = tvTitlePuja;
        this.tvTitlePujaPrice = tvTitlePujaPrice;
        this.vw = vw;
    }

    /**
     * Returns the same object as getRoot, already typed as SwipeRefreshLayout so callers need no
     * cast.
     */
    @NonNull
    public final SwipeRefreshLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params, then adds the view by hand
        // when asked. If attachToParent is true and parent is null, addView throws. Only this
        // three-argument form is offered.
        View root = inflater.inflate(R.layout.fragment_home2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of fragment_home2. */
    @NonNull
    public static FragmentHome2Binding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the layout root is a SwipeRefreshLayout. Each
        // R.id feeds the constructor parameter at the same position, so a lookup added, removed or
        // moved here must change in step with the parameter list.
        return new FragmentHome2Binding((SwipeRefreshLayout) rootView,
                BindingViews.find(rootView, R.id.home_banners_dots_rv),
                BindingViews.find(rootView, R.id.home_banners_rv),
                BindingViews.find(rootView, R.id.home_cl),
                BindingViews.find(rootView, R.id.home_complete_screen_g),
                BindingViews.find(rootView, R.id.home_end_gl),
                BindingViews.find(rootView, R.id.home_hurry_up_banner),
                BindingViews.find(rootView, R.id.home_live_session_g),
                BindingViews.find(rootView, R.id.home_live_session_rv),
                BindingViews.find(rootView, R.id.home_live_session_title_lav),
                BindingViews.find(rootView, R.id.home_nsv),
                BindingViews.find(rootView, R.id.home_recharge_banner_action_tv),
                BindingViews.find(rootView, R.id.home_recharge_banner_description_tv),
                BindingViews.find(rootView, R.id.home_recharge_banner_g),
                BindingViews.find(rootView, R.id.home_recharge_banner_iv),
                BindingViews.find(rootView, R.id.home_recharge_banner_title_tv),
                BindingViews.find(rootView, R.id.home_recommended_rv),
                BindingViews.find(rootView, R.id.home_recommended_title_lav),
                BindingViews.find(rootView, R.id.home_recommended_viewall_mcv),
                BindingViews.find(rootView, R.id.home_recommended_viewall_mtv),
                BindingViews.find(rootView, R.id.home_selected_recommended_rv),
                BindingViews.find(rootView, R.id.home_srl),
                BindingViews.find(rootView, R.id.home_start_gl),
                BindingViews.find(rootView, R.id.home_title_end_gl),
                BindingViews.find(rootView, R.id.home_title_start_gl),
                BindingViews.find(rootView, R.id.home_why_syrevo_iv),
                BindingViews.find(rootView, R.id.iv_kundli_banner),
                BindingViews.find(rootView, R.id.iv_puja_banner),
                BindingViews.find(rootView, R.id.see_all_tv),
                BindingViews.find(rootView, R.id.tv_title_kundli),
                BindingViews.find(rootView, R.id.tv_title_kundli_price),
                BindingViews.find(rootView, R.id.tv_title_puja),
                BindingViews.find(rootView, R.id.tv_title_puja_price),
                BindingViews.find(rootView, R.id.vw));
    }
}
