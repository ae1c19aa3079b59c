package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binding for the live-stream screen: 28 final view fields plus the root. Many share a type (six
 * AppCompatImageViews, four RelativeLayouts, eight TextViews), so a swapped constructor argument
 * still compiles.
 */
public final class LiveStreamBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout clGiftBottomSheet;

    public final DotsIndicator dotsIndicatorCategory;

    public final ImageView giftImg;

    public final RelativeLayout giftTitleContainer;

    public final AppCompatImageView ivCall;

    public final AppCompatImageView ivChat;

    public final AppCompatImageView ivGift;

    public final AppCompatImageView ivHeart;

    public final AppCompatImageView ivReport;

    public final AppCompatImageView ivShare;

    public final KonfettiView kvHeartAnim;

    public final LottieAnimationView lavOccasion;

    public final LottieAnimationView lavOccasionGift;

    /**
     * Declared as a RecyclerView, not a pager type, so only the RecyclerView API is available on
     * it.
     */
    public final RecyclerView pagerProductCategory;

    public final RelativeLayout rlGiftsList;

    public final RelativeLayout rlLiveCall;

    public final RelativeLayout rlMessageInput;

    public final RecyclerView rvLiveMessages;

    public final TextView tvMessage;

    public final TextView tvNewMessages;

    public final TextView tvPrice;

    public final TextView tvUserType;

    public final TextView txtCoi;

    public final TextView txtDakshina;

    public final TextView txtRecharge;

    public final TextView txtSend;

    /**
     * viewNext and viewPrevious are plain Views, so only generic View members such as visibility
     * and click listeners apply.
     */
    public final View viewNext;

    public final View viewPrevious;

    /**
     * Arguments map to fields by position, not by name, and are stored with no null checks.
     */
    public LiveStreamBinding(ConstraintLayout rootView, ConstraintLayout clGiftBottomSheet,
            DotsIndicator dotsIndicatorCategory, ImageView giftImg,
            RelativeLayout giftTitleContainer, AppCompatImageView ivCall, AppCompatImageView ivChat,
            AppCompatImageView ivGift, AppCompatImageView ivHeart, AppCompatImageView ivReport,
            AppCompatImageView ivShare, KonfettiView kvHeartAnim, LottieAnimationView lavOccasion,
            LottieAnimationView lavOccasionGift, RecyclerView pagerProductCategory,
            RelativeLayout rlGiftsList, RelativeLayout rlLiveCall, RelativeLayout rlMessageInput,
            RecyclerView rvLiveMessages, TextView tvMessage, TextView tvNewMessages,
            TextView tvPrice, TextView tvUserType, TextView txtCoi, TextView txtDakshina,
            TextView txtRecharge, TextView txtSend, View viewNext, View viewPrevious) {
        this.rootView = rootView;
        this.clGiftBottomSheet = clGiftBottomSheet;
        this.dotsIndicatorCategory = dotsIndicatorCategory;
        this.giftImg = giftImg;
        this.giftTitleContainer = giftTitleContainer;
        this.ivCall = ivCall;
        this.ivChat = ivChat;
        this.ivGift = ivGift;
        this.ivHeart = ivHeart;
        this.ivReport = ivReport;
        this.ivShare = ivShare;
        this.kvHeartAnim = kvHeartAnim;
        this.lavOccasion = lavOccasion;
        this.lavOccasionGift = lavOccasionGift;
        this.pagerProductCategory = pagerProductCategory;
        this.rlGiftsList = rlGiftsList;
        this.rlLiveCall = rlLiveCall;
        this.rlMessageInput = rlMessageInput;
        this.rvLiveMessages = rvLiveMessages;
        this.tvMessage = tvMessage;
        this.tvNewMessages = tvNewMessages;
        this.tvPrice = tvPrice;
        this.tvUserType = tvUserType;
        this.txtCoi = txtCoi;
        this.txtDakshina = txtDakshina;
        this.txtRecharge = txtRecharge;
        this.txtSend = txtSend;
        this.viewNext = viewNext;
        this.viewPrevious = viewPrevious;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
