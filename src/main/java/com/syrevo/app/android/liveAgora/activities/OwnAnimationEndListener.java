/*
 * Handles the end of the user's own animation on the live screen. It ends the view transition on
 * rlOwnAnim, flags the activity through setOwnAnimEnd, and then hides the container with
 * VisibilityKt.invisible. Start and repeat events do nothing.
 */
package com.syrevo.app.android.liveAgora.activities;

import android.view.animation.Animation;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.databinding.LiveSessionBinding;

public final class OwnAnimationEndListener implements Animation.AnimationListener
{
    final NewLiveActivity activity;

    public OwnAnimationEndListener(NewLiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        LiveSessionBinding liveSessionBinding = activity.binding;
        liveSessionBinding.rlOwnAnim.endViewTransition(liveSessionBinding.rlOwnAnim);
        // The flag is set before the container is hidden, so both happen in the same end callback.
        NewLiveActivity.setOwnAnimEnd(activity, true);
        liveSessionBinding = activity.binding;
        VisibilityKt.invisible(liveSessionBinding.rlOwnAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }
}
