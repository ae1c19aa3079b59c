/*
 * Ends a hide animation on CardInfoFragment by clearing isHiding and removing hiddenView from
 * layout.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;

public final class HideViewAnimationListener implements Animation.AnimationListener {
    public final CardInfoFragment fragment;

    public HideViewAnimationListener(CardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.isHiding = false;
        // hiddenView is read at the end, not at start, so the view the fragment holds then is the
        // one hidden; isHiding is cleared even when none is set. 8 is View.GONE.
        View view = this.fragment.hiddenView;
        if (view != null) {
            view.setVisibility(8);
        }
    }
}
