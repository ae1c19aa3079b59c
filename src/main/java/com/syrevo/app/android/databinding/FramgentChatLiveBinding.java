/*
 * Binds the views of the framgent_chat_live layout to typed fields so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree from that layout and pass its root to bind,
 * and bind can also be called on a tree inflated elsewhere. bind looks up every required child id
 * in a fixed order and builds the binding only once all of them are found. The first missing id
 * ends the search with a NullPointerException that names that id. The resulting object keeps each
 * found view in a final field for its whole life.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Instances come only from bind, because the constructor is private, so every field is set once a
 * caller holds a binding.
 */
public final class FramgentChatLiveBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftBottomSheet;

  @NonNull
  public final DotsIndicator dotsIndicatorCategory;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final RelativeLayout giftTitleContainer;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final KonfettiView kvHeartAnim;

  @NonNull
  public final LottieAnimationView lavOccasion;

  @NonNull
  public final LottieAnimationView lavOccasionGift;

  @NonNull
  public final ViewPager pagerProductCategory;

  @NonNull
  public final RelativeLayout rlGiftsList;

  @NonNull
  public final RelativeLayout rlLiveCall;

  @NonNull
  public final RelativeLayout rlMessageInput;

  @NonNull
  public final RecyclerView rvLiveMessages;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNewMessages;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView txtCoi;

  @NonNull
  public final TextView txtDakshina;

  @NonNull
  public final TextView txtRecharge;

  @NonNull
  public final TextView txtSend;

  /**
   * Typed as plain View, so the layout may use any view class under view_next; the same holds for
   * viewPrevious.
   */
  @NonNull
  public final View viewNext;

  @NonNull
  public final View viewPrevious;

  /**
   * Many arguments share a type, so their order must match the call in bind one for one; swapping
   * two TextViews or two RelativeLayouts would still compile and bind the wrong views.
   */
  private FramgentChatLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftBottomSheet, @NonNull DotsIndicator dotsIndicatorCategory,
      @NonNull ImageView giftImg, @NonNull RelativeLayout giftTitleContainer,
      @NonNull AppCompatImageView ivCall, @NonNull AppCompatImageView ivChat,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivHeart,
      @NonNull AppCompatImageView ivReport, @NonNull AppCompatImageView ivShare,
      @NonNull KonfettiView kvHeartAnim, @NonNull LottieAnimationView lavOccasion,
      @NonNull LottieAnimationView lavOccasionGift, @NonNull ViewPager pagerProductCategory,
      @NonNull RelativeLayout rlGiftsList, @NonNull RelativeLayout rlLiveCall,
      @NonNull RelativeLayout rlMessageInput, @NonNull RecyclerView rvLiveMessages,
      @NonNull TextView tvMessage, @NonNull TextView tvNewMessages, @NonNull TextView tvPrice,
      @NonNull TextView tvUserType, @NonNull TextView txtCoi, @NonNull TextView txtDakshina,
      @NonNull TextView txtRecharge, @NonNull TextView txtSend, @NonNull View viewNext,
      @NonNull View viewPrevious) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so layout_* attributes on the layout's root are not turned into layout
   * params, and nothing is attached.
   */
  @NonNull
  public static FramgentChatLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static FramgentChatLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout params
    // from parent, and keeps the return value the inflated root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.framgent_chat_live, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding all 28 child ids looked up below.
   */
  @NonNull
  public static FramgentChatLiveBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order listed, so when several ids are absent only the first is reported.
    // For example, with both iv_call and tv_price missing, the search stops at iv_call and
    // tv_price is never checked.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it still names the view that
      // was just searched for.
      id = R.id.cl_gift_bottom_sheet;
      ConstraintLayout clGiftBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clGiftBottomSheet == null) {
        break missingId;
      }

      id = R.id.dots_indicator_category;
      // The lookup's result type follows the variable it is assigned to, so the layout must hold a
      // DotsIndicator under this id; the same applies to each typed lookup below.
      DotsIndicator dotsIndicatorCategory = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicatorCategory == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_title_container;
      RelativeLayout giftTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_call;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_report;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.kv_heart_anim;
      KonfettiView kvHeartAnim = ViewBindings.findChildViewById(rootView, id);
      if (kvHeartAnim == null) {
        break missingId;
      }

      id = R.id.lav_occasion;
      LottieAnimationView lavOccasion = ViewBindings.findChildViewById(rootView, id);
      if (lavOccasion == null) {
        break missingId;
      }

      id = R.id.lav_occasion_gift;
      LottieAnimationView lavOccasionGift = ViewBindings.findChildViewById(rootView, id);
      if (lavOccasionGift == null) {
        break missingId;
      }

      id = R.id.pager_product_category;
      ViewPager pagerProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (pagerProductCategory == null) {
        break missingId;
      }

      id = R.id.rl_gifts_list;
      RelativeLayout rlGiftsList = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftsList == null) {
        break missingId;
      }

      id = R.id.rl_live_call;
      RelativeLayout rlLiveCall = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveCall == null) {
        break missingId;
      }

      id = R.id.rl_message_input;
      RelativeLayout rlMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageInput == null) {
        break missingId;
      }

      id = R.id.rv_live_messages;
      RecyclerView rvLiveMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveMessages == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_new_messages;
      TextView tvNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessages == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.txt_coi;
      TextView txtCoi = ViewBindings.findChildViewById(rootView, id);
      if (txtCoi == null) {
        break missingId;
      }

      id = R.id.txt_dakshina;
      TextView txtDakshina = ViewBindings.findChildViewById(rootView, id);
      if (txtDakshina == null) {
        break missingId;
      }

      id = R.id.txt_recharge;
      TextView txtRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtRecharge == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      id = R.id.view_next;
      View viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      id = R.id.view_previous;
      View viewPrevious = ViewBindings.findChildViewById(rootView, id);
      if (viewPrevious == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout; any other root class fails here with ClassCastException.
      return new FramgentChatLiveBinding((ConstraintLayout) rootView, clGiftBottomSheet,
          dotsIndicatorCategory, giftImg, giftTitleContainer, ivCall, ivChat, ivGift, ivHeart,
          ivReport, ivShare, kvHeartAnim, lavOccasion, lavOccasionGift, pagerProductCategory,
          rlGiftsList, rlLiveCall, rlMessageInput, rvLiveMessages, tvMessage, tvNewMessages, tvPrice,
          tvUserType, txtCoi, txtDakshina, txtRecharge, txtSend, viewNext, viewPrevious);
    }
    // id still holds the failed lookup, and getResourceName turns it into its package:type/entry
    // form, so the message shows the id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown instead of returning null, so callers of inflate and bind never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
