/*
 * Binds the fragment_love_match_moon layout: nine child views, namely three ConstraintLayouts,
 * three TextViews, two WebViews and a LottieAnimationView, plus the root, are held in final
 * fields. The path runs inflate to bind to the private constructor. bind, which is also callable
 * on its own, looks up each id in a fixed order and aborts with NullPointerException at the first
 * one missing. Every binding it returns therefore has all fields set.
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

public final class FragmentLoveMatchMoonBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only via getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is the descendant bind found under the matching snake_case id, for
     * example moonCon from R.id.moon_con; none is ever reassigned.
     */
    @NonNull
    public final ConstraintLayout clFemale;

    @NonNull
    public final ConstraintLayout clMale;

    @NonNull
    public final ConstraintLayout moonCon;

    @NonNull
    public final TextView moonFemale;

    @NonNull
    public final TextView moonMale;

    @NonNull
    public final LottieAnimationView noDat;

    @NonNull
    public final TextView noDatTxt;

    @NonNull
    public final WebView webViewFemale;

    @NonNull
    public final WebView webViewMale;

    /**
     * Callers cannot construct a binding directly; bind calls this only with views it has already
     * found, so the ten references are non-null.
     */
    private FragmentLoveMatchMoonBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clFemale, @NonNull ConstraintLayout clMale,
        @NonNull ConstraintLayout moonCon, @NonNull TextView moonFemale,
        @NonNull TextView moonMale, @NonNull LottieAnimationView noDat,
        @NonNull TextView noDatTxt, @NonNull WebView webViewFemale, @NonNull WebView webViewMale) {
        this.rootView = rootView;
        this.clFemale = clFemale;
        this.clMale = clMale;
        this.moonCon = moonCon;
        this.moonFemale = moonFemale;
        this.moonMale = moonMale;
        this.noDat = noDat;
        this.noDatTxt = noDatTxt;
        this.webViewFemale = webViewFemale;
        this.webViewMale = webViewMale;
    }

    /**
     * Always the ConstraintLayout given to bind as rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching; the root then gets no container-specific layout
     * params, and the caller attaches it later.
     */
    @NonNull
    public static FragmentLoveMatchMoonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoveMatchMoonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root itself. The
        // parent argument only supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_love_match_moon, parent, false);
        // parent must not be null here, since addView on a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the tree after it joined parent, so a missing id throws while root stays in
        // parent.
        return bind(root);
    }

    /**
     * The cast in the constructor call needs rootView to be a ConstraintLayout; otherwise
     * ClassCastException is thrown.
     */
    @NonNull
    public static FragmentLoveMatchMoonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each null check breaks to the code after this block, where id still names the failed
        // lookup. Because the checks run in order, for example a missing moon_female is reported
        // even if web_view_male is also absent.
        missingId: {
            id = R.id.cl_female;
            // A null result means no descendant has this id; a view of the wrong class would
            // instead throw ClassCastException at this assignment.
            ConstraintLayout clFemale = ViewBindings.findChildViewById(rootView, id);
            if (clFemale == null) {
                break missingId;
            }

            id = R.id.cl_male;
            ConstraintLayout clMale = ViewBindings.findChildViewById(rootView, id);
            if (clMale == null) {
                break missingId;
            }

            id = R.id.moon_con;
            ConstraintLayout moonCon = ViewBindings.findChildViewById(rootView, id);
            if (moonCon == null) {
                break missingId;
            }

            id = R.id.moon_female;
            TextView moonFemale = ViewBindings.findChildViewById(rootView, id);
            if (moonFemale == null) {
                break missingId;
            }

            id = R.id.moon_male;
            TextView moonMale = ViewBindings.findChildViewById(rootView, id);
            if (moonMale == null) {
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

            // Runs only after all nine lookups found their views.
            return new FragmentLoveMatchMoonBinding((ConstraintLayout) rootView, clFemale, clMale,
                moonCon, moonFemale, moonMale, noDat, noDatTxt, webViewFemale, webViewMale);
        }
        // Maps the id to its resource name, of the form package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A partial binding is never returned; the mismatch surfaces as this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
