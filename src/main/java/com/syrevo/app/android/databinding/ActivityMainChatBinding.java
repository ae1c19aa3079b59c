/*
 * Connects the views of the activity_main_chat layout to typed fields, so other code can reach
 * them without doing its own lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required child id in a fixed order and calls the private
 * constructor only after all of them are found, so an instance exists only when every view is
 * present. A missing id makes bind throw a NullPointerException that names the first absent view.
 * The fields are final and set once, so the binding holds references and keeps no other state.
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

public final class ActivityMainChatBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind casts the view it receives to RelativeLayout only
   * after every child lookup has succeeded, so a layout with a different root type fails at that
   * point with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below points at one child of the root, matched by the id named in bind. The
   * declared type is the type bind casts the found view to, so the layout must give that id a view
   * of this type or a subclass.
   */
  @NonNull
  public final AppCompatImageView callLiveBtn;

  @NonNull
  public final AppCompatImageView chatIcn;

  @NonNull
  public final ConstraintLayout clOcassionAnim;

  @NonNull
  public final ConstraintLayout constraintChat;

  @NonNull
  public final DotsIndicator dotsIndicatorCategory;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final RelativeLayout giftLayoutOutScreen;

  @NonNull
  public final RelativeLayout giftTitleContainer;

  @NonNull
  public final TextView input;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LottieAnimationView lavOcassion;

  @NonNull
  public final LottieAnimationView lavOcassionGift;

  @NonNull
  public final RecyclerView listOfMessages;

  @NonNull
  public final ViewPager pagerProductCategory;

  @NonNull
  public final RelativeLayout rlCallLiveBtn;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlNewMsg;

  @NonNull
  public final TextView tvOcassion;

  @NonNull
  public final TextView tvPriceTime;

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

  @NonNull
  public final KonfettiView viewKonfett;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind calls it only
   * after every lookup has returned a non-null view, which is what makes the NonNull marks on
   * these parameters hold.
   */
  private ActivityMainChatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView callLiveBtn, @NonNull AppCompatImageView chatIcn,
      @NonNull ConstraintLayout clOcassionAnim, @NonNull ConstraintLayout constraintChat,
      @NonNull DotsIndicator dotsIndicatorCategory, @NonNull ImageView giftImg,
      @NonNull ConstraintLayout giftLayout, @NonNull RelativeLayout giftLayoutOutScreen,
      @NonNull RelativeLayout giftTitleContainer, @NonNull TextView input,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivHeart,
      @NonNull AppCompatImageView ivReport, @NonNull AppCompatImageView ivShare,
      @NonNull LottieAnimationView lavOcassion, @NonNull LottieAnimationView lavOcassionGift,
      @NonNull RecyclerView listOfMessages, @NonNull ViewPager pagerProductCategory,
      @NonNull RelativeLayout rlCallLiveBtn, @NonNull RelativeLayout rlInput,
      @NonNull RelativeLayout rlNewMsg, @NonNull TextView tvOcassion,
      @NonNull TextView tvPriceTime, @NonNull TextView tvUserType, @NonNull TextView txtCoi,
      @NonNull TextView txtDakshina, @NonNull TextView txtRecharge, @NonNull TextView txtSend,
      @NonNull KonfettiView viewKonfett) {
    this.rootView = rootView;
    this.callLiveBtn = callLiveBtn;
    this.chatIcn = chatIcn;
    this.clOcassionAnim = clOcassionAnim;
    this.constraintChat = constraintChat;
    this.dotsIndicatorCategory = dotsIndicatorCategory;
    this.giftImg = giftImg;
    this.giftLayout = giftLayout;
    this.giftLayoutOutScreen = giftLayoutOutScreen;
    this.giftTitleContainer = giftTitleContainer;
    this.input = input;
    this.ivGift = ivGift;
    this.ivHeart = ivHeart;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.lavOcassion = lavOcassion;
    this.lavOcassionGift = lavOcassionGift;
    this.listOfMessages = listOfMessages;
    this.pagerProductCategory = pagerProductCategory;
    this.rlCallLiveBtn = rlCallLiveBtn;
    this.rlInput = rlInput;
    this.rlNewMsg = rlNewMsg;
    this.tvOcassion = tvOcassion;
    this.tvPriceTime = tvPriceTime;
    this.tvUserType = tvUserType;
    this.txtCoi = txtCoi;
    this.txtDakshina = txtDakshina;
    this.txtRecharge = txtRecharge;
    this.txtSend = txtSend;
    this.viewKonfett = viewKonfett;
  }

  /**
   * Returns the RelativeLayout passed to the constructor, narrowed from View so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent, so it carries no LayoutParams derived from one, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can derive the root's LayoutParams from it, but
    // attaching is always false here and done by the addView below. That keeps the returned view
    // the inflated root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_main_chat, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child id is missing, bind throws here, and by then the root has already been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityMainChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves id holding the view that was not
      // found. For example, if chat_icn is absent: call_live_btn is found, id becomes
      // R.id.chat_icn, that lookup returns null, and control jumps past the block with that id.
      // Later views that are also missing are never reported.
      id = R.id.call_live_btn;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns the match
      // cast to the declared type, or null when no view has the id.
      AppCompatImageView callLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (callLiveBtn == null) {
        break missingId;
      }

      id = R.id.chat_icn;
      AppCompatImageView chatIcn = ViewBindings.findChildViewById(rootView, id);
      if (chatIcn == null) {
        break missingId;
      }

      id = R.id.cl_ocassion_anim;
      ConstraintLayout clOcassionAnim = ViewBindings.findChildViewById(rootView, id);
      if (clOcassionAnim == null) {
        break missingId;
      }

      id = R.id.constraintChat;
      ConstraintLayout constraintChat = ViewBindings.findChildViewById(rootView, id);
      if (constraintChat == null) {
        break missingId;
      }

      id = R.id.dots_indicator_category;
      DotsIndicator dotsIndicatorCategory = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicatorCategory == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_layout_out_screen;
      RelativeLayout giftLayoutOutScreen = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutOutScreen == null) {
        break missingId;
      }

      id = R.id.gift_title_container;
      RelativeLayout giftTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleContainer == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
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

      id = R.id.lav_ocassion;
      LottieAnimationView lavOcassion = ViewBindings.findChildViewById(rootView, id);
      if (lavOcassion == null) {
        break missingId;
      }

      id = R.id.lav_ocassion_gift;
      LottieAnimationView lavOcassionGift = ViewBindings.findChildViewById(rootView, id);
      if (lavOcassionGift == null) {
        break missingId;
      }

      id = R.id.list_of_messages;
      RecyclerView listOfMessages = ViewBindings.findChildViewById(rootView, id);
      if (listOfMessages == null) {
        break missingId;
      }

      id = R.id.pager_product_category;
      ViewPager pagerProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (pagerProductCategory == null) {
        break missingId;
      }

      id = R.id.rlCallLiveBtn;
      RelativeLayout rlCallLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlCallLiveBtn == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rlNewMsg;
      RelativeLayout rlNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlNewMsg == null) {
        break missingId;
      }

      id = R.id.tv_ocassion;
      TextView tvOcassion = ViewBindings.findChildViewById(rootView, id);
      if (tvOcassion == null) {
        break missingId;
      }

      id = R.id.tvPriceTime;
      TextView tvPriceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTime == null) {
        break missingId;
      }

      id = R.id.tvUserType;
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

      id = R.id.viewKonfett;
      KonfettiView viewKonfett = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfett == null) {
        break missingId;
      }

      // This is reached only when all 29 lookups returned a view. The cast of rootView happens
      // here, so it is checked last.
      return new ActivityMainChatBinding((RelativeLayout) rootView, callLiveBtn, chatIcn,
          clOcassionAnim, constraintChat, dotsIndicatorCategory, giftImg, giftLayout,
          giftLayoutOutScreen, giftTitleContainer, input, ivGift, ivHeart, ivReport, ivShare,
          lavOcassion, lavOcassionGift, listOfMessages, pagerProductCategory, rlCallLiveBtn,
          rlInput, rlNewMsg, tvOcassion, tvPriceTime, tvUserType, txtCoi, txtDakshina, txtRecharge,
          txtSend, viewKonfett);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message ends with something like id/chat_icn. The local variable can share the label's name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces when bind runs, rather than later as a null field at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
