/*
 * Binds the fragment_kundli_dosha layout to 12 typed fields. These are a ConstraintLayout
 * doshaCon, the noDat animation view with noDatTxt, four title TextViews, four body TextViews and
 * textWhatisPitridosha. The inflate overloads create the view tree and hand its root to bind. bind
 * resolves the children by ID in a fixed order and builds the binding only once all are found;
 * otherwise it throws a NullPointerException naming the first missing ID. The constructor is
 * private, so every instance has passed those checks.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class FragmentKundliDoshaBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root, separate from rootView, because the lookup searches
   * only below the root.
   */
  @NonNull
  public final ConstraintLayout doshaCon;

  @NonNull
  public final LottieAnimationView noDat;

  @NonNull
  public final TextView noDatTxt;

  /**
   * Title and body views pair by suffix: textTitleKalsarpadosha with textBodyKalsarpadosha, and
   * the same for manglikdosha, pitridosha and sadesati.
   */
  @NonNull
  public final TextView textBodyKalsarpadosha;

  @NonNull
  public final TextView textBodyManglikdosha;

  @NonNull
  public final TextView textBodyPitridosha;

  @NonNull
  public final TextView textBodySadesati;

  @NonNull
  public final TextView textTitleKalsarpadosha;

  @NonNull
  public final TextView textTitleManglikdosha;

  @NonNull
  public final TextView textTitlePitridosha;

  @NonNull
  public final TextView textTitleSadesati;

  /**
   * Has no title or body partner; bound on its own from text_whatis_pitridosha.
   */
  @NonNull
  public final TextView textWhatisPitridosha;

  private FragmentKundliDoshaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout doshaCon, @NonNull LottieAnimationView noDat,
      @NonNull TextView noDatTxt, @NonNull TextView textBodyKalsarpadosha,
      @NonNull TextView textBodyManglikdosha, @NonNull TextView textBodyPitridosha,
      @NonNull TextView textBodySadesati, @NonNull TextView textTitleKalsarpadosha,
      @NonNull TextView textTitleManglikdosha, @NonNull TextView textTitlePitridosha,
      @NonNull TextView textTitleSadesati, @NonNull TextView textWhatisPitridosha) {
    this.rootView = rootView;
    this.doshaCon = doshaCon;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.textBodyKalsarpadosha = textBodyKalsarpadosha;
    this.textBodyManglikdosha = textBodyManglikdosha;
    this.textBodyPitridosha = textBodyPitridosha;
    this.textBodySadesati = textBodySadesati;
    this.textTitleKalsarpadosha = textTitleKalsarpadosha;
    this.textTitleManglikdosha = textTitleManglikdosha;
    this.textTitlePitridosha = textTitlePitridosha;
    this.textTitleSadesati = textTitleSadesati;
    this.textWhatisPitridosha = textWhatisPitridosha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKundliDoshaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKundliDoshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the parent,
    // when given, only provides layout params. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_kundli_dosha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKundliDoshaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its ID into id, so a break leaves id naming the view that was not
    // found.
    missingId: {
      // Lookups stop at the first miss. If doshaCon is found but no_dat is not, the block exits
      // with id equal to R.id.no_dat, and none of the text views are searched.
      id = R.id.dosha_con;
      ConstraintLayout doshaCon = ViewBindings.findChildViewById(rootView, id);
      if (doshaCon == null) {
        break missingId;
      }

      id = R.id.no_dat;
      LottieAnimationView noDat = ViewBindings.findChildViewById(rootView, id);
      if (noDat == null) {
        break missingId;
      }

      id = R.id.no_dat_txt;
      TextView noDatTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDatTxt == null) {
        break missingId;
      }

      id = R.id.text_body_kalsarpadosha;
      TextView textBodyKalsarpadosha = ViewBindings.findChildViewById(rootView, id);
      if (textBodyKalsarpadosha == null) {
        break missingId;
      }

      id = R.id.text_body_manglikdosha;
      TextView textBodyManglikdosha = ViewBindings.findChildViewById(rootView, id);
      if (textBodyManglikdosha == null) {
        break missingId;
      }

      id = R.id.text_body_pitridosha;
      TextView textBodyPitridosha = ViewBindings.findChildViewById(rootView, id);
      if (textBodyPitridosha == null) {
        break missingId;
      }

      id = R.id.text_body_sadesati;
      TextView textBodySadesati = ViewBindings.findChildViewById(rootView, id);
      if (textBodySadesati == null) {
        break missingId;
      }

      id = R.id.text_title_kalsarpadosha;
      TextView textTitleKalsarpadosha = ViewBindings.findChildViewById(rootView, id);
      if (textTitleKalsarpadosha == null) {
        break missingId;
      }

      id = R.id.text_title_manglikdosha;
      TextView textTitleManglikdosha = ViewBindings.findChildViewById(rootView, id);
      if (textTitleManglikdosha == null) {
        break missingId;
      }

      id = R.id.text_title_pitridosha;
      TextView textTitlePitridosha = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePitridosha == null) {
        break missingId;
      }

      id = R.id.text_title_sadesati;
      TextView textTitleSadesati = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSadesati == null) {
        break missingId;
      }

      id = R.id.text_whatis_pitridosha;
      TextView textWhatisPitridosha = ViewBindings.findChildViewById(rootView, id);
      if (textWhatisPitridosha == null) {
        break missingId;
      }

      // Reached only after all 12 lookups returned non-null views; the cast requires the top
      // element of the layout to be a ConstraintLayout.
      return new FragmentKundliDoshaBinding((ConstraintLayout) rootView, doshaCon, noDat, noDatTxt,
          textBodyKalsarpadosha, textBodyManglikdosha, textBodyPitridosha, textBodySadesati,
          textTitleKalsarpadosha, textTitleManglikdosha, textTitlePitridosha, textTitleSadesati,
          textWhatisPitridosha);
    }
    // getResourceName gives the package:type/entry form of the missing ID, so the message shows
    // which layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
