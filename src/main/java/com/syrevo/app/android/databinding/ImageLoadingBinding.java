/*
 * Holds the views of an image loading card under a CardView root: a circular image, a default
 * progress bar and a message text. The constructor only stores the references it is given.
 * getRootView and getRoot return the same card, the first typed as CardView and the second as
 * View.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImageLoadingBinding implements ViewBinding {
   private final CardView rootView;
   public final CircleImageView astroImage;
   public final ProgressBar defaultProgressBar;
   public final TextView message;

   public ImageLoadingBinding(
      CardView rootView,
      CircleImageView astroImage,
      ProgressBar defaultProgressBar,
      TextView message
   ) {
      this.rootView = rootView;
      this.astroImage = astroImage;
      this.defaultProgressBar = defaultProgressBar;
      this.message = message;
   }

   public final CardView getRootView() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
