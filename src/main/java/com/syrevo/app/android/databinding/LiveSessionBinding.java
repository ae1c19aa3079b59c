/*
 * Exposes thirty-three views of the live session layout, plus its ConstraintLayout root, as final
 * fields. inflate creates that layout without a parent and passes it to bind. bind reads every
 * view from ActivityLiveSessionBinding and copies it into this class, so callers can start either
 * from a LayoutInflater or from a root that is already inflated.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.liveAgora.ui.VideoGridContainer;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveSessionBinding implements ViewBinding {
    /**
     * Held as a nested AstroCardBinding, so the card's children are reached through this field
     * rather than directly on the screen binding.
     */
    public final AstroCardBinding astroProfileDetails;
    /**
     * A ConstraintLayout Group; setting a Group's visibility applies it to every view the Group
     * references, which is how several views can be shown or hidden together.
     */
    public final Group astroProfileDetailsGroup;
    public final FrameLayout chatLayout;
    public final ConstraintLayout clAstroDetail;
    public final CircleImageView ivAstroProfile;
    public final ImageView ivEndCall;
    public final AppCompatImageView ivFollow;
    public final ImageView ivLeaveLive;
    public final ImageView ivMuteCall;
    public final ImageView ivOtherGift;
    public final ImageView ivOwnGift;
    public final ImageView ivTotalGifts;
    public final ImageView ivTotalUsers;
    public final LinearLayout liveDots;
    public final Group liveSessionDetailsUiGroup;
    public final ConstraintLayout liveSessionUi;
    public final Group liveSessionUiGroup;
    /**
     * Typed as the app's VideoGridContainer, so the matching field of ActivityLiveSessionBinding
     * must have this type for bind to compile.
     */
    public final VideoGridContainer liveVideoGridLayout;
    public final RelativeLayout rlContainer;
    public final RelativeLayout rlLiveCallUsers;
    public final RelativeLayout rlOtherAnim;
    public final RelativeLayout rlOwnAnim;
    public final RelativeLayout rlTotalGifts;
    public final RelativeLayout rlTotalUsers;
    public final RecyclerView rvLiveCallUsers;
    public final RecyclerView rvUserImages;
    public final TextView tvAstroName;
    public final TextView tvMore;
    public final TextView tvOtherMessage;
    public final TextView tvOwnMessage;
    public final TextView tvTimer;
    public final TextView tvTotalGifts;
    public final TextView tvTotalUsers;
    private final ConstraintLayout rootView;

    /**
     * Thirty-four arguments are matched by position, root first. Among them are seven ImageViews,
     * six RelativeLayouts and seven TextViews, so a swap within any of these groups compiles
     * without error.
     */
    public LiveSessionBinding(ConstraintLayout rootView, AstroCardBinding astroProfileDetails, Group astroProfileDetailsGroup, FrameLayout chatLayout, ConstraintLayout clAstroDetail, CircleImageView ivAstroProfile, ImageView ivEndCall, AppCompatImageView ivFollow, ImageView ivLeaveLive, ImageView ivMuteCall, ImageView ivOtherGift, ImageView ivOwnGift, ImageView ivTotalGifts, ImageView ivTotalUsers, LinearLayout liveDots, Group liveSessionDetailsUiGroup, ConstraintLayout liveSessionUi, Group liveSessionUiGroup, VideoGridContainer liveVideoGridLayout, RelativeLayout rlContainer, RelativeLayout rlLiveCallUsers, RelativeLayout rlOtherAnim, RelativeLayout rlOwnAnim, RelativeLayout rlTotalGifts, RelativeLayout rlTotalUsers, RecyclerView rvLiveCallUsers, RecyclerView rvUserImages, TextView tvAstroName, TextView tvMore, TextView tvOtherMessage, TextView tvOwnMessage, TextView tvTimer, TextView tvTotalGifts, TextView tvTotalUsers) {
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

    /**
     * Returns the root given to the constructor, which bind takes from
     * ActivityLiveSessionBinding.getRoot().
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }


    /**
     * With a null parent and attachToRoot false, the inflated root comes back unattached, and the
     * layout_ attributes on that root are not applied because there is no parent to build
     * LayoutParams. The caller must add the root to a window or parent, for example with
     * setContentView.
     */
    public static LiveSessionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(com.syrevo.app.android.R.layout.activity_live_session, null, false));
    }

    /**
     * The live screen's layout is activity_live_session: its views are looked up through that
     * layout's generated binding, and the profile card include is bound as an AstroCardBinding.
     */
    public static LiveSessionBinding bind(View rootView) {
        // Every view lookup happens inside ActivityLiveSessionBinding.bind; this method only
        // copies the resulting fields.
        ActivityLiveSessionBinding b = ActivityLiveSessionBinding.bind(rootView);
        // The include's root is bound a second time as an AstroCardBinding. b.getRoot() fills the
        // ConstraintLayout root parameter, which requires that type at compile time, and the rest
        // follow the constructor order exactly.
        return new LiveSessionBinding(b.getRoot(), AstroCardBinding.bind(b.astroProfileDetails.getRoot()),
                b.astroProfileDetailsGroup, b.chatLayout, b.clAstroDetail, b.ivAstroProfile, b.ivEndCall,
                b.ivFollow, b.ivLeaveLive, b.ivMuteCall, b.ivOtherGift, b.ivOwnGift, b.ivTotalGifts,
                b.ivTotalUsers, b.liveDots, b.liveSessionDetailsUiGroup, b.liveSessionUi, b.liveSessionUiGroup,
                b.liveVideoGridLayout, b.rlContainer, b.rlLiveCallUsers, b.rlOtherAnim, b.rlOwnAnim,
                b.rlTotalGifts, b.rlTotalUsers, b.rvLiveCallUsers, b.rvUserImages, b.tvAstroName, b.tvMore,
                b.tvOtherMessage, b.tvOwnMessage, b.tvTimer, b.tvTotalGifts, b.tvTotalUsers);
    }

}
