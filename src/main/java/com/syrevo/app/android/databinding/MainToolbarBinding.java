/*
 * Binds the app_bar_main layout: a RelativeLayout root containing an app bar with toolbar, search,
 * chats and wallet controls, and a child layout that is handed to HomeScreenBinding so it gets its
 * own binding. bind looks up each id through BindingViews.find and passes the results to the
 * constructor by position. Unlike most bindings here, it offers only getRoot, typed as View.
 */
package com.syrevo.app.android.databinding;

import com.syrevo.app.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public final class MainToolbarBinding implements ViewBinding {
    public final AppBarLayout actionBar;
    public final ConstraintLayout clToolbarOptions;
    public final ImageView ivMyChats;
    public final ImageView ivToolbarSearch;
    /**
     * Declared as a LottieAnimationView, so the view with id iv_toolbar_wallet must be of that
     * class, not a plain ImageView.
     */
    public final LottieAnimationView ivToolbarWallet;
    public final ImageView logoAppbar;
    public final HomeScreenBinding mainActivityVpLayout;
    private final RelativeLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvToolbarWallet;

    public MainToolbarBinding(RelativeLayout rootView, AppBarLayout actionBar, ConstraintLayout clToolbarOptions, ImageView ivMyChats, ImageView ivToolbarSearch, LottieAnimationView ivToolbarWallet, ImageView logoAppbar, HomeScreenBinding mainActivityVpLayout, Toolbar toolbar, TextView tvToolbarWallet) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.clToolbarOptions = clToolbarOptions;
        this.ivMyChats = ivMyChats;
        this.ivToolbarSearch = ivToolbarSearch;
        this.ivToolbarWallet = ivToolbarWallet;
        this.logoAppbar = logoAppbar;
        this.mainActivityVpLayout = mainActivityVpLayout;
        this.toolbar = toolbar;
        this.tvToolbarWallet = tvToolbarWallet;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** Looks up the views of app_bar_main (included in activity_main). */
    public static MainToolbarBinding bind(View rootView) {
        // The nested binding is built from the main_activity_vp_layout child during argument
        // evaluation, after the first six lookups and before toolbar and tv_toolbar_wallet.
        // mainActivityVpLayout therefore holds a binding object rather than the child View itself.
        return new MainToolbarBinding((RelativeLayout) rootView, BindingViews.find(rootView, R.id.action_bar),
                BindingViews.find(rootView, R.id.cl_toolbar_options), BindingViews.find(rootView, R.id.iv_myChats),
                BindingViews.find(rootView, R.id.iv_toolbar_search), BindingViews.find(rootView, R.id.iv_toolbar_wallet),
                BindingViews.find(rootView, R.id.logo_appbar),
                HomeScreenBinding.bind(BindingViews.find(rootView, R.id.main_activity_vp_layout)),
                BindingViews.find(rootView, R.id.toolbar), BindingViews.find(rootView, R.id.tv_toolbar_wallet));
    }
}
