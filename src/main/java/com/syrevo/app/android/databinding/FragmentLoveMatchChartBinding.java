/*
 * Wraps the views of the fragment_love_match_chart layout in final public fields, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind can also be called directly on a tree inflated elsewhere. bind finds each of nine
 * required child views by id and only then calls the private constructor, so every field of a
 * returned instance is non-null.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class FragmentLoveMatchChartBinding implements ViewBinding {
    /**
     * Top of the inflated tree; reachable from outside only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is the child view that bind found under the snake_case form of its name,
     * for example clChart from R.id.cl_chart. Each is set once in the constructor.
     */
    @NonNull
    public final ConstraintLayout clChart;

    @NonNull
    public final ConstraintLayout clFemale;

    @NonNull
    public final ConstraintLayout clMale;

    @NonNull
    public final LottieAnimationView lavNoData;

    @NonNull
    public final TextView tvFemaleChart;

    @NonNull
    public final TextView tvMaleChart;

    @NonNull
    public final TextView tvNoData;

    /**
     * Declared as an ImageView and looked up under R.id.wv_female, so the layout must hold an
     * ImageView there.
     */
    @NonNull
    public final ImageView wvFemale;

    @NonNull
    public final ImageView wvMale;

    /**
     * Private, so instances come only from bind, which has already checked all ten arguments; the
     * constructor just stores the references.
     */
    private FragmentLoveMatchChartBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clFemale,
        @NonNull ConstraintLayout clMale, @NonNull LottieAnimationView lavNoData,
        @NonNull TextView tvFemaleChart, @NonNull TextView tvMaleChart, @NonNull TextView tvNoData,
        @NonNull ImageView wvFemale, @NonNull ImageView wvMale) {
        this.rootView = rootView;
        this.clChart = clChart;
        this.clFemale = clFemale;
        this.clMale = clMale;
        this.lavNoData = lavNoData;
        this.tvFemaleChart = tvFemaleChart;
        this.tvMaleChart = tvMaleChart;
        this.tvNoData = tvNoData;
        this.wvFemale = wvFemale;
        this.wvMale = wvMale;
    }

    /**
     * Returns the same ConstraintLayout that bind received, which is what a caller adds to or
     * returns as its view hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has no container to build layout params for the root, and
     * nothing is attached. The caller must place getRoot() in a hierarchy itself.
     */
    @NonNull
    public static FragmentLoveMatchChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoveMatchChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent. parent is still passed so that the root gets layout params suited to that
        // container.
        View root = inflater.inflate(R.layout.fragment_love_match_chart, parent, false);
        // Attaching is done by addView, so parent must be non-null whenever attachToParent is
        // true, or this line throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws only after root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * rootView itself must be a ConstraintLayout, or the cast in the return statement throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentLoveMatchChartBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block is the single failure exit. Each step stores id before its lookup, so
        // on a null result the break leaves id naming the first missing view in lookup order.
        missingId: {
            id = R.id.cl_chart;
            // findChildViewById searches rootView's descendants and returns null when none has
            // this id; a view of another class under this id fails the assignment with
            // ClassCastException.
            ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
            if (clChart == null) {
                break missingId;
            }

            id = R.id.cl_female;
            ConstraintLayout clFemale = ViewBindings.findChildViewById(rootView, id);
            if (clFemale == null) {
                break missingId;
            }

            id = R.id.cl_male;
            ConstraintLayout clMale = ViewBindings.findChildViewById(rootView, id);
            if (clMale == null) {
                break missingId;
            }

            id = R.id.lav_no_data;
            LottieAnimationView lavNoData = ViewBindings.findChildViewById(rootView, id);
            if (lavNoData == null) {
                break missingId;
            }

            id = R.id.tv_female_chart;
            TextView tvFemaleChart = ViewBindings.findChildViewById(rootView, id);
            if (tvFemaleChart == null) {
                break missingId;
            }

            id = R.id.tv_male_chart;
            TextView tvMaleChart = ViewBindings.findChildViewById(rootView, id);
            if (tvMaleChart == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.wv_female;
            ImageView wvFemale = ViewBindings.findChildViewById(rootView, id);
            if (wvFemale == null) {
                break missingId;
            }

            id = R.id.wv_male;
            ImageView wvMale = ViewBindings.findChildViewById(rootView, id);
            if (wvMale == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new FragmentLoveMatchChartBinding((ConstraintLayout) rootView, clChart, clFemale,
                clMale, lavNoData, tvFemaleChart, tvMaleChart, tvNoData, wvFemale, wvMale);
        }
        // Converts the numeric id into its full resource name, in the form package:id/cl_male, so
        // the message names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // The whole bind fails rather than returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
