/*
 * Wraps a ConstraintLayout root holding an edit text and a label text view; there is no inflate or
 * bind, so callers build it with the constructor, and getRoot gives back the root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditTagBinding implements ViewBinding {
    public final EditText edittext;
    private final ConstraintLayout rootView;
    public final TextView textviewTag;

    public EditTagBinding(ConstraintLayout rootView, EditText edittext, TextView textviewTag) {
        this.rootView = rootView;
        this.edittext = edittext;
        this.textviewTag = textviewTag;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
