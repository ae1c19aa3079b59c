/*
 * Builds a binding for a love match form by inflating a layout and collecting fourteen child
 * views, one of them wrapped in a nested toolbar binding. inflate drives the whole path: it
 * inflates, looks up each ID in a fixed array, stops at the first absent one, then casts each
 * found view to its field type in the same positional order. The constructor just stores what it
 * is given.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class LoveMatchFormBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Built by CommonToolbarBinding.bind from the first looked-up view, the one with the appbar
     * ID.
     */
    public final CommonToolbarBinding appbar;

    public final TextView femaleBirthdateField;

    public final TextView femaleBirthlocationField;

    /**
     * femaleNameField is a plain EditText while maleNameField is an AppCompatEditText; inflate
     * casts each to its own type.
     */
    public final EditText femaleNameField;

    public final TextView femaleTimeField;

    public final TextView headerBoy;

    public final TextView headerGirl;

    public final ConstraintLayout loveMatchFields;

    public final AppCompatImageView loveMatchImage;

    public final TextView maleBirthdateField;

    public final TextView maleBirthlocationField;

    public final AppCompatEditText maleNameField;

    public final TextView maleTimeField;

    public final TextView startBtn;

    public LoveMatchFormBinding(ConstraintLayout rootView, CommonToolbarBinding appbar,
            TextView femaleBirthdateField, TextView femaleBirthlocationField, EditText femaleNameField,
            TextView femaleTimeField, TextView headerBoy, TextView headerGirl,
            ConstraintLayout loveMatchFields, AppCompatImageView loveMatchImage,
            TextView maleBirthdateField, TextView maleBirthlocationField,
            AppCompatEditText maleNameField, TextView maleTimeField, TextView startBtn) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.femaleBirthdateField = femaleBirthdateField;
        this.femaleBirthlocationField = femaleBirthlocationField;
        this.femaleNameField = femaleNameField;
        this.femaleTimeField = femaleTimeField;
        this.headerBoy = headerBoy;
        this.headerGirl = headerGirl;
        this.loveMatchFields = loveMatchFields;
        this.loveMatchImage = loveMatchImage;
        this.maleBirthdateField = maleBirthdateField;
        this.maleBirthlocationField = maleBirthlocationField;
        this.maleNameField = maleNameField;
        this.maleTimeField = maleTimeField;
        this.startBtn = startBtn;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    /**
     * Inflates activity_love_match and looks up its views; the first one missing is named in the
     * error.
     */
    public static LoveMatchFormBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false the root is returned unattached, so the caller
        // must place getRoot() somewhere, for example as activity content.
        View root = inflater.inflate(R.layout.activity_love_match, null, false);
        // Index i of this array must match the (i+2)th argument of the constructor call below:
        // views[0] feeds appbar, views[3] the EditText, views[13] startBtn. Adding or reordering
        // an ID without changing the call shifts every later cast.
        int[] ids = {R.id.appbar, R.id.female_birthdate_field, R.id.female_birthlocation_field, R.id.female_name_field,
                R.id.female_time_field, R.id.header_boy, R.id.header_girl, R.id.love_match_fields, R.id.love_match_image,
                R.id.male_birthdate_field, R.id.male_birthlocation_field, R.id.male_name_field, R.id.male_time_field,
                R.id.startBtn};
        View[] views = new View[ids.length];
        // Lookups follow array order; e.g. if header_boy, index 5, is absent, views 0 to 4 are
        // found and the throw names header_boy.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Types are unchecked until here: a view of the wrong class under a listed ID passes the
        // null check and fails with ClassCastException on this line.
        return new LoveMatchFormBinding((ConstraintLayout) root, CommonToolbarBinding.bind(views[0]), (TextView) views[1],
                (TextView) views[2], (EditText) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6],
                (ConstraintLayout) views[7], (AppCompatImageView) views[8], (TextView) views[9], (TextView) views[10],
                (AppCompatEditText) views[11], (TextView) views[12], (TextView) views[13]);
    }
}
