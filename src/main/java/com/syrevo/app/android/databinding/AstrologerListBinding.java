/*
 * Builds a binding for the fragment_consult layout, whose ConstraintLayout root is also exposed as
 * clParent, holding its search box, filter card, chat/call/video radio group, list, refresh layout
 * and empty-state views. inflate creates the view tree and hands it to bind, which resolves each
 * child through find; a missing child aborts the whole binding with a NullPointerException naming
 * that id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import com.syrevo.app.android.R;

public final class AstrologerListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clParent;
    public final EditText etSearch;
    public final MaterialCardView filterMcv;
    public final ImageView ivClear;
    public final LottieAnimationView lavNoAstrologer;
    public final ProgressBar pbProgress;
    public final RadioButton rbCall;
    public final RadioButton rbChat;
    public final RadioButton rbVideo;
    public final RadioGroup rgChatCall;
    public final RecyclerView rvAstrologers;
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

    @Override
    public View getRoot() {
        return this.rootView;
    }
    public static AstrologerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and then added by hand, so parent may be null
        // only when attachToParent is false; otherwise parent.addView throws.
        View root = inflater.inflate(R.layout.fragment_consult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the cl_parent ConstraintLayout itself.
     */
    public static AstrologerListBinding bind(View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // rootView and clParent receive the same object. The find calls run in argument order, so
        // when several ids are missing the error names the first, et_search before filter_mcv and
        // so on. Each result's type comes from the matching constructor parameter, so a view of
        // another class fails with ClassCastException.
        return new AstrologerListBinding(root, root, find(root, R.id.et_search), find(root, R.id.filter_mcv),
                find(root, R.id.iv_clear), find(root, R.id.lav_no_astrologer), find(root, R.id.pbProgress),
                find(root, R.id.rb_call), find(root, R.id.rb_chat), find(root, R.id.rb_video),
                find(root, R.id.rg_chat_call), find(root, R.id.rv_astrologers), find(root, R.id.swipe_astro),
                find(root, R.id.tv_no_astrologers), find(root, R.id.vw_bottom));
    }

    /**
     * The child with the given id, or the generated missing-view error naming it.
     */
    private static <T extends View> T find(View root, int id) {
        // findChildViewById searches the views under root; a null result means the layout lacks
        // this id, and it becomes an exception here rather than a null field.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
