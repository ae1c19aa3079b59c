/*
 * Shorthand visibility setters: gone also frees the view's layout space, while invisible hides it
 * but keeps its space.
 */
package com.library.extensions;

import android.view.View;

public final class VisibilityKt {
    public static final void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static final void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
