/*
 * Holds a button, a Lottie animation and a TextView from one layout with a RelativeLayout root.
 * They are set once through the constructor and read through public fields.
 */
package com.syrevo.app.android.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FailedDialogBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   /**
    * Declared as AppCompatButton rather than Button, so it gets AppCompat tinting on older
    * platforms.
    */
   @NonNull
   public final AppCompatButton btnOk;
   @NonNull
   public final LottieAnimationView failed;
   @NonNull
   public final TextView tvDesc;

   public FailedDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnOk, @NonNull LottieAnimationView failed, @NonNull TextView tvDesc) {
      this.rootView = rootView;
      this.btnOk = btnOk;
      this.failed = failed;
      this.tvDesc = tvDesc;
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
