/*
 * Gives the add-profile screen typed, non-null access to fifteen views: toolbar parts, the text
 * fields, the gender radio group and its buttons, the save button, an animation view and a plain
 * view. inflate builds the layout and passes its root to bind, which looks up every ID in a fixed
 * order. The first ID that cannot be found stops the lookups and raises a NullPointerException
 * with that ID's resource name. Because the constructor is private, an instance exists only after
 * all fifteen lookups succeed.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class ActivityAddProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView addProfileLeftIv;

    @NonNull
    public final TextView addProfileTitle;

    @NonNull
    public final Toolbar addProfileToolbar;

    @NonNull
    public final Button btSave;

    /**
     * Despite the et prefix, etBirthDate, etBirthTime and etLocation are typed as TextView and
     * only etName is an EditText, so EditText-only calls on the other three need a cast.
     */
    @NonNull
    public final TextView etBirthDate;

    @NonNull
    public final TextView etBirthTime;

    @NonNull
    public final TextView etLocation;

    @NonNull
    public final EditText etName;

    /**
     * A Lottie animation view, not an ImageView, despite the iv prefix.
     */
    @NonNull
    public final LottieAnimationView ivSignupPic;

    @NonNull
    public final RadioButton rbFemale;

    @NonNull
    public final RadioButton rbMale;

    /**
     * The group and the two radio buttons are looked up separately by ID; bind does not check that
     * the buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup rgGender;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so any widget carrying this ID satisfies bind.
     */
    @NonNull
    public final View view;

    /**
     * Arguments must match the order of the call in bind exactly. Several neighbouring parameters
     * share a type, such as the three TextViews after btSave, so a swap would still compile and
     * silently bind the wrong views.
     */
    private ActivityAddProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView addProfileLeftIv, @NonNull TextView addProfileTitle,
            @NonNull Toolbar addProfileToolbar, @NonNull Button btSave,
            @NonNull TextView etBirthDate, @NonNull TextView etBirthTime,
            @NonNull TextView etLocation, @NonNull EditText etName,
            @NonNull LottieAnimationView ivSignupPic, @NonNull RadioButton rbFemale,
            @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.addProfileLeftIv = addProfileLeftIv;
        this.addProfileTitle = addProfileTitle;
        this.addProfileToolbar = addProfileToolbar;
        this.btSave = btSave;
        this.etBirthDate = etBirthDate;
        this.etBirthTime = etBirthTime;
        this.etLocation = etLocation;
        this.etName = etName;
        this.ivSignupPic = ivSignupPic;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgGender = rgGender;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no parent layout parameters and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for its layout parameters; attaching is left to the
        // explicit addView so both cases return the same root to bind.
        View root = inflater.inflate(R.layout.activity_add_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddProfileBinding bind(@NonNull View rootView) {
        int id;
        // The fifteen lookups run top to bottom, and the first one that returns null breaks out.
        // For example, if the first three views exist but bt_save does not, id is R.id.bt_save at
        // the break and no later ID is tried.
        missingId: {
            id = R.id.add_profile_left_iv;
            // findChildViewById is generic, so the type is checked at this assignment: a view of
            // another class under this ID throws ClassCastException here rather than returning
            // null.
            AppCompatImageView addProfileLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (addProfileLeftIv == null) {
                break missingId;
            }

            id = R.id.add_profile_title;
            TextView addProfileTitle = ViewBindings.findChildViewById(rootView, id);
            if (addProfileTitle == null) {
                break missingId;
            }

            id = R.id.add_profile_toolbar;
            Toolbar addProfileToolbar = ViewBindings.findChildViewById(rootView, id);
            if (addProfileToolbar == null) {
                break missingId;
            }

            id = R.id.bt_save;
            Button btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = R.id.et_birth_date;
            TextView etBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (etBirthDate == null) {
                break missingId;
            }

            id = R.id.et_birth_time;
            TextView etBirthTime = ViewBindings.findChildViewById(rootView, id);
            if (etBirthTime == null) {
                break missingId;
            }

            id = R.id.et_location;
            TextView etLocation = ViewBindings.findChildViewById(rootView, id);
            if (etLocation == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_signup_pic;
            LottieAnimationView ivSignupPic = ViewBindings.findChildViewById(rootView, id);
            if (ivSignupPic == null) {
                break missingId;
            }

            id = R.id.rb_female;
            RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
            if (rbFemale == null) {
                break missingId;
            }

            id = R.id.rb_male;
            RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
            if (rbMale == null) {
                break missingId;
            }

            id = R.id.rg_gender;
            RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
            if (rgGender == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException here after all lookups have passed.
            return new ActivityAddProfileBinding((ConstraintLayout) rootView, addProfileLeftIv,
                    addProfileTitle, addProfileToolbar, btSave, etBirthDate, etBirthTime,
                    etLocation, etName, ivSignupPic, rbFemale, rbMale, rgGender, tvDesc, tvTitle,
                    view);
        }
        // Reached only by a break, so id is always the ID that failed; its resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
