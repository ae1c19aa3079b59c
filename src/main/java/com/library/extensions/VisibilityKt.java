package com.library.extensions;

import android.view.View;

public final class VisibilityKt {
    /**
     * Values match View.GONE (8), View.INVISIBLE (4) and View.VISIBLE (0).
     */
    public static final void gone(View view) {
        view.setVisibility(8);
    }

    public static final void invisible(View view) {
        view.setVisibility(4);
    }

    public static final void visible(View view) {
        view.setVisibility(0);
    }
}
