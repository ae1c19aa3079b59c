/*
 * Holds the views of a form layout: four TextInputEditText inputs, five TextView fields, an
 * ImageView and a RelativeLayout, all given through the constructor and stored in public final
 * fields. Nothing here reads or checks the entered text; callers read it from the input fields
 * directly. Both accessors return the same ConstraintLayout root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class ContactFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText emailField;

    @NonNull
    public final TextInputEditText etEnterName;

    @NonNull
    public final ImageView icLeftArrow;

    @NonNull
    public final TextInputEditText messsageField;

    @NonNull
    public final TextInputEditText phoneField;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView startBtn;

    @NonNull
    public final TextView textEmail;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textPhone;

    /**
     * The four TextInputEditText parameters and the five TextView ones each share a type, so
     * swapping, say, emailField and phoneField compiles and binds the wrong input.
     */
    public ContactFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText emailField, @NonNull TextInputEditText etEnterName, @NonNull ImageView icLeftArrow, @NonNull TextInputEditText messsageField, @NonNull TextInputEditText phoneField, @NonNull RelativeLayout rlHeader, @NonNull TextView startBtn, @NonNull TextView textEmail, @NonNull TextView textMessage, @NonNull TextView textName, @NonNull TextView textPhone) {
        this.rootView = rootView;
        this.emailField = emailField;
        this.etEnterName = etEnterName;
        this.icLeftArrow = icLeftArrow;
        this.messsageField = messsageField;
        this.phoneField = phoneField;
        this.rlHeader = rlHeader;
        this.startBtn = startBtn;
        this.textEmail = textEmail;
        this.textMessage = textMessage;
        this.textName = textName;
        this.textPhone = textPhone;
    }

    /**
     * Returns rootView with its ConstraintLayout type, sparing callers a cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Same object as getRootLayout, widened to View for the ViewBinding interface.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
