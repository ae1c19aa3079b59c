package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a two-person form. appbar holds a CommonToolbarBinding, not a View, so its views are
 * reached through that object.
 */
public final class LoveMatchFormBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Being a binding rather than a view, appbar cannot be added to a layout or hidden directly.
     */
    public final CommonToolbarBinding appbar;

    public final TextView femaleBirthdateField;

    public final TextView femaleBirthlocationField;

    /**
     * This field is a plain EditText, while maleNameField is an AppCompatEditText. Code treating
     * both names alike must use the EditText type.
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

    /**
     * Nine of these parameters are TextViews in a fixed order. A swap between them compiles and
     * only shows up as text in the wrong place.
     */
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

    /**
     * Same object as getRoot, typed as ConstraintLayout.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
