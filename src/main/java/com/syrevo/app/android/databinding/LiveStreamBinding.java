/*
 * Holds twenty-eight views of a ConstraintLayout-rooted screen in typed public final fields. bind
 * builds it from an inflated root by looking up each ID in a fixed order and casting each result
 * to the type of the matching constructor parameter. The constructor on its own just stores
 * whatever views it is given. Once built, the fields never change, and getRoot and getRootView
 * return the same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import nl.dionsegijn.konfetti.KonfettiView;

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
     * Typed as a RecyclerView, so pager methods are not available on it.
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
     * viewNext and viewPrevious are plain Views, and bind passes them uncast.
     */
    public final View viewNext;

    public final View viewPrevious;

    /**
     * Stores its arguments without null checks. Unlike bind, it does not confirm that any view
     * exists, so a caller building it directly is responsible for that.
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

    /**
     * Binds framgent_chat_live (the live chat fragment's layout). A missing view throws, naming
     * it, as generated bindings do.
     */
    public static LiveStreamBinding bind(View rootView) {
        // Index i of this array must line up with argument i+1 of the constructor call below,
        // because the casts there pick views by position. Adding, removing or reordering an ID
        // means shifting every later index in that call. For example, R.id.tv_price is ids[20], so
        // v[20] is cast to TextView and lands in tvPrice.
        int[] ids = {R.id.cl_gift_bottom_sheet, R.id.dots_indicator_category, R.id.gift_img, R.id.gift_title_container,
                R.id.iv_call, R.id.iv_chat, R.id.iv_gift, R.id.iv_heart, R.id.iv_report, R.id.iv_share, R.id.kv_heart_anim,
                R.id.lav_occasion, R.id.lav_occasion_gift, R.id.pager_product_category, R.id.rl_gifts_list, R.id.rl_live_call,
                R.id.rl_message_input, R.id.rv_live_messages, R.id.tv_message, R.id.tv_new_messages, R.id.tv_price,
                R.id.tv_user_type, R.id.txt_coi, R.id.txt_dakshina, R.id.txt_recharge, R.id.txt_send, R.id.view_next,
                R.id.view_previous};
        // Sized from ids so the two arrays always have the same length, 28 here.
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the views under rootView for the ID and returns null when
            // none matches.
            v[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first absent ID stops the loop, so later IDs are never looked up and no binding
            // is returned. getResourceName turns the int into the full resource name for the
            // message.
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout,
        // and each element cast does the same if a view with a matching ID has another type. The
        // last two elements need no cast because those parameters take a plain View.
        return new LiveStreamBinding((ConstraintLayout) rootView, (ConstraintLayout) v[0], (DotsIndicator) v[1],
                (ImageView) v[2], (RelativeLayout) v[3], (AppCompatImageView) v[4], (AppCompatImageView) v[5],
                (AppCompatImageView) v[6], (AppCompatImageView) v[7], (AppCompatImageView) v[8], (AppCompatImageView) v[9],
                (KonfettiView) v[10], (LottieAnimationView) v[11], (LottieAnimationView) v[12], (RecyclerView) v[13],
                (RelativeLayout) v[14], (RelativeLayout) v[15], (RelativeLayout) v[16], (RecyclerView) v[17],
                (TextView) v[18], (TextView) v[19], (TextView) v[20], (TextView) v[21], (TextView) v[22],
                (TextView) v[23], (TextView) v[24], (TextView) v[25], v[26], v[27]);
    }
}
