/*
 * Provides typed references to the views of the fragment_love_match_navamansha layout: three
 * ConstraintLayouts, three TextViews, two WebViews and a LottieAnimationView under the root.
 * Either inflate overload creates the tree and then calls bind, which can also wrap a tree
 * inflated elsewhere. bind checks the nine ids in sequence and stops with NullPointerException at
 * the first absent view. Only after all are found does it call the private constructor, so no
 * field of a returned binding is null.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class FragmentLoveMatchNavamanshaBinding implements ViewBinding {
    /**
     * The inflated layout's root, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the descendant found under its snake_case id as the name stands, for
     * example navamnshFemale from R.id.navamnsh_female and navmCon from R.id.navm_con; all are
     * final.
     */
    @NonNull
    public final ConstraintLayout clFemale;

    @NonNull
    public final ConstraintLayout clMale;

    @NonNull
    public final TextView navamnshFemale;

    @NonNull
    public final TextView navamnshMale;

    @NonNull
    public final ConstraintLayout navmCon;

    @NonNull
    public final LottieAnimationView noDat;

    @NonNull
    public final TextView noDatTxt;

    @NonNull
    public final WebView webViewFemale;

    @NonNull
    public final WebView webViewMale;

    /**
     * Private, so only bind creates instances, and only with views it has already located; the
     * references are stored directly.
     */
    private FragmentLoveMatchNavamanshaBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clFemale, @NonNull ConstraintLayout clMale,
        @NonNull TextView navamnshFemale, @NonNull TextView navamnshMale,
        @NonNull ConstraintLayout navmCon, @NonNull LottieAnimationView noDat,
        @NonNull TextView noDatTxt, @NonNull WebView webViewFemale, @NonNull WebView webViewMale) {
        this.rootView = rootView;
        this.clFemale = clFemale;
        this.clMale = clMale;
        this.navamnshFemale = navamnshFemale;
        this.navamnshMale = navamnshMale;
        this.navmCon = navmCon;
        this.noDat = noDat;
        this.noDatTxt = noDatTxt;
        this.webViewFemale = webViewFemale;
        this.webViewMale = webViewMale;
    }

    /**
     * Returns the rootView that bind was given, as the same object each time.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so layout params from a container are not applied
     * to the root until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentLoveMatchNavamanshaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoveMatchNavamanshaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the return value is the layout root and not parent.
        // Supplying parent still lets the inflater create layout params matching it.
        View root = inflater.inflate(R.layout.fragment_love_match_navamansha, parent, false);
        // When attachToParent is true, parent is required; a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after addView, so if a view is missing the exception comes with root
        // already inside parent.
        return bind(root);
    }

    /**
     * The cast when constructing needs rootView to be a ConstraintLayout; any other view type
     * throws ClassCastException.
     */
    @NonNull
    public static FragmentLoveMatchNavamanshaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each lookup, id is assigned the id about to be searched. A failed lookup breaks
        // out of the label with id unchanged, so the code after the block names exactly that view;
        // with several missing, the earliest in this order is reported.
        missingId: {
            id = R.id.cl_female;
            // findChildViewById looks through rootView's descendants and yields null if the id is
            // absent; a view of a different class fails this assignment with ClassCastException.
            ConstraintLayout clFemale = ViewBindings.findChildViewById(rootView, id);
            if (clFemale == null) {
                break missingId;
            }

            id = R.id.cl_male;
            ConstraintLayout clMale = ViewBindings.findChildViewById(rootView, id);
            if (clMale == null) {
                break missingId;
            }

            id = R.id.navamnsh_female;
            TextView navamnshFemale = ViewBindings.findChildViewById(rootView, id);
            if (navamnshFemale == null) {
                break missingId;
            }

            id = R.id.navamnsh_male;
            TextView navamnshMale = ViewBindings.findChildViewById(rootView, id);
            if (navamnshMale == null) {
                break missingId;
            }

            id = R.id.navm_con;
            ConstraintLayout navmCon = ViewBindings.findChildViewById(rootView, id);
            if (navmCon == null) {
                break missingId;
            }

            id = R.id.no_dat;
            LottieAnimationView noDat = ViewBindings.findChildViewById(rootView, id);
            if (noDat == null) {
                break missingId;
            }

            id = R.id.no_dat_txt;
            TextView noDatTxt = ViewBindings.findChildViewById(rootView, id);
            if (noDatTxt == null) {
                break missingId;
            }

            id = R.id.web_view_female;
            WebView webViewFemale = ViewBindings.findChildViewById(rootView, id);
            if (webViewFemale == null) {
                break missingId;
            }

            id = R.id.web_view_male;
            WebView webViewMale = ViewBindings.findChildViewById(rootView, id);
            if (webViewMale == null) {
                break missingId;
            }

            // All nine views were found, so the binding can be built.
            return new FragmentLoveMatchNavamanshaBinding((ConstraintLayout) rootView, clFemale,
                clMale, navamnshFemale, navamnshMale, navmCon, noDat, noDatTxt, webViewFemale,
                webViewMale);
        }
        // Resolves the int id to a name like package:id/navm_con so the error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals that the given tree lacks a required view; no binding with null fields is ever
        // produced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
