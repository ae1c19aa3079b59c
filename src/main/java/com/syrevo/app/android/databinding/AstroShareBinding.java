/*
 * Holds a ConstraintLayout root and eleven views: four images, a MaterialCardView and six
 * TextViews. It has no layout or bind of its own. inflate builds an
 * ActivityUpComingSessionDetailsBinding and copies that binding's root and same-named fields into
 * a new instance, so both objects point at the same views.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AstroShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAstroCircle;

  @NonNull
  public final ImageView ivAstroProfile;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MaterialCardView mcShare;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSchdules;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStartIn;

  @NonNull
  public final TextView tvTimer;

  /**
   * Parameters are positional, with three ImageViews in a row and then six TextViews in a row.
   * inflate must pass them in exactly this order, or fields receive the wrong views without any
   * compile error.
   */
  public AstroShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAstroCircle, @NonNull ImageView ivAstroProfile,
      @NonNull ImageView ivCross, @NonNull ImageView ivShare, @NonNull MaterialCardView mcShare,
      @NonNull TextView tvAstroName, @NonNull TextView tvDescription, @NonNull TextView tvSchdules,
      @NonNull TextView tvShare, @NonNull TextView tvStartIn, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivAstroCircle = ivAstroCircle;
    this.ivAstroProfile = ivAstroProfile;
    this.ivCross = ivCross;
    this.ivShare = ivShare;
    this.mcShare = mcShare;
    this.tvAstroName = tvAstroName;
    this.tvDescription = tvDescription;
    this.tvSchdules = tvSchdules;
    this.tvShare = tvShare;
    this.tvStartIn = tvStartIn;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The upcoming session details screen: activity_up_coming_session_details. */
  @NonNull
  public static AstroShareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // The intermediate binding is dropped once its views are copied. Nothing links the two objects
    // afterwards, but changes made through either one reach the same views.
    ActivityUpComingSessionDetailsBinding b = ActivityUpComingSessionDetailsBinding.inflate(inflater);
    // This compiles only while b.getRoot() is declared as a ConstraintLayout or a subtype, which
    // ties this class to that binding's root type.
    return new AstroShareBinding(b.getRoot(), b.ivAstroCircle, b.ivAstroProfile, b.ivCross, b.ivShare, b.mcShare,
        b.tvAstroName, b.tvDescription, b.tvSchdules, b.tvShare, b.tvStartIn, b.tvTimer);
  }
}
