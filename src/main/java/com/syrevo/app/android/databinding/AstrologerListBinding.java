package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the astrologer list screen; the constructor stores all fifteen views as given, without
 * null checks.
 */
public final class AstrologerListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout field separate from rootView, though both have the same type.
     */
    public final ConstraintLayout clParent;
    public final EditText etSearch;
    public final MaterialCardView filterMcv;
    public final ImageView ivClear;
    public final LottieAnimationView lavNoAstrologer;
    public final ProgressBar pbProgress;
    /**
     * rbCall, rbChat and rbVideo are exposed apart from rgChatCall; this class does not tie them
     * to the group.
     */
    public final RadioButton rbCall;
    public final RadioButton rbChat;
    public final RadioButton rbVideo;
    public final RadioGroup rgChatCall;
    public final RecyclerView rvAstrologers;
    /**
     * swipeAstro is a child field, not the root; the root stays the ConstraintLayout.
     */
    public final SwipeRefreshLayout swipeAstro;
    public final TextView tvNoAstrologers;
    public final View vwBottom;

    public AstrologerListBinding(ConstraintLayout rootView, ConstraintLayout clParent, EditText etSearch, MaterialCardView filterMcv, ImageView ivClear, LottieAnimationView lavNoAstrologer, ProgressBar pbProgress, RadioButton rbCall, RadioButton rbChat, RadioButton rbVideo, RadioGroup rgChatCall, RecyclerView rvAstrologers, SwipeRefreshLayout swipeAstro, TextView tvNoAstrologers, View vwBottom) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.etSearch = etSearch;
        this.filterMcv = filterMcv;
        this.ivClear = ivClear;
        this.lavNoAstrologer = lavNoAstrologer;
        this.pbProgress = pbProgress;
        this.rbCall = rbCall;
        this.rbChat = rbChat;
        this.rbVideo = rbVideo;
        this.rgChatCall = rgChatCall;
        this.rvAstrologers = rvAstrologers;
        this.swipeAstro = swipeAstro;
        this.tvNoAstrologers = tvNoAstrologers;
        this.vwBottom = vwBottom;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
