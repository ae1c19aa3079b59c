package com.syrevo.app.android.utilities;

/**
 * Ignores every page event. For places that require a listener.
 */
public final class EmptyPageChangeListener implements androidx.viewpager.widget.n {
    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void d(int i, float f) {
    }
}
