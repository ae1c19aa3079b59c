/*
 * Holds forty-six views of a RelativeLayout-rooted screen as typed public final fields, set once
 * by the constructor and never changed. No bind method is present, so whoever creates it must look
 * up every view and pass them in the constructor's order. getRoot then exposes the root for the
 * ViewBinding interface. Several fields have a declared type that differs from neighbours sharing
 * their prefix, so check the declared type before calling type-specific methods.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import nl.dionsegijn.konfetti.KonfettiView;

public final class TempleBinding implements androidx.viewbinding.ViewBinding {

    private final RelativeLayout rootView;

    public final TextView chadhawaMessageTv;

    public final ConstraintLayout clWallet;

    public final CardView cvFaceView;

    /**
     * fabCoins through fabThali are all declared as plain ImageView.
     */
    public final ImageView fabCoins;

    public final ImageView fabFlower;

    public final ImageView fabMusic;

    public final ImageView fabPrashad;

    public final ImageView fabThali;

    public final HorizontalScrollView hsHeadline;

    public final ImageView ivBack;

    public final ImageView ivBellLeft;

    /**
     * A separate field from ivBellLeft; the constructor fills each one from its own parameter.
     */
    public final ImageView ivBellLeftt;

    public final ImageView ivBellRight;

    public final ImageView ivCenterKheer;

    /**
     * Declared as a LottieAnimationView rather than the ImageView type of the neighbouring iv
     * fields, so it also offers Lottie's animation controls.
     */
    public final LottieAnimationView ivCenterThali;

    public final ImageView ivCoin;

    public final ImageView ivDonationBox;

    public final ImageView ivDonationBoxFront;

    public final ImageView ivGods;

    public final ImageView ivImageLoader;

    /**
     * Declared as a RelativeLayout container, not an image view, so image methods such as
     * setImageResource are not available on it.
     */
    public final RelativeLayout ivMusic;

    public final ImageView ivStopMusic;

    public final ImageView ivTempleTop;

    public final LottieAnimationView ivToolbarWallet;

    public final LottieAnimationView laGate;

    public final LinearLayout llGifts;

    /**
     * llMusic and llWallet are RelativeLayouts; only llGifts is a LinearLayout.
     */
    public final RelativeLayout llMusic;

    public final RelativeLayout llWallet;

    public final ProgressBar progressBarGods;

    public final RelativeLayout rlGods;

    public final RecyclerView rvCommon;

    /**
     * A ViewPager2, unlike rvCommon and rvGodsTwo, which are RecyclerViews, so paging calls such
     * as setCurrentItem apply to it.
     */
    public final ViewPager2 rvGodsBack;

    public final RecyclerView rvGodsTwo;

    /**
     * showCustomViews and showForPooja are two distinct KonfettiView fields, each filled from its
     * own parameter.
     */
    public final KonfettiView showCustomViews;

    public final KonfettiView showForPooja;

    public final TextView tvChadava;

    public final TextView tvCreditBy;

    public final TextView tvFlowers;

    public final TextView tvGiftName;

    public final TextView tvGodName;

    public final TextView tvHeadline;

    public final TextView tvMusic;

    public final TextView tvMusicName;

    public final TextView tvPrashad;

    public final TextView tvThali;

    public final TextView tvToolbarWallet;

    /**
     * There are forty-seven parameters, mostly in runs of the same type, such as the five
     * ImageViews after cvFaceView and the eleven TextViews at the end. A swapped pair therefore
     * still compiles, so the caller must keep this exact order. Nothing is null-checked.
     */
    public TempleBinding(RelativeLayout rootView, TextView chadhawaMessageTv,
            ConstraintLayout clWallet, CardView cvFaceView, ImageView fabCoins, ImageView fabFlower,
            ImageView fabMusic, ImageView fabPrashad, ImageView fabThali,
            HorizontalScrollView hsHeadline, ImageView ivBack, ImageView ivBellLeft,
            ImageView ivBellLeftt, ImageView ivBellRight, ImageView ivCenterKheer,
            LottieAnimationView ivCenterThali, ImageView ivCoin, ImageView ivDonationBox,
            ImageView ivDonationBoxFront, ImageView ivGods, ImageView ivImageLoader,
            RelativeLayout ivMusic, ImageView ivStopMusic, ImageView ivTempleTop,
            LottieAnimationView ivToolbarWallet, LottieAnimationView laGate, LinearLayout llGifts,
            RelativeLayout llMusic, RelativeLayout llWallet, ProgressBar progressBarGods,
            RelativeLayout rlGods, RecyclerView rvCommon, ViewPager2 rvGodsBack,
            RecyclerView rvGodsTwo, KonfettiView showCustomViews, KonfettiView showForPooja,
            TextView tvChadava, TextView tvCreditBy, TextView tvFlowers, TextView tvGiftName,
            TextView tvGodName, TextView tvHeadline, TextView tvMusic, TextView tvMusicName,
            TextView tvPrashad, TextView tvThali, TextView tvToolbarWallet) {
        this.rootView = rootView;
        this.chadhawaMessageTv = chadhawaMessageTv;
        this.clWallet = clWallet;
        this.cvFaceView = cvFaceView;
        this.fabCoins = fabCoins;
        this.fabFlower = fabFlower;
        this.fabMusic = fabMusic;
        this.fabPrashad = fabPrashad;
        this.fabThali = fabThali;
        this.hsHeadline = hsHeadline;
        this.ivBack = ivBack;
        this.ivBellLeft = ivBellLeft;
        this.ivBellLeftt = ivBellLeftt;
        this.ivBellRight = ivBellRight;
        this.ivCenterKheer = ivCenterKheer;
        this.ivCenterThali = ivCenterThali;
        this.ivCoin = ivCoin;
        this.ivDonationBox = ivDonationBox;
        this.ivDonationBoxFront = ivDonationBoxFront;
        this.ivGods = ivGods;
        this.ivImageLoader = ivImageLoader;
        this.ivMusic = ivMusic;
        this.ivStopMusic = ivStopMusic;
        this.ivTempleTop = ivTempleTop;
        this.ivToolbarWallet = ivToolbarWallet;
        this.laGate = laGate;
        this.llGifts = llGifts;
        this.llMusic = llMusic;
        this.llWallet = llWallet;
        this.progressBarGods = progressBarGods;
        this.rlGods = rlGods;
        this.rvCommon = rvCommon;
        this.rvGodsBack = rvGodsBack;
        this.rvGodsTwo = rvGodsTwo;
        this.showCustomViews = showCustomViews;
        this.showForPooja = showForPooja;
        this.tvChadava = tvChadava;
        this.tvCreditBy = tvCreditBy;
        this.tvFlowers = tvFlowers;
        this.tvGiftName = tvGiftName;
        this.tvGodName = tvGodName;
        this.tvHeadline = tvHeadline;
        this.tvMusic = tvMusic;
        this.tvMusicName = tvMusicName;
        this.tvPrashad = tvPrashad;
        this.tvThali = tvThali;
        this.tvToolbarWallet = tvToolbarWallet;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
