/*
 * Holds two Button references, one serving as the root returned by getRoot and one exposed as
 * button; there is no inflate or bind, so callers construct it directly.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {
    public final Button button;
    private final Button rootView;

    public ButtonPairBinding(Button rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
