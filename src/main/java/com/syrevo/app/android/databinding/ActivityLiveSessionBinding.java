/*
 * Collects typed references to the views of the live-session screen: the video grid, call and gift
 * controls, user lists, counters and message labels. Instances come only from `bind`, reached
 * directly or through either `inflate` overload, which inflates `activity_live_session` first.
 * `bind` looks up thirty-three required views in a fixed order and wraps the included profile
 * layout in its own binding. It throws on the first view it cannot find, so a constructed object
 * never holds a null field. The root view has to be a `ConstraintLayout`, because `bind` casts it
 * before construction.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ui.VideoGridContainer;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLiveSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityMainLiveBinding astroProfileDetails;

  @NonNull
  public final Group astroProfileDetailsGroup;

  @NonNull
  public final FrameLayout chatLayout;

  @NonNull
  public final ConstraintLayout clAstroDetail;

  /**
   * Because this field is typed as `CircleImageView`, `iv_astro_profile` in the layout must be
   * that class or a subclass. Otherwise the typed lookup in `bind` fails with a
   * `ClassCastException` rather than the missing-view message.
   */
  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final ImageView ivEndCall;

  /**
   * This is the only image field typed as `AppCompatImageView`, and the same rule applies: the
   * layout's `iv_follow` must be of that class.
   */
  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final ImageView ivLeaveLive;

  @NonNull
  public final ImageView ivMuteCall;

  @NonNull
  public final ImageView ivOtherGift;

  @NonNull
  public final ImageView ivOwnGift;

  @NonNull
  public final ImageView ivTotalGifts;

  @NonNull
  public final ImageView ivTotalUsers;

  @NonNull
  public final LinearLayout liveDots;

  @NonNull
  public final Group liveSessionDetailsUiGroup;

  @NonNull
  public final ConstraintLayout liveSessionUi;

  @NonNull
  public final Group liveSessionUiGroup;

  @NonNull
  public final VideoGridContainer liveVideoGridLayout;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlLiveCallUsers;

  @NonNull
  public final RelativeLayout rlOtherAnim;

  @NonNull
  public final RelativeLayout rlOwnAnim;

  @NonNull
  public final RelativeLayout rlTotalGifts;

  @NonNull
  public final RelativeLayout rlTotalUsers;

  @NonNull
  public final RecyclerView rvLiveCallUsers;

  @NonNull
  public final RecyclerView rvUserImages;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOtherMessage;

  @NonNull
  public final TextView tvOwnMessage;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTotalGifts;

  @NonNull
  public final TextView tvTotalUsers;

  /**
   * The constructor is private, so instances can only be built inside `bind` after every lookup
   * has passed. The parameter order matches the field order and the argument list in `bind`, so
   * adding a view means changing all three together.
   */
  private ActivityLiveSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityMainLiveBinding astroProfileDetails,
      @NonNull Group astroProfileDetailsGroup, @NonNull FrameLayout chatLayout,
      @NonNull ConstraintLayout clAstroDetail, @NonNull CircleImageView ivAstroProfile,
      @NonNull ImageView ivEndCall, @NonNull AppCompatImageView ivFollow,
      @NonNull ImageView ivLeaveLive, @NonNull ImageView ivMuteCall,
      @NonNull ImageView ivOtherGift, @NonNull ImageView ivOwnGift, @NonNull ImageView ivTotalGifts,
      @NonNull ImageView ivTotalUsers, @NonNull LinearLayout liveDots,
      @NonNull Group liveSessionDetailsUiGroup, @NonNull ConstraintLayout liveSessionUi,
      @NonNull Group liveSessionUiGroup, @NonNull VideoGridContainer liveVideoGridLayout,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlLiveCallUsers,
      @NonNull RelativeLayout rlOtherAnim, @NonNull RelativeLayout rlOwnAnim,
      @NonNull RelativeLayout rlTotalGifts, @NonNull RelativeLayout rlTotalUsers,
      @NonNull RecyclerView rvLiveCallUsers, @NonNull RecyclerView rvUserImages,
      @NonNull TextView tvAstroName, @NonNull TextView tvMore, @NonNull TextView tvOtherMessage,
      @NonNull TextView tvOwnMessage, @NonNull TextView tvTimer, @NonNull TextView tvTotalGifts,
      @NonNull TextView tvTotalUsers) {
    // The constructor only stores the references it is given. It does no lookups or null checks of
    // its own and relies on `bind` for that.
    this.rootView = rootView;
    this.astroProfileDetails = astroProfileDetails;
    this.astroProfileDetailsGroup = astroProfileDetailsGroup;
    this.chatLayout = chatLayout;
    this.clAstroDetail = clAstroDetail;
    this.ivAstroProfile = ivAstroProfile;
    this.ivEndCall = ivEndCall;
    this.ivFollow = ivFollow;
    this.ivLeaveLive = ivLeaveLive;
    this.ivMuteCall = ivMuteCall;
    this.ivOtherGift = ivOtherGift;
    this.ivOwnGift = ivOwnGift;
    this.ivTotalGifts = ivTotalGifts;
    this.ivTotalUsers = ivTotalUsers;
    this.liveDots = liveDots;
    this.liveSessionDetailsUiGroup = liveSessionDetailsUiGroup;
    this.liveSessionUi = liveSessionUi;
    this.liveSessionUiGroup = liveSessionUiGroup;
    this.liveVideoGridLayout = liveVideoGridLayout;
    this.rlContainer = rlContainer;
    this.rlLiveCallUsers = rlLiveCallUsers;
    this.rlOtherAnim = rlOtherAnim;
    this.rlOwnAnim = rlOwnAnim;
    this.rlTotalGifts = rlTotalGifts;
    this.rlTotalUsers = rlTotalUsers;
    this.rvLiveCallUsers = rvLiveCallUsers;
    this.rvUserImages = rvUserImages;
    this.tvAstroName = tvAstroName;
    this.tvMore = tvMore;
    this.tvOtherMessage = tvOtherMessage;
    this.tvOwnMessage = tvOwnMessage;
    this.tvTimer = tvTimer;
    this.tvTotalGifts = tvTotalGifts;
    this.tvTotalUsers = tvTotalUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that `bind` received, already cast, so callers can use it as a
    // `ConstraintLayout` without a cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivityLiveSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. The view is added afterwards
    // only when `attachToParent` is true, which then requires a non-null `parent`, because
    // `addView` is called on it directly.
    View root = inflater.inflate(R.layout.activity_live_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both `inflate` paths end here, so the missing-view check in `bind` covers freshly inflated
    // layouts as well as existing trees.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with one `break`,
    // while `id` keeps the value of the last lookup tried, which is the missing one.
    missingId: {
      id = R.id.astro_profile_details;
      // `findChildViewById` searches the descendants of `rootView` but not `rootView` itself, so
      // the root's own id cannot satisfy any of these lookups.
      View astroProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (astroProfileDetails == null) {
        break missingId;
      }
      // This view is checked first, so when several views are missing, the error names
      // `astro_profile_details` rather than any later one.
      ActivityMainLiveBinding binding_astroProfileDetails = ActivityMainLiveBinding.bind(astroProfileDetails);

      id = R.id.astro_profile_details_group;
      Group astroProfileDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (astroProfileDetailsGroup == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      FrameLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.cl_astro_detail;
      ConstraintLayout clAstroDetail = ViewBindings.findChildViewById(rootView, id);
      if (clAstroDetail == null) {
        break missingId;
      }

      id = R.id.iv_astro_profile;
      CircleImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.iv_end_call;
      ImageView ivEndCall = ViewBindings.findChildViewById(rootView, id);
      if (ivEndCall == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_leave_live;
      ImageView ivLeaveLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaveLive == null) {
        break missingId;
      }

      id = R.id.iv_mute_call;
      ImageView ivMuteCall = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteCall == null) {
        break missingId;
      }

      id = R.id.iv_other_gift;
      ImageView ivOtherGift = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherGift == null) {
        break missingId;
      }

      id = R.id.iv_own_gift;
      ImageView ivOwnGift = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnGift == null) {
        break missingId;
      }

      id = R.id.iv_total_gifts;
      ImageView ivTotalGifts = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalGifts == null) {
        break missingId;
      }

      id = R.id.iv_total_users;
      ImageView ivTotalUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalUsers == null) {
        break missingId;
      }

      id = R.id.live_dots;
      LinearLayout liveDots = ViewBindings.findChildViewById(rootView, id);
      if (liveDots == null) {
        break missingId;
      }

      id = R.id.live_session_details_ui_group;
      Group liveSessionDetailsUiGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveSessionDetailsUiGroup == null) {
        break missingId;
      }

      id = R.id.live_session_ui;
      // A `ConstraintLayout` nested under the root. The lookup searches the whole subtree, so it
      // is found however deep it sits.
      ConstraintLayout liveSessionUi = ViewBindings.findChildViewById(rootView, id);
      if (liveSessionUi == null) {
        break missingId;
      }

      id = R.id.live_session_ui_group;
      Group liveSessionUiGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveSessionUiGroup == null) {
        break missingId;
      }

      id = R.id.live_video_grid_layout;
      // The assignment casts the found view to `VideoGridContainer`, so a view of another class
      // under this id throws `ClassCastException` here instead of taking the missing-view path.
      VideoGridContainer liveVideoGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoGridLayout == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_live_call_users;
      RelativeLayout rlLiveCallUsers = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveCallUsers == null) {
        break missingId;
      }

      id = R.id.rl_other_anim;
      RelativeLayout rlOtherAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherAnim == null) {
        break missingId;
      }

      id = R.id.rl_own_anim;
      RelativeLayout rlOwnAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlOwnAnim == null) {
        break missingId;
      }

      id = R.id.rl_total_gifts;
      RelativeLayout rlTotalGifts = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalGifts == null) {
        break missingId;
      }

      id = R.id.rl_total_users;
      RelativeLayout rlTotalUsers = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalUsers == null) {
        break missingId;
      }

      id = R.id.rv_live_call_users;
      // The lookups for `rv_live_call_users` and `rv_user_images` are independent, so both ids
      // must exist even if one list is never filled.
      RecyclerView rvLiveCallUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveCallUsers == null) {
        break missingId;
      }

      id = R.id.rv_user_images;
      RecyclerView rvUserImages = ViewBindings.findChildViewById(rootView, id);
      if (rvUserImages == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_other_message;
      TextView tvOtherMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMessage == null) {
        break missingId;
      }

      id = R.id.tv_own_message;
      TextView tvOwnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnMessage == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_total_gifts;
      TextView tvTotalGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGifts == null) {
        break missingId;
      }

      id = R.id.tv_total_users;
      // This is the last of the thirty-three checks. Any id absent from the layout stops the walk
      // before this point, so ids later in the order are never searched.
      TextView tvTotalUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUsers == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast of `rootView` to `ConstraintLayout`
      // throws `ClassCastException` if the layout root is another type, even though every child
      // was found.
      return new ActivityLiveSessionBinding((ConstraintLayout) rootView,
          binding_astroProfileDetails, astroProfileDetailsGroup, chatLayout, clAstroDetail,
          ivAstroProfile, ivEndCall, ivFollow, ivLeaveLive, ivMuteCall, ivOtherGift, ivOwnGift,
          ivTotalGifts, ivTotalUsers, liveDots, liveSessionDetailsUiGroup, liveSessionUi,
          liveSessionUiGroup, liveVideoGridLayout, rlContainer, rlLiveCallUsers, rlOtherAnim,
          rlOwnAnim, rlTotalGifts, rlTotalUsers, rvLiveCallUsers, rvUserImages, tvAstroName, tvMore,
          tvOtherMessage, tvOwnMessage, tvTimer, tvTotalGifts, tvTotalUsers);
    }
    // `id` still holds the value from the failed lookup. For example, if `tv_timer` is absent from
    // the layout, the message ends with a resource name ending in `id/tv_timer`.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a `NullPointerException` that carries the resource name, not as a
    // null field. A caller that catches it gets no binding object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
