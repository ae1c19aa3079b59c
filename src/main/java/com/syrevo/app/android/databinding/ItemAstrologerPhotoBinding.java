package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

/**
 * A view binding for the {@code item_astrologer_photo} layout.
 * <p>
 * Use one of the {@code inflate(...)} methods or the {@code bind(...)} method.
 * <ul>
 * <li>Inflating {@link LayoutInflater}
 * <li>Inflating {@link ViewGroup} with optional {@code attachToParent} param
 * <li>Binding {@link View}
 * </ul>
 */
public final class ItemAstrologerPhotoBinding implements ViewBinding {
  /**
   * The root is typed as CardView, so bind only accepts a CardView root. getRoot returns this same
   * instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView astroPhotosIv;

  private ItemAstrologerPhotoBinding(@NonNull CardView rootView, @NonNull ImageView astroPhotosIv) {
    this.rootView = rootView;
    this.astroPhotosIv = astroPhotosIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAstrologerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAstrologerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item view rather than the parent, while the parent
    // still shapes its layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_astrologer_photo, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAstrologerPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.astro_photos_iv;
      ImageView astroPhotosIv = ViewBindings.findChildViewById(rootView, id);
      if (astroPhotosIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView. Only the image lookup is checked
      // before this cast.
      return new ItemAstrologerPhotoBinding((CardView) rootView, astroPhotosIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
