/*
 * When the other-party animation on the live screen finishes, this listener ends the view
 * transition on rlOtherAnim and marks the activity's animation as done through
 * NewLiveActivity.setAnimEnd. Start and repeat events are ignored.
 */
package com.syrevo.app.android.liveAgora.activities;

import android.view.animation.Animation;

import com.syrevo.app.android.databinding.LiveSessionBinding;

public final class OtherAnimationEndListener implements Animation.AnimationListener
{
    final NewLiveActivity activity;

    public OtherAnimationEndListener(NewLiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        LiveSessionBinding liveSessionBinding = activity.binding;
        // The container is passed as its own child, so the transition on rlOtherAnim itself is
        // ended.
        liveSessionBinding.rlOtherAnim.endViewTransition(liveSessionBinding.rlOtherAnim);
        NewLiveActivity.setAnimEnd(activity, true);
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
