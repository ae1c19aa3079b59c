/*
 * Groups the views of a RelativeLayout-rooted screen that has close, play, send and stop controls,
 * two Lottie animation views, a prompt text view and an inner ConstraintLayout. Every reference is
 * final and set once by the constructor, so a binding reflects one inflated hierarchy for its
 * whole life, and a new inflation needs a new instance.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class AudioRecordingBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView btClose;

    public final Button btPlayAudio;

    public final Button btSendAudioFile;

    public final Button btStopAudio;

    public final LottieAnimationView lavAudioRecording;

    public final LottieAnimationView lavPlayAudioRecording;

    public final ConstraintLayout layoutGroupChatRoot;

    public final TextView txtSpeakAudio;

    /**
     * Arguments are positional and several share a type (three Buttons, two LottieAnimationViews),
     * so swapping two of them still compiles but wires the wrong view into a field.
     */
    public AudioRecordingBinding(RelativeLayout rootView, ImageView btClose, Button btPlayAudio,
            Button btSendAudioFile, Button btStopAudio, LottieAnimationView lavAudioRecording,
            LottieAnimationView lavPlayAudioRecording, ConstraintLayout layoutGroupChatRoot,
            TextView txtSpeakAudio) {
        this.rootView = rootView;
        this.btClose = btClose;
        this.btPlayAudio = btPlayAudio;
        this.btSendAudioFile = btSendAudioFile;
        this.btStopAudio = btStopAudio;
        this.lavAudioRecording = lavAudioRecording;
        this.lavPlayAudioRecording = lavPlayAudioRecording;
        this.layoutGroupChatRoot = layoutGroupChatRoot;
        this.txtSpeakAudio = txtSpeakAudio;
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
