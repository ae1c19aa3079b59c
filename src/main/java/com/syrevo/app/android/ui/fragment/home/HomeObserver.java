/*
 * LiveData observer whose kind, fixed at construction, picks the HomeFragment2 handler for each
 * emitted value: 0 for testimonials, 1 for news and blogs, any other kind for the game-time
 * ApiResult.
 */
package com.syrevo.app.android.ui.fragment.home;

import androidx.lifecycle.Observer;

import java.util.List;

import com.syrevo.app.android.network.ApiResult;

public final class HomeObserver implements Observer {
    public final int kind;

    public final HomeFragment2 fragment;

    public HomeObserver(HomeFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override 
    public final void onChanged(Object value) {
        // Each value is cast to the handler's type, so a kind paired with the wrong LiveData fails
        // with a ClassCastException.
        switch (this.kind) {
            case 0:
                HomeFragment2.onTestimonialsLoaded(this.fragment, (List) value);
                return;
            case 1:
                HomeFragment2.onNewsAndBlogsLoaded(this.fragment, (List) value);
                return;
            default:
                HomeFragment2.onGameTimeResponse(this.fragment, (ApiResult) value);
                return;
        }
    }
}
