/*
 * Holds direct references to the views of one layout whose root is a ConstraintLayout: a circular
 * image, two text views, a plain View and an inner ConstraintLayout. Callers build it by passing
 * each view to the constructor, and getRoot and getRootLayout then return the same root object.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AstroConnectBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout clParent;

    public final CircleImageView ivAstroImage;

    public final TextView tvAstroName;

    public final TextView tvConnectAgain;

    public final View view;

    public AstroConnectBinding(ConstraintLayout rootView, ConstraintLayout clParent,
            CircleImageView ivAstroImage, TextView tvAstroName, TextView tvConnectAgain, View view) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivAstroImage = ivAstroImage;
        this.tvAstroName = tvAstroName;
        this.tvConnectAgain = tvConnectAgain;
        this.view = view;
    }

    /**
     * Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
