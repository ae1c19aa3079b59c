/*
 * Turns the R.layout.dialog_audio tree into a holder with one final field per view, so dialog code
 * reaches the close image, the three buttons, both Lottie animations and the text view directly.
 * inflate builds the tree and delegates to bind, and bind may also be called on a tree built
 * elsewhere. Lookups run in a fixed order and stop at the first absent view.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

/**
 * Holds the seven views of R.layout.dialog_audio. If any of them is absent from the inflated tree,
 * bind throws and no instance is created.
 */
public final class DialogAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final Button btPlayAudio;

  @NonNull
  public final Button btSendAudioFile;

  @NonNull
  public final Button btStopAudio;

  @NonNull
  public final LottieAnimationView lavAudioRecording;

  @NonNull
  public final TextView txtSpeakAudio;

  @NonNull
  public final LottieAnimationView lavPlayAudioRecording;

  private DialogAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btClose,
      @NonNull Button btPlayAudio, @NonNull Button btSendAudioFile, @NonNull Button btStopAudio,
      @NonNull LottieAnimationView lavAudioRecording, @NonNull TextView txtSpeakAudio,
      @NonNull LottieAnimationView lavPlayAudioRecording) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btPlayAudio = btPlayAudio;
    this.btSendAudioFile = btSendAudioFile;
    this.btStopAudio = btStopAudio;
    this.lavAudioRecording = lavAudioRecording;
    this.txtSpeakAudio = txtSpeakAudio;
    this.lavPlayAudioRecording = lavPlayAudioRecording;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. The
   * one-argument overload always returns the root detached, leaving the caller to place it.
   */
  @NonNull
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception, so
    // a binding only exists when every lookup succeeded.
    missingId: {
      id = R.id.btClose;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btPlayAudio;
      Button btPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (btPlayAudio == null) {
        break missingId;
      }

      id = R.id.btSendAudioFile;
      Button btSendAudioFile = ViewBindings.findChildViewById(rootView, id);
      if (btSendAudioFile == null) {
        break missingId;
      }

      id = R.id.btStopAudio;
      Button btStopAudio = ViewBindings.findChildViewById(rootView, id);
      if (btStopAudio == null) {
        break missingId;
      }

      id = R.id.lavAudioRecording;
      LottieAnimationView lavAudioRecording = ViewBindings.findChildViewById(rootView, id);
      if (lavAudioRecording == null) {
        break missingId;
      }

      id = R.id.txtSpeakAudio;
      TextView txtSpeakAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeakAudio == null) {
        break missingId;
      }

      // The resource ID is in snake case while the field is camel case. The layout must keep the
      // ID lav_play_audio_recording or this lookup fails.
      id = R.id.lav_play_audio_recording;
      LottieAnimationView lavPlayAudioRecording = ViewBindings.findChildViewById(rootView, id);
      if (lavPlayAudioRecording == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a RelativeLayout. Binding a view of another type
      // throws ClassCastException here, after every child has already been found.
      return new DialogAudioBinding((RelativeLayout) rootView, btClose, btPlayAudio, btSendAudioFile,
          btStopAudio, lavAudioRecording, txtSpeakAudio, lavPlayAudioRecording);
    }
    // id still holds the lookup that returned null. getResourceName gives the package:type/entry
    // form, so a missing close image is reported with a name ending in id/btClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
