/*
 * Wraps a ConstraintLayout root with one ImageView and one TextView. The class is built only by
 * its constructor, and getRoot returns that root as its own type.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SkillItemBinding implements ViewBinding {
    public final ImageView skillImg;
    public final TextView title;
     private final ConstraintLayout rootView;

    public SkillItemBinding(ConstraintLayout rootView, ImageView skillImg, TextView title) {
        this.rootView = rootView;
        this.skillImg = skillImg;
        this.title = title;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

}
