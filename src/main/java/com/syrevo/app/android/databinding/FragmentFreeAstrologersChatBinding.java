/*
 * Binds the free-astrologers chat layout's views to typed fields, so callers do not have to look
 * them up themselves. Both inflate overloads create the view tree and pass its root to bind. bind
 * finds each required child by resource ID and builds an instance only when all of them are found.
 * If one is missing, it throws and names the first missing ID. The root ConstraintLayout is also
 * stored as clParent, so both fields refer to one view.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class FragmentFreeAstrologersChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final LottieAnimationView lavNoAstrologer;

    @NonNull
    public final RecyclerView rvAstrologers;

    @NonNull
    public final SwipeRefreshLayout swipeFreeAstro;

    @NonNull
    public final TextView tvNoAstrologers;

    private FragmentFreeAstrologersChatBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout clParent, @NonNull LottieAnimationView lavNoAstrologer,
                                               @NonNull RecyclerView rvAstrologers, @NonNull SwipeRefreshLayout swipeFreeAstro,
                                               @NonNull TextView tvNoAstrologers) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.lavNoAstrologer = lavNoAstrologer;
        this.rvAstrologers = rvAstrologers;
        this.swipeFreeAstro = swipeFreeAstro;
        this.tvNoAstrologers = tvNoAstrologers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFreeAstrologersChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFreeAstrologersChatBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so parent only supplies layout
        // parameters and the call returns the layout's own root. Attaching is then done by hand.
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_free_astrologers_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFreeAstrologersChatBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // a ClassCastException before any child ID is checked.
        ConstraintLayout clParent = (ConstraintLayout) rootView;

        int id;
        // Each step stores its ID in id before searching. A break therefore leaves id holding the
        // first ID that was not found, and every later lookup is skipped.
        missingId:
        {
            id = R.id.lav_no_astrologer;
            LottieAnimationView lavNoAstrologer = ViewBindings.findChildViewById(rootView, id);
            if (lavNoAstrologer == null) {
                break missingId;
            }

            id = R.id.rv_astrologers;
            RecyclerView rvAstrologers = ViewBindings.findChildViewById(rootView, id);
            if (rvAstrologers == null) {
                break missingId;
            }

            id = R.id.swipe_free_astro;
            SwipeRefreshLayout swipeFreeAstro = ViewBindings.findChildViewById(rootView, id);
            if (swipeFreeAstro == null) {
                break missingId;
            }

            id = R.id.tv_no_astrologers;
            TextView tvNoAstrologers = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAstrologers == null) {
                break missingId;
            }

            return new FragmentFreeAstrologersChatBinding((ConstraintLayout) rootView, clParent,
                    lavNoAstrologer, rvAstrologers, swipeFreeAstro, tvNoAstrologers);
        }
        // getResourceName turns the numeric ID into its full name. For example, if rv_astrologers
        // is missing, the message reads "Missing required view with ID:
        // com.syrevo.app.android:id/rv_astrologers".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
