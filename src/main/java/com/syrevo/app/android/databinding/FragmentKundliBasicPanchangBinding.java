/*
 * Binds the fragment_kundli_basic_panchang layout to 17 typed fields. These are a ConstraintLayout
 * basicCon, the noDat animation view with noDatTxt, and seven pairs of TextViews in which each
 * label field has a matching ...Data field. inflate builds the view tree and passes its root to
 * bind, which resolves every child by ID in declaration order. bind returns an instance only if
 * all are present; otherwise it throws a NullPointerException naming the first ID it could not
 * find. Fields are final and filled once through the private constructor, and this class sets no
 * text or visibility on any view.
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

public final class FragmentKundliBasicPanchangBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root, not the root itself, since the child lookup only
   * searches beneath rootView.
   */
  @NonNull
  public final ConstraintLayout basicCon;

  @NonNull
  public final LottieAnimationView noDat;

  @NonNull
  public final TextView noDatTxt;

  /**
   * Label and value views come in pairs named X and XData: textDay with textDayData, textTithi
   * with textTithiData, textYog with textYogData, and likewise for the karan, sunrise and sunset
   * pairs.
   */
  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textDayData;

  @NonNull
  public final TextView textKaranKundli;

  @NonNull
  public final TextView textKaranKundliData;

  /**
   * The field name follows its ID, text_naksahtra_kundli, exactly; its value partner is
   * textNakshatraKundliData from text_nakshatra_kundli_data. Renaming either ID in the layout
   * renames the matching field here.
   */
  @NonNull
  public final TextView textNaksahtraKundli;

  @NonNull
  public final TextView textNakshatraKundliData;

  @NonNull
  public final TextView textSunriseKundli;

  @NonNull
  public final TextView textSunriseKundliData;

  @NonNull
  public final TextView textSunsetKundli;

  @NonNull
  public final TextView textSunsetKundliData;

  @NonNull
  public final TextView textTithi;

  @NonNull
  public final TextView textTithiData;

  @NonNull
  public final TextView textYog;

  @NonNull
  public final TextView textYogData;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null.
   */
  private FragmentKundliBasicPanchangBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout basicCon, @NonNull LottieAnimationView noDat,
      @NonNull TextView noDatTxt, @NonNull TextView textDay, @NonNull TextView textDayData,
      @NonNull TextView textKaranKundli, @NonNull TextView textKaranKundliData,
      @NonNull TextView textNaksahtraKundli, @NonNull TextView textNakshatraKundliData,
      @NonNull TextView textSunriseKundli, @NonNull TextView textSunriseKundliData,
      @NonNull TextView textSunsetKundli, @NonNull TextView textSunsetKundliData,
      @NonNull TextView textTithi, @NonNull TextView textTithiData, @NonNull TextView textYog,
      @NonNull TextView textYogData) {
    this.rootView = rootView;
    this.basicCon = basicCon;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.textDay = textDay;
    this.textDayData = textDayData;
    this.textKaranKundli = textKaranKundli;
    this.textKaranKundliData = textKaranKundliData;
    this.textNaksahtraKundli = textNaksahtraKundli;
    this.textNakshatraKundliData = textNakshatraKundliData;
    this.textSunriseKundli = textSunriseKundli;
    this.textSunriseKundliData = textSunriseKundliData;
    this.textSunsetKundli = textSunsetKundli;
    this.textSunsetKundliData = textSunsetKundliData;
    this.textTithi = textTithi;
    this.textTithiData = textTithiData;
    this.textYog = textYog;
    this.textYogData = textYogData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKundliBasicPanchangBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKundliBasicPanchangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot is false, so inflate returns the layout
    // root and not the parent. The manual addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_kundli_basic_panchang, parent, false);
    // Passing true with a null parent fails on the addView call, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKundliBasicPanchangBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up. A break therefore leaves id naming the
    // first absent view, and the code after the block reports it.
    missingId: {
      // Order matters only for the error message. If both text_tithi and text_yog were missing,
      // the message would name text_tithi, because it is checked first and the block exits there.
      id = R.id.basic_con;
      ConstraintLayout basicCon = ViewBindings.findChildViewById(rootView, id);
      if (basicCon == null) {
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

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_day_data;
      TextView textDayData = ViewBindings.findChildViewById(rootView, id);
      if (textDayData == null) {
        break missingId;
      }

      id = R.id.text_karan_kundli;
      TextView textKaranKundli = ViewBindings.findChildViewById(rootView, id);
      if (textKaranKundli == null) {
        break missingId;
      }

      id = R.id.text_karan_kundli_data;
      TextView textKaranKundliData = ViewBindings.findChildViewById(rootView, id);
      if (textKaranKundliData == null) {
        break missingId;
      }

      id = R.id.text_naksahtra_kundli;
      TextView textNaksahtraKundli = ViewBindings.findChildViewById(rootView, id);
      if (textNaksahtraKundli == null) {
        break missingId;
      }

      id = R.id.text_nakshatra_kundli_data;
      TextView textNakshatraKundliData = ViewBindings.findChildViewById(rootView, id);
      if (textNakshatraKundliData == null) {
        break missingId;
      }

      id = R.id.text_sunrise_kundli;
      TextView textSunriseKundli = ViewBindings.findChildViewById(rootView, id);
      if (textSunriseKundli == null) {
        break missingId;
      }

      id = R.id.text_sunrise_kundli_data;
      TextView textSunriseKundliData = ViewBindings.findChildViewById(rootView, id);
      if (textSunriseKundliData == null) {
        break missingId;
      }

      id = R.id.text_sunset_kundli;
      TextView textSunsetKundli = ViewBindings.findChildViewById(rootView, id);
      if (textSunsetKundli == null) {
        break missingId;
      }

      id = R.id.text_sunset_kundli_data;
      TextView textSunsetKundliData = ViewBindings.findChildViewById(rootView, id);
      if (textSunsetKundliData == null) {
        break missingId;
      }

      id = R.id.text_tithi;
      TextView textTithi = ViewBindings.findChildViewById(rootView, id);
      if (textTithi == null) {
        break missingId;
      }

      id = R.id.text_tithi_data;
      TextView textTithiData = ViewBindings.findChildViewById(rootView, id);
      if (textTithiData == null) {
        break missingId;
      }

      id = R.id.text_yog;
      TextView textYog = ViewBindings.findChildViewById(rootView, id);
      if (textYog == null) {
        break missingId;
      }

      id = R.id.text_yog_data;
      TextView textYogData = ViewBindings.findChildViewById(rootView, id);
      if (textYogData == null) {
        break missingId;
      }

      // All 17 lookups have succeeded here; the cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new FragmentKundliBasicPanchangBinding((ConstraintLayout) rootView, basicCon, noDat,
          noDatTxt, textDay, textDayData, textKaranKundli, textKaranKundliData,
          textNaksahtraKundli, textNakshatraKundliData, textSunriseKundli, textSunriseKundliData,
          textSunsetKundli, textSunsetKundliData, textTithi, textTithiData, textYog, textYogData);
    }
    // Resolves the leftover id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps the @NonNull promise on every field: no binding is ever
    // returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
