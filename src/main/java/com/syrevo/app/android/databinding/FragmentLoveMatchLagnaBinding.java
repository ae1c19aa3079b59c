/*
 * Holds direct references to the views of the fragment_love_match_lagna layout: three
 * ConstraintLayouts, three TextViews, two WebViews and a LottieAnimationView. The inflate
 * overloads create the tree and pass it to bind, which may also be used on a tree inflated
 * elsewhere. bind resolves all nine ids one after another and throws on the first absent one. A
 * binding therefore only exists when every field points at a real view.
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

public final class FragmentLoveMatchLagnaBinding implements ViewBinding {
    /**
     * The layout's top ConstraintLayout, handed back by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public fields map one-to-one to layout ids by turning camelCase into snake_case, for example
     * lagnaCon comes from R.id.lagna_con. Each is assigned once in the constructor.
     */
    @NonNull
    public final ConstraintLayout clFemale;

    @NonNull
    public final ConstraintLayout clMale;

    @NonNull
    public final ConstraintLayout lagnaCon;

    @NonNull
    public final TextView lagnaFemale;

    @NonNull
    public final TextView lagnaMale;

    @NonNull
    public final LottieAnimationView noDat;

    @NonNull
    public final TextView noDatTxt;

    /**
     * Both WebView fields must be WebView instances in the layout, since bind assigns the lookup
     * result to a WebView variable.
     */
    @NonNull
    public final WebView webViewFemale;

    @NonNull
    public final WebView webViewMale;

    /**
     * Only bind calls this private constructor, after every lookup succeeded; it stores the given
     * references as they are.
     */
    private FragmentLoveMatchLagnaBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clFemale, @NonNull ConstraintLayout clMale,
        @NonNull ConstraintLayout lagnaCon, @NonNull TextView lagnaFemale,
        @NonNull TextView lagnaMale, @NonNull LottieAnimationView noDat,
        @NonNull TextView noDatTxt, @NonNull WebView webViewFemale, @NonNull WebView webViewMale) {
        this.rootView = rootView;
        this.clFemale = clFemale;
        this.clMale = clMale;
        this.lagnaCon = lagnaCon;
        this.lagnaFemale = lagnaFemale;
        this.lagnaMale = lagnaMale;
        this.noDat = noDat;
        this.noDatTxt = noDatTxt;
        this.webViewFemale = webViewFemale;
        this.webViewMale = webViewMale;
    }

    /**
     * Gives the same root object on every call; it is the view passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is not attached, and layout params
     * from any container are not applied to it.
     */
    @NonNull
    public static FragmentLoveMatchLagnaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoveMatchLagnaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout root and
        // not parent. Passing parent lets the inflater build layout params for that container
        // type.
        View root = inflater.inflate(R.layout.fragment_love_match_lagna, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already in parent before bind checks it, so a failure here leaves root
        // attached.
        return bind(root);
    }

    /**
     * Any view may be given, but it must be a ConstraintLayout, because the constructor call casts
     * it and otherwise throws ClassCastException.
     */
    @NonNull
    public static FragmentLoveMatchLagnaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set just before each lookup. A null result breaks out of the block with id still
        // holding the id that was not found, which the code after the block reports.
        missingId: {
            id = R.id.cl_female;
            // Returns null when no descendant of rootView has this id, and the next check turns
            // that into a break.
            ConstraintLayout clFemale = ViewBindings.findChildViewById(rootView, id);
            if (clFemale == null) {
                break missingId;
            }

            id = R.id.cl_male;
            ConstraintLayout clMale = ViewBindings.findChildViewById(rootView, id);
            if (clMale == null) {
                break missingId;
            }

            id = R.id.lagna_con;
            ConstraintLayout lagnaCon = ViewBindings.findChildViewById(rootView, id);
            if (lagnaCon == null) {
                break missingId;
            }

            id = R.id.lagna_female;
            TextView lagnaFemale = ViewBindings.findChildViewById(rootView, id);
            if (lagnaFemale == null) {
                break missingId;
            }

            id = R.id.lagna_male;
            TextView lagnaMale = ViewBindings.findChildViewById(rootView, id);
            if (lagnaMale == null) {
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

            // Only reached when none of the nine checks broke out.
            return new FragmentLoveMatchLagnaBinding((ConstraintLayout) rootView, clFemale, clMale,
                lagnaCon, lagnaFemale, lagnaMale, noDat, noDatTxt, webViewFemale, webViewMale);
        }
        // getResourceName yields a readable name such as package:id/no_dat instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The view tree does not match the layout this class expects, so no binding is produced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
