/*
 * Holds direct references to a chat row's title and last-message text views under a constraint
 * layout root, so code filling the row sets text without finding views by id.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textviewLastMessage;
    public final TextView textviewTitle;

    /**
     * The root is kept private and can be reached only through getRoot, which returns it as a
     * plain View.
     */
    public ChatRowBinding(ConstraintLayout rootView, TextView textviewLastMessage, TextView textviewTitle) {
        this.rootView = rootView;
        this.textviewLastMessage = textviewLastMessage;
        this.textviewTitle = textviewTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
