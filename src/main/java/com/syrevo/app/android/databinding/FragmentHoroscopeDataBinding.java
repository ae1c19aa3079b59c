/*
 * Binds the horoscope data layout to 15 typed view fields: six title and text TextView pairs, a
 * nested ConstraintLayout, and a Lottie animation with a TextView. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks up all 15 children by resource ID in a fixed
 * order and builds the instance only if each one is present. The first absent ID aborts with a
 * NullPointerException that names it, so a layout that drops or renames any of these IDs fails at
 * bind time.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class FragmentHoroscopeDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emotionText;

    @NonNull
    public final TextView emotionTitle;

    @NonNull
    public final TextView healthText;

    @NonNull
    public final TextView healthTitle;

    /**
     * A child found by horoscope_frag_cl, separate from the root. The root ConstraintLayout can be
     * reached only through getRoot.
     */
    @NonNull
    public final ConstraintLayout horoscopeFragCl;

    @NonNull
    public final TextView luckText;

    @NonNull
    public final TextView luckTitle;

    /**
     * Typed as LottieAnimationView, so the view under no_dat must be of that class or a subclass;
     * otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final LottieAnimationView noDat;

    @NonNull
    public final TextView noDatTxt;

    @NonNull
    public final TextView personalLifeText;

    @NonNull
    public final TextView personalLifeTitle;

    @NonNull
    public final TextView professionText;

    @NonNull
    public final TextView professionTitle;

    @NonNull
    public final TextView travelText;

    @NonNull
    public final TextView travelTitle;

    /**
     * Arguments arrive by position from bind, and 13 of them are TextViews. The order here and in
     * that call must stay in step, or fields would silently point at the wrong text.
     */
    private FragmentHoroscopeDataBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView emotionText, @NonNull TextView emotionTitle,
                                         @NonNull TextView healthText, @NonNull TextView healthTitle,
                                         @NonNull ConstraintLayout horoscopeFragCl, @NonNull TextView luckText,
                                         @NonNull TextView luckTitle, @NonNull LottieAnimationView noDat,
                                         @NonNull TextView noDatTxt, @NonNull TextView personalLifeText,
                                         @NonNull TextView personalLifeTitle, @NonNull TextView professionText,
                                         @NonNull TextView professionTitle, @NonNull TextView travelText,
                                         @NonNull TextView travelTitle) {
        this.rootView = rootView;
        this.emotionText = emotionText;
        this.emotionTitle = emotionTitle;
        this.healthText = healthText;
        this.healthTitle = healthTitle;
        this.horoscopeFragCl = horoscopeFragCl;
        this.luckText = luckText;
        this.luckTitle = luckTitle;
        this.noDat = noDat;
        this.noDatTxt = noDatTxt;
        this.personalLifeText = personalLifeText;
        this.personalLifeTitle = personalLifeTitle;
        this.professionText = professionText;
        this.professionTitle = professionTitle;
        this.travelText = travelText;
        this.travelTitle = travelTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHoroscopeDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHoroscopeDataBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that the returned view is the layout's own root, which
        // bind needs. If attachment is requested, addView does it, and with a null parent that
        // call throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_horoscope_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHoroscopeDataBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for every failed lookup. id is set before each
        // search, so after a break it holds the ID of the view that was not found.
        missingId:
        {
            id = R.id.emotion_text;
            TextView emotionText = ViewBindings.findChildViewById(rootView, id);
            if (emotionText == null) {
                break missingId;
            }

            id = R.id.emotion_title;
            TextView emotionTitle = ViewBindings.findChildViewById(rootView, id);
            if (emotionTitle == null) {
                break missingId;
            }

            id = R.id.health_text;
            TextView healthText = ViewBindings.findChildViewById(rootView, id);
            if (healthText == null) {
                break missingId;
            }

            id = R.id.health_title;
            TextView healthTitle = ViewBindings.findChildViewById(rootView, id);
            if (healthTitle == null) {
                break missingId;
            }

            id = R.id.horoscope_frag_cl;
            ConstraintLayout horoscopeFragCl = ViewBindings.findChildViewById(rootView, id);
            if (horoscopeFragCl == null) {
                break missingId;
            }

            id = R.id.luck_text;
            TextView luckText = ViewBindings.findChildViewById(rootView, id);
            if (luckText == null) {
                break missingId;
            }

            id = R.id.luck_title;
            TextView luckTitle = ViewBindings.findChildViewById(rootView, id);
            if (luckTitle == null) {
                break missingId;
            }

            // For example, if no_dat is missing, the first seven lookups succeed, the break leaves
            // id at R.id.no_dat, and no_dat_txt and every lookup after it are never searched.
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

            id = R.id.personal_life_text;
            TextView personalLifeText = ViewBindings.findChildViewById(rootView, id);
            if (personalLifeText == null) {
                break missingId;
            }

            id = R.id.personal_life_title;
            TextView personalLifeTitle = ViewBindings.findChildViewById(rootView, id);
            if (personalLifeTitle == null) {
                break missingId;
            }

            id = R.id.profession_text;
            TextView professionText = ViewBindings.findChildViewById(rootView, id);
            if (professionText == null) {
                break missingId;
            }

            id = R.id.profession_title;
            TextView professionTitle = ViewBindings.findChildViewById(rootView, id);
            if (professionTitle == null) {
                break missingId;
            }

            id = R.id.travel_text;
            TextView travelText = ViewBindings.findChildViewById(rootView, id);
            if (travelText == null) {
                break missingId;
            }

            id = R.id.travel_title;
            TextView travelTitle = ViewBindings.findChildViewById(rootView, id);
            if (travelTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a missing ID is reported before a
            // root of the wrong type would raise a ClassCastException.
            return new FragmentHoroscopeDataBinding((ConstraintLayout) rootView, emotionText,
                    emotionTitle, healthText, healthTitle, horoscopeFragCl, luckText, luckTitle,
                    noDat, noDatTxt, personalLifeText, personalLifeTitle, professionText,
                    professionTitle, travelText, travelTitle);
        }
        // getResourceName gives the full resource name, for example
        // "com.syrevo.app.android:id/no_dat", which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
