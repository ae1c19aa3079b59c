/*
 * Holds typed references to the views of the astrologer profile screen, so callers reach them
 * directly instead of calling findViewById. inflate builds the layout with no parent and passes
 * its root to bind. bind casts that root to CoordinatorLayout, resolves each child id through
 * find, and passes the results by position to the constructor, which only stores them. find is
 * where a lookup fails: an absent id throws with its resource name. After construction the
 * references never change, and getRoot hands back the root to attach.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syrevo.app.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The root is a CoordinatorLayout, and every other field is a child looked up by id and exposed as
 * a public final field. Callers read and change these views in place; the binding keeps no state
 * of its own beyond the references.
 */
public final class AstroProfileBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the view that inflate created and bind cast, and
   * it is the one to attach, since every other field sits beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * SwipeRefreshLayout keeps showing its spinner after a pull until setRefreshing(false) is called
   * on it.
   */
  @NonNull
  public final SwipeRefreshLayout astroProfileSwipe;

  @NonNull
  public final Toolbar astroToolbar;

  @NonNull
  public final AppCompatButton btFollow;

  @NonNull
  public final AppCompatButton btnPersonalConsultation;

  @NonNull
  public final ConstraintLayout clAstroDetail;

  @NonNull
  public final ConstraintLayout clAstroInfo;

  @NonNull
  public final ConstraintLayout clAstroPost;

  @NonNull
  public final ConstraintLayout clCallNow;

  @NonNull
  public final ConstraintLayout clChatNow;

  @NonNull
  public final ConstraintLayout clGiftBottomSheet;

  @NonNull
  public final ConstraintLayout clRatingExper;

  @NonNull
  public final ConstraintLayout clRatingExperIn;

  @NonNull
  public final ConstraintLayout clRecommencedView;

  @NonNull
  public final ConstraintLayout clVideoNow;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final CardView cvPersonalConsultation;

  @NonNull
  public final DotsIndicator dotsIndicatorCategory;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final RelativeLayout giftTitleContainer;

  /**
   * A ConstraintLayout Group. Setting its visibility applies that visibility to every view it
   * references, so a referenced view that is hidden or shown on its own can be overridden the next
   * time the group applies its visibility.
   */
  @NonNull
  public final Group groupOrderTypeButtons;

  /**
   * Same Group behaviour as groupOrderTypeButtons, applied to the views this group references.
   */
  @NonNull
  public final Group groupReview;

  /**
   * Typed as a plain View, as are hrViewOrder and the vw fields, so only View-level calls such as
   * visibility or background are available without a cast.
   */
  @NonNull
  public final View hrViewGift;

  @NonNull
  public final View hrViewOrder;

  @NonNull
  public final AppCompatImageView icLeftArrowPf;

  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final CircleImageView ivAstroProfileSmall;

  @NonNull
  public final ImageView ivClosePc;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final AppCompatImageView ivShareProfile;

  @NonNull
  public final LottieAnimationView lavGift;

  @NonNull
  public final LottieAnimationView lavNoPosts;

  @NonNull
  public final LottieAnimationView lavNotify;

  @NonNull
  public final LottieAnimationView lavOrderRequest;

  @NonNull
  public final LinearLayoutCompat llcButtons;

  /**
   * Typed as RecyclerView, so it is driven by a RecyclerView adapter and layout manager.
   */
  @NonNull
  public final RecyclerView pagerProductCategory;

  @NonNull
  public final RadioButton rbInfo;

  @NonNull
  public final RadioButton rbPost;

  /**
   * A RatingBar, unlike rbInfo and rbPost, which are RadioButtons despite the shared prefix. Its
   * value is read and set as a float rating.
   */
  @NonNull
  public final RatingBar rbReview;

  @NonNull
  public final RadioGroup rgInfoPost;

  @NonNull
  public final RecyclerView rvExpertises;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final RecyclerView rvSkills;

  @NonNull
  public final ConstraintLayout sendGiftCl;

  /**
   * A ShapeableImageView, separate from the CircleImageView fields. Its corners come from a
   * ShapeAppearanceModel rather than from a fixed circle.
   */
  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView tvAstroAbout;

  @NonNull
  public final TextView tvAstroDesc;

  @NonNull
  public final TextView tvAstroExpertise;

  @NonNull
  public final TextView tvAstroName;

  /**
   * Declared AppCompatTextView, as is tvTitle. If the view under this id is some other class, bind
   * throws ClassCastException when it passes the result of find here, not the NullPointerException
   * that find throws.
   */
  @NonNull
  public final AppCompatTextView tvAstroNameTitle;

  @NonNull
  public final TextView tvAstroSkills;

  @NonNull
  public final TextView tvAverageRating;

  @NonNull
  public final TextView tvCallJoinQueue;

  @NonNull
  public final TextView tvCallNow;

  @NonNull
  public final TextView tvCallOnlineTime;

  @NonNull
  public final TextView tvChatJoinQueue;

  @NonNull
  public final TextView tvChatNow;

  @NonNull
  public final TextView tvChatOnlineTime;

  @NonNull
  public final TextView tvEmergencyCall;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLiveBusy;

  @NonNull
  public final TextView tvNoPosts;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvRecommendMessage;

  @NonNull
  public final TextView tvRecommendPercent;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvStatusMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTotalReviews;

  @NonNull
  public final TextView tvVideoCallNow;

  @NonNull
  public final TextView tvVideoOnlineTime;

  @NonNull
  public final TextView tvViewAllPosts;

  @NonNull
  public final TextView tvViewAllReviews;

  @NonNull
  public final TextView tvWaitTime;

  @NonNull
  public final TextView txtCoi;

  @NonNull
  public final TextView txtDakshina;

  @NonNull
  public final TextView txtRecharge;

  @NonNull
  public final TextView txtSend;

  @NonNull
  public final View vwBlank;

  @NonNull
  public final View vwExper;

  @NonNull
  public final View vwFollowers;

  @NonNull
  public final View vwLineRecommended;

  @NonNull
  public final View vwRating;

  public AstroProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull SwipeRefreshLayout astroProfileSwipe, @NonNull Toolbar astroToolbar,
      @NonNull AppCompatButton btFollow, @NonNull AppCompatButton btnPersonalConsultation,
      @NonNull ConstraintLayout clAstroDetail, @NonNull ConstraintLayout clAstroInfo,
      @NonNull ConstraintLayout clAstroPost, @NonNull ConstraintLayout clCallNow,
      @NonNull ConstraintLayout clChatNow, @NonNull ConstraintLayout clGiftBottomSheet,
      @NonNull ConstraintLayout clRatingExper, @NonNull ConstraintLayout clRatingExperIn,
      @NonNull ConstraintLayout clRecommencedView, @NonNull ConstraintLayout clVideoNow,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CardView cvButtons,
      @NonNull CardView cvPersonalConsultation, @NonNull DotsIndicator dotsIndicatorCategory,
      @NonNull ImageView giftImg, @NonNull RelativeLayout giftTitleContainer,
      @NonNull Group groupOrderTypeButtons, @NonNull Group groupReview, @NonNull View hrViewGift,
      @NonNull View hrViewOrder, @NonNull AppCompatImageView icLeftArrowPf,
      @NonNull CircleImageView ivAstroProfile, @NonNull CircleImageView ivAstroProfileSmall,
      @NonNull ImageView ivClosePc, @NonNull ImageView ivLike,
      @NonNull AppCompatImageView ivShareProfile, @NonNull LottieAnimationView lavGift,
      @NonNull LottieAnimationView lavNoPosts, @NonNull LottieAnimationView lavNotify,
      @NonNull LottieAnimationView lavOrderRequest, @NonNull LinearLayoutCompat llcButtons,
      @NonNull RecyclerView pagerProductCategory, @NonNull RadioButton rbInfo,
      @NonNull RadioButton rbPost, @NonNull RatingBar rbReview, @NonNull RadioGroup rgInfoPost,
      @NonNull RecyclerView rvExpertises, @NonNull RecyclerView rvGallery,
      @NonNull RecyclerView rvPosts, @NonNull RecyclerView rvReviews,
      @NonNull RecyclerView rvSkills, @NonNull ConstraintLayout sendGiftCl,
      @NonNull ShapeableImageView shapeableImageView, @NonNull TextView tvAstroAbout,
      @NonNull TextView tvAstroDesc, @NonNull TextView tvAstroExpertise,
      @NonNull TextView tvAstroName, @NonNull AppCompatTextView tvAstroNameTitle,
      @NonNull TextView tvAstroSkills, @NonNull TextView tvAverageRating,
      @NonNull TextView tvCallJoinQueue, @NonNull TextView tvCallNow,
      @NonNull TextView tvCallOnlineTime, @NonNull TextView tvChatJoinQueue,
      @NonNull TextView tvChatNow, @NonNull TextView tvChatOnlineTime,
      @NonNull TextView tvEmergencyCall, @NonNull TextView tvExperience,
      @NonNull TextView tvFollowers, @NonNull TextView tvGallery, @NonNull TextView tvLanguage,
      @NonNull TextView tvLiveBusy, @NonNull TextView tvNoPosts, @NonNull TextView tvNotify,
      @NonNull TextView tvOrders, @NonNull TextView tvRating, @NonNull TextView tvReadMore,
      @NonNull TextView tvRecommendMessage, @NonNull TextView tvRecommendPercent,
      @NonNull TextView tvReview, @NonNull TextView tvSendName, @NonNull TextView tvStatusMessage,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTotalReviews,
      @NonNull TextView tvVideoCallNow, @NonNull TextView tvVideoOnlineTime,
      @NonNull TextView tvViewAllPosts, @NonNull TextView tvViewAllReviews,
      @NonNull TextView tvWaitTime, @NonNull TextView txtCoi, @NonNull TextView txtDakshina,
      @NonNull TextView txtRecharge, @NonNull TextView txtSend, @NonNull View vwBlank,
      @NonNull View vwExper, @NonNull View vwFollowers, @NonNull View vwLineRecommended,
      @NonNull View vwRating) {
    // rootView has no lookup of its own: it is the view that bind received and cast, and every
    // other argument was found beneath it.
    this.rootView = rootView;
    this.appBar = appBar;
    this.astroProfileSwipe = astroProfileSwipe;
    this.astroToolbar = astroToolbar;
    this.btFollow = btFollow;
    this.btnPersonalConsultation = btnPersonalConsultation;
    this.clAstroDetail = clAstroDetail;
    this.clAstroInfo = clAstroInfo;
    this.clAstroPost = clAstroPost;
    this.clCallNow = clCallNow;
    this.clChatNow = clChatNow;
    this.clGiftBottomSheet = clGiftBottomSheet;
    this.clRatingExper = clRatingExper;
    this.clRatingExperIn = clRatingExperIn;
    this.clRecommencedView = clRecommencedView;
    this.clVideoNow = clVideoNow;
    this.collapsingToolbar = collapsingToolbar;
    this.cvButtons = cvButtons;
    this.cvPersonalConsultation = cvPersonalConsultation;
    this.dotsIndicatorCategory = dotsIndicatorCategory;
    this.giftImg = giftImg;
    this.giftTitleContainer = giftTitleContainer;
    this.groupOrderTypeButtons = groupOrderTypeButtons;
    this.groupReview = groupReview;
    this.hrViewGift = hrViewGift;
    this.hrViewOrder = hrViewOrder;
    this.icLeftArrowPf = icLeftArrowPf;
    this.ivAstroProfile = ivAstroProfile;
    this.ivAstroProfileSmall = ivAstroProfileSmall;
    this.ivClosePc = ivClosePc;
    this.ivLike = ivLike;
    this.ivShareProfile = ivShareProfile;
    this.lavGift = lavGift;
    this.lavNoPosts = lavNoPosts;
    this.lavNotify = lavNotify;
    this.lavOrderRequest = lavOrderRequest;
    this.llcButtons = llcButtons;
    this.pagerProductCategory = pagerProductCategory;
    this.rbInfo = rbInfo;
    this.rbPost = rbPost;
    this.rbReview = rbReview;
    this.rgInfoPost = rgInfoPost;
    this.rvExpertises = rvExpertises;
    this.rvGallery = rvGallery;
    this.rvPosts = rvPosts;
    this.rvReviews = rvReviews;
    this.rvSkills = rvSkills;
    this.sendGiftCl = sendGiftCl;
    this.shapeableImageView = shapeableImageView;
    this.tvAstroAbout = tvAstroAbout;
    this.tvAstroDesc = tvAstroDesc;
    this.tvAstroExpertise = tvAstroExpertise;
    this.tvAstroName = tvAstroName;
    this.tvAstroNameTitle = tvAstroNameTitle;
    this.tvAstroSkills = tvAstroSkills;
    this.tvAverageRating = tvAverageRating;
    this.tvCallJoinQueue = tvCallJoinQueue;
    this.tvCallNow = tvCallNow;
    this.tvCallOnlineTime = tvCallOnlineTime;
    this.tvChatJoinQueue = tvChatJoinQueue;
    this.tvChatNow = tvChatNow;
    this.tvChatOnlineTime = tvChatOnlineTime;
    this.tvEmergencyCall = tvEmergencyCall;
    this.tvExperience = tvExperience;
    this.tvFollowers = tvFollowers;
    this.tvGallery = tvGallery;
    this.tvLanguage = tvLanguage;
    this.tvLiveBusy = tvLiveBusy;
    this.tvNoPosts = tvNoPosts;
    this.tvNotify = tvNotify;
    this.tvOrders = tvOrders;
    this.tvRating = tvRating;
    this.tvReadMore = tvReadMore;
    this.tvRecommendMessage = tvRecommendMessage;
    this.tvRecommendPercent = tvRecommendPercent;
    this.tvReview = tvReview;
    this.tvSendName = tvSendName;
    this.tvStatusMessage = tvStatusMessage;
    this.tvTitle = tvTitle;
    this.tvTotalReviews = tvTotalReviews;
    this.tvVideoCallNow = tvVideoCallNow;
    this.tvVideoOnlineTime = tvVideoOnlineTime;
    this.tvViewAllPosts = tvViewAllPosts;
    this.tvViewAllReviews = tvViewAllReviews;
    this.tvWaitTime = tvWaitTime;
    this.txtCoi = txtCoi;
    this.txtDakshina = txtDakshina;
    this.txtRecharge = txtRecharge;
    this.txtSend = txtSend;
    this.vwBlank = vwBlank;
    this.vwExper = vwExper;
    this.vwFollowers = vwFollowers;
    this.vwLineRecommended = vwLineRecommended;
    this.vwRating = vwRating;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get CoordinatorLayout
   * methods without a cast. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_astrologer_details (the layout written for this binding) and binds it.
   */
  @NonNull
  public static AstroProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into LayoutParams, and
    // the false attach flag has no effect. The caller attaches the returned getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_astrologer_details, null, false));
  }

  /**
   * Looks every view up by the id its field is named after; the first one missing fails with its
   * resource name, and a root that is not a CoordinatorLayout fails the cast.
   */
  @NonNull
  public static AstroProfileBinding bind(@NonNull View rootView) {
    // The cast is the first argument, so Java evaluates it before any find runs. The type of each
    // find is inferred from its constructor parameter, so an id whose view has a different class
    // throws ClassCastException here. The rvPosts id is camelCase while the others are snake_case,
    // so renaming it in the layout means changing it here too.
    return new AstroProfileBinding((CoordinatorLayout) rootView,
        find(rootView, R.id.app_bar), find(rootView, R.id.astro_profile_swipe),
        find(rootView, R.id.astro_toolbar), find(rootView, R.id.bt_follow),
        find(rootView, R.id.btn_personal_consultation), find(rootView, R.id.cl_astro_detail),
        find(rootView, R.id.cl_astro_info), find(rootView, R.id.cl_astro_post),
        find(rootView, R.id.cl_call_now), find(rootView, R.id.cl_chat_now),
        find(rootView, R.id.cl_gift_bottom_sheet), find(rootView, R.id.cl_rating_exper),
        find(rootView, R.id.cl_rating_exper_in), find(rootView, R.id.cl_recommenced_view),
        find(rootView, R.id.cl_video_now), find(rootView, R.id.collapsing_toolbar),
        find(rootView, R.id.cv_buttons), find(rootView, R.id.cv_personal_consultation),
        find(rootView, R.id.dots_indicator_category), find(rootView, R.id.gift_img),
        find(rootView, R.id.gift_title_container), find(rootView, R.id.group_order_type_buttons),
        find(rootView, R.id.group_review), find(rootView, R.id.hr_view_gift),
        find(rootView, R.id.hr_view_order), find(rootView, R.id.ic_left_arrow_pf),
        find(rootView, R.id.iv_astro_profile), find(rootView, R.id.iv_astro_profile_small),
        find(rootView, R.id.iv_close_pc), find(rootView, R.id.iv_like),
        find(rootView, R.id.iv_share_profile), find(rootView, R.id.lav_gift),
        find(rootView, R.id.lav_no_posts), find(rootView, R.id.lav_notify),
        find(rootView, R.id.lav_order_request), find(rootView, R.id.llc_buttons),
        find(rootView, R.id.pager_product_category), find(rootView, R.id.rb_info),
        find(rootView, R.id.rb_post), find(rootView, R.id.rb_review),
        find(rootView, R.id.rg_info_post), find(rootView, R.id.rv_expertises),
        find(rootView, R.id.rv_gallery), find(rootView, R.id.rvPosts),
        find(rootView, R.id.rv_reviews), find(rootView, R.id.rv_skills),
        find(rootView, R.id.send_gift_cl), find(rootView, R.id.shapeable_image_view),
        find(rootView, R.id.tv_astro_about), find(rootView, R.id.tv_astro_desc),
        find(rootView, R.id.tv_astro_expertise), find(rootView, R.id.tv_astro_name),
        find(rootView, R.id.tv_astro_name_title), find(rootView, R.id.tv_astro_skills),
        find(rootView, R.id.tv_average_rating), find(rootView, R.id.tv_call_join_queue),
        find(rootView, R.id.tv_call_now), find(rootView, R.id.tv_call_online_time),
        find(rootView, R.id.tv_chat_join_queue), find(rootView, R.id.tv_chat_now),
        find(rootView, R.id.tv_chat_online_time), find(rootView, R.id.tv_emergency_call),
        find(rootView, R.id.tv_experience), find(rootView, R.id.tv_followers),
        find(rootView, R.id.tv_gallery), find(rootView, R.id.tv_language),
        find(rootView, R.id.tv_live_busy), find(rootView, R.id.tv_no_posts),
        find(rootView, R.id.tv_notify), find(rootView, R.id.tv_orders),
        find(rootView, R.id.tv_rating), find(rootView, R.id.tv_read_more),
        find(rootView, R.id.tv_recommend_message), find(rootView, R.id.tv_recommend_percent),
        find(rootView, R.id.tv_review), find(rootView, R.id.tv_send_name),
        find(rootView, R.id.tv_status_message), find(rootView, R.id.tv_title),
        find(rootView, R.id.tv_total_reviews), find(rootView, R.id.tv_video_call_now),
        find(rootView, R.id.tv_video_online_time), find(rootView, R.id.tv_view_all_posts),
        find(rootView, R.id.tv_view_all_reviews), find(rootView, R.id.tv_wait_time),
        find(rootView, R.id.txt_coi), find(rootView, R.id.txt_dakshina),
        find(rootView, R.id.txt_recharge), find(rootView, R.id.txt_send),
        find(rootView, R.id.vw_blank), find(rootView, R.id.vw_exper),
        find(rootView, R.id.vw_followers), find(rootView, R.id.vw_line_recommended),
        find(rootView, R.id.vw_rating));
  }

  /**
   * Generic over the view type so one helper serves every field. The result is unchecked inside
   * this method and is cast at each call site in bind. ViewBindings.findChildViewById looks the id
   * up beneath rootView and returns null when it is absent.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName returns the package:type/entry form. A missing R.id.vw_blank, for example,
      // reports "Missing required view with ID: <package>:id/vw_blank", which names the id the
      // layout must contain.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
