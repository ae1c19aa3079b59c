/*
 * Handles every clickable control of the live screen with one listener class, where actionId picks
 * the behavior: follow actions, leaving, ending the call, opening host details or the gift list,
 * toggling mute, moving between sessions, and otherwise asking before leaving. Cases 4 and 5 first
 * hide the gift sheet inside the chat container when that fragment is a LiveChatFragment.
 */
package com.syrevo.app.android.liveAgora.activities;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.fragment.LiveChatFragment;

import io.agora.rtc2.RtcEngine;

public final class LiveClickListener implements View.OnClickListener {

    public final int actionId;
    public final NewLiveActivity activity;

    public LiveClickListener(NewLiveActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                NewLiveActivity.handleFollowToggle(activity);
                return;
            case 1:
                // Leaves at once, without the confirmation that the default case shows.
                activity.setExit(true);
                activity.finish();
                return;
            case 2:
                NewLiveActivity.handleFollowClick(activity);
                return;
            case 3:
                // The button is hidden before the exit is scheduled, so the screen no longer
                // offers end-call while the exit is pending.
                VisibilityKt.invisible(activity.binding.ivEndCall);
                activity.scheduleExitExecution(false);
                return;
            case 4: {
                Fragment chatFragment = activity.getSupportFragmentManager().findFragmentById(R.id.chat_layout);
                if (chatFragment instanceof LiveChatFragment) {
                    VisibilityKt.gone(((LiveChatFragment) chatFragment).binding.clGiftBottomSheet);
                }
                // The details dialog is shown only while the activity is not finishing, since
                // showing a dialog on a closing activity can fail.
                if (!activity.isFinishing()) {
                    activity.showAstrologerDetailsDialog();
                    return;
                }
                return;
            }
            case 5: {
                Fragment chatFragment = activity.getSupportFragmentManager().findFragmentById(R.id.chat_layout);
                if (chatFragment instanceof LiveChatFragment) {
                    VisibilityKt.gone(((LiveChatFragment) chatFragment).binding.clGiftBottomSheet);
                }
                // fetchGifts shows a progress dialog and requests the gift list for the current
                // host and session ids.
                activity.fetchGifts();
                return;
            }
            case 6:
                // The button's activated state is the mute flag: a tap while unmuted sets it and
                // tints the icon blue, a tap while muted clears both.
                if (!activity.binding.ivMuteCall.isActivated()) {
                    activity.binding.ivMuteCall.setActivated(true);
                    activity.binding.ivMuteCall.setColorFilter(ContextCompat.getColor(activity, R.color.agora_blue), PorterDuff.Mode.MULTIPLY);
                } else {
                    activity.binding.ivMuteCall.setActivated(false);
                    activity.binding.ivMuteCall.clearColorFilter();
                }
                RtcEngine rtcEngine = activity.getRtcEngine();
                if (rtcEngine != null) {
                    // The engine gets the state just set, so a first tap from unmuted passes true
                    // and mutes the local audio stream; with a null engine the icon toggles but
                    // audio is unchanged.
                    rtcEngine.muteLocalAudioStream(activity.binding.ivMuteCall.isActivated());
                }
                return;
            case 7:
                NewLiveActivity.handlePreviousSession(activity);
                return;
            case 8:
                NewLiveActivity.handleNextSession(activity);
                return;
            default:
                // Any actionId outside 0 to 8 ends up here.
                activity.showLeaveConfirmation();
        }
    }
}
