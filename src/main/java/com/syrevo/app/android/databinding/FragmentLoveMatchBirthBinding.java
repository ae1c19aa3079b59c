/*
 * Gives typed access to the views of the fragment_love_match_birth layout: two ConstraintLayouts,
 * two ImageViews, one LottieAnimationView and twenty-five TextViews. inflate builds the layout and
 * passes its root to bind, which looks up all thirty child views by ID in one fixed order and
 * stops at the first one missing. Only a full set of lookups reaches the private constructor, so
 * every public field of a returned binding is non-null. Many names come in counterparts, such as
 * textBirthDate and textFemalebirthDate, and most TextViews pair a name with the same name ending
 * in Data.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class FragmentLoveMatchBirthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout birthCon;

  /**
   * boyDetails and girlDetails are TextViews, while maleDetails is a ConstraintLayout; the similar
   * names do not mean matching types.
   */
  @NonNull
  public final TextView boyDetails;

  @NonNull
  public final ImageView femaleImage;

  @NonNull
  public final TextView girlDetails;

  @NonNull
  public final ConstraintLayout maleDetails;

  @NonNull
  public final ImageView maleImage;

  /**
   * Carries the same no_dat ID as the other layouts here; the lookup is scoped to this root, so
   * the IDs do not clash.
   */
  @NonNull
  public final LottieAnimationView noDat;

  @NonNull
  public final TextView noDatTxt;

  @NonNull
  public final TextView textBirthDate;

  @NonNull
  public final TextView textBirthDateData;

  @NonNull
  public final TextView textBirthPlace;

  @NonNull
  public final TextView textBirthPlaceData;

  @NonNull
  public final TextView textBirthTime;

  @NonNull
  public final TextView textBirthTimeData;

  @NonNull
  public final TextView textFemale;

  /**
   * Note the lowercase b: the field follows the text_femalebirth_date ID rather than the camel
   * case of textBirthDate, and textFemalejanamRashi and textFemalerashiLord are spelled the same
   * way.
   */
  @NonNull
  public final TextView textFemalebirthDate;

  @NonNull
  public final TextView textFemalebirthDateData;

  @NonNull
  public final TextView textFemalebirthPlace;

  @NonNull
  public final TextView textFemalebirthPlaceData;

  @NonNull
  public final TextView textFemalebirthTime;

  @NonNull
  public final TextView textFemalebirthTimeData;

  @NonNull
  public final TextView textFemalejanamRashi;

  @NonNull
  public final TextView textFemalejanamRashiData;

  @NonNull
  public final TextView textFemalerashiLord;

  @NonNull
  public final TextView textFemalerashiLordData;

  @NonNull
  public final TextView textJanamRashi;

  @NonNull
  public final TextView textJanamRashiData;

  /**
   * textMale and textFemale have no Data counterparts, unlike most TextViews in this class.
   */
  @NonNull
  public final TextView textMale;

  @NonNull
  public final TextView textRashiLord;

  @NonNull
  public final TextView textRashiLordData;

  /**
   * Takes thirty-one arguments in the same order as the lookups in bind; since most share the
   * TextView type, a swapped pair would still compile and bind the wrong views.
   */
  private FragmentLoveMatchBirthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout birthCon, @NonNull TextView boyDetails,
      @NonNull ImageView femaleImage, @NonNull TextView girlDetails,
      @NonNull ConstraintLayout maleDetails, @NonNull ImageView maleImage,
      @NonNull LottieAnimationView noDat, @NonNull TextView noDatTxt,
      @NonNull TextView textBirthDate, @NonNull TextView textBirthDateData,
      @NonNull TextView textBirthPlace, @NonNull TextView textBirthPlaceData,
      @NonNull TextView textBirthTime, @NonNull TextView textBirthTimeData,
      @NonNull TextView textFemale, @NonNull TextView textFemalebirthDate,
      @NonNull TextView textFemalebirthDateData, @NonNull TextView textFemalebirthPlace,
      @NonNull TextView textFemalebirthPlaceData, @NonNull TextView textFemalebirthTime,
      @NonNull TextView textFemalebirthTimeData, @NonNull TextView textFemalejanamRashi,
      @NonNull TextView textFemalejanamRashiData, @NonNull TextView textFemalerashiLord,
      @NonNull TextView textFemalerashiLordData, @NonNull TextView textJanamRashi,
      @NonNull TextView textJanamRashiData, @NonNull TextView textMale,
      @NonNull TextView textRashiLord, @NonNull TextView textRashiLordData) {
    this.rootView = rootView;
    this.birthCon = birthCon;
    this.boyDetails = boyDetails;
    this.femaleImage = femaleImage;
    this.girlDetails = girlDetails;
    this.maleDetails = maleDetails;
    this.maleImage = maleImage;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.textBirthDate = textBirthDate;
    this.textBirthDateData = textBirthDateData;
    this.textBirthPlace = textBirthPlace;
    this.textBirthPlaceData = textBirthPlaceData;
    this.textBirthTime = textBirthTime;
    this.textBirthTimeData = textBirthTimeData;
    this.textFemale = textFemale;
    this.textFemalebirthDate = textFemalebirthDate;
    this.textFemalebirthDateData = textFemalebirthDateData;
    this.textFemalebirthPlace = textFemalebirthPlace;
    this.textFemalebirthPlaceData = textFemalebirthPlaceData;
    this.textFemalebirthTime = textFemalebirthTime;
    this.textFemalebirthTimeData = textFemalebirthTimeData;
    this.textFemalejanamRashi = textFemalejanamRashi;
    this.textFemalejanamRashiData = textFemalejanamRashiData;
    this.textFemalerashiLord = textFemalerashiLord;
    this.textFemalerashiLordData = textFemalerashiLordData;
    this.textJanamRashi = textJanamRashi;
    this.textJanamRashiData = textJanamRashiData;
    this.textMale = textMale;
    this.textRashiLord = textRashiLord;
    this.textRashiLordData = textRashiLordData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveMatchBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveMatchBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root, not parent; the attach is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_love_match_birth, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it with no null check.
      parent.addView(root);
    }
    // If bind then throws, root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoveMatchBirthBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID still in "id" for the error message.
    int id;
    // The block's only normal exit is the return at its end, so the code after the block runs only
    // on a failed lookup.
    missingId: {
      // Lookups follow the constructor's argument order, which is alphabetical by ID; only the
      // first missing ID in this order is reported.
      id = R.id.birth_con;
      ConstraintLayout birthCon = ViewBindings.findChildViewById(rootView, id);
      if (birthCon == null) {
        break missingId;
      }

      id = R.id.boy_details;
      TextView boyDetails = ViewBindings.findChildViewById(rootView, id);
      if (boyDetails == null) {
        break missingId;
      }

      id = R.id.female_image;
      ImageView femaleImage = ViewBindings.findChildViewById(rootView, id);
      if (femaleImage == null) {
        break missingId;
      }

      id = R.id.girl_details;
      TextView girlDetails = ViewBindings.findChildViewById(rootView, id);
      if (girlDetails == null) {
        break missingId;
      }

      id = R.id.male_details;
      ConstraintLayout maleDetails = ViewBindings.findChildViewById(rootView, id);
      if (maleDetails == null) {
        break missingId;
      }

      id = R.id.male_image;
      ImageView maleImage = ViewBindings.findChildViewById(rootView, id);
      if (maleImage == null) {
        break missingId;
      }

      // For example, if no_dat and text_male were both missing, the break would happen here and
      // the message would name no_dat, because text_male is looked up later.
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

      id = R.id.text_birth_date;
      TextView textBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (textBirthDate == null) {
        break missingId;
      }

      id = R.id.text_birth_date_data;
      TextView textBirthDateData = ViewBindings.findChildViewById(rootView, id);
      if (textBirthDateData == null) {
        break missingId;
      }

      id = R.id.text_birth_place;
      TextView textBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (textBirthPlace == null) {
        break missingId;
      }

      id = R.id.text_birth_place_data;
      TextView textBirthPlaceData = ViewBindings.findChildViewById(rootView, id);
      if (textBirthPlaceData == null) {
        break missingId;
      }

      id = R.id.text_birth_time;
      TextView textBirthTime = ViewBindings.findChildViewById(rootView, id);
      if (textBirthTime == null) {
        break missingId;
      }

      id = R.id.text_birth_time_data;
      TextView textBirthTimeData = ViewBindings.findChildViewById(rootView, id);
      if (textBirthTimeData == null) {
        break missingId;
      }

      // text_female is checked before the text_femalebirth IDs because, as their prefix, it sorts
      // first.
      id = R.id.text_female;
      TextView textFemale = ViewBindings.findChildViewById(rootView, id);
      if (textFemale == null) {
        break missingId;
      }

      id = R.id.text_femalebirth_date;
      TextView textFemalebirthDate = ViewBindings.findChildViewById(rootView, id);
      if (textFemalebirthDate == null) {
        break missingId;
      }

      id = R.id.text_femalebirth_date_data;
      TextView textFemalebirthDateData = ViewBindings.findChildViewById(rootView, id);
      if (textFemalebirthDateData == null) {
        break missingId;
      }

      id = R.id.text_femalebirth_place;
      TextView textFemalebirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (textFemalebirthPlace == null) {
        break missingId;
      }

      id = R.id.text_femalebirth_place_data;
      TextView textFemalebirthPlaceData = ViewBindings.findChildViewById(rootView, id);
      if (textFemalebirthPlaceData == null) {
        break missingId;
      }

      id = R.id.text_femalebirth_time;
      TextView textFemalebirthTime = ViewBindings.findChildViewById(rootView, id);
      if (textFemalebirthTime == null) {
        break missingId;
      }

      id = R.id.text_femalebirth_time_data;
      TextView textFemalebirthTimeData = ViewBindings.findChildViewById(rootView, id);
      if (textFemalebirthTimeData == null) {
        break missingId;
      }

      id = R.id.text_femalejanam_rashi;
      TextView textFemalejanamRashi = ViewBindings.findChildViewById(rootView, id);
      if (textFemalejanamRashi == null) {
        break missingId;
      }

      id = R.id.text_femalejanam_rashi_data;
      TextView textFemalejanamRashiData = ViewBindings.findChildViewById(rootView, id);
      if (textFemalejanamRashiData == null) {
        break missingId;
      }

      id = R.id.text_femalerashi_lord;
      TextView textFemalerashiLord = ViewBindings.findChildViewById(rootView, id);
      if (textFemalerashiLord == null) {
        break missingId;
      }

      id = R.id.text_femalerashi_lord_data;
      TextView textFemalerashiLordData = ViewBindings.findChildViewById(rootView, id);
      if (textFemalerashiLordData == null) {
        break missingId;
      }

      // The text_janam_rashi and text_rashi_lord pairs are checked after every text_female ID,
      // since j and r sort after f.
      id = R.id.text_janam_rashi;
      TextView textJanamRashi = ViewBindings.findChildViewById(rootView, id);
      if (textJanamRashi == null) {
        break missingId;
      }

      id = R.id.text_janam_rashi_data;
      TextView textJanamRashiData = ViewBindings.findChildViewById(rootView, id);
      if (textJanamRashiData == null) {
        break missingId;
      }

      // text_male comes after the text_female and text_janam_rashi groups, so a layout missing
      // both textMale and textFemale reports text_female.
      id = R.id.text_male;
      TextView textMale = ViewBindings.findChildViewById(rootView, id);
      if (textMale == null) {
        break missingId;
      }

      id = R.id.text_rashi_lord;
      TextView textRashiLord = ViewBindings.findChildViewById(rootView, id);
      if (textRashiLord == null) {
        break missingId;
      }

      id = R.id.text_rashi_lord_data;
      TextView textRashiLordData = ViewBindings.findChildViewById(rootView, id);
      if (textRashiLordData == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout fails here with ClassCastException,
      // but only after all thirty lookups have passed.
      return new FragmentLoveMatchBirthBinding((ConstraintLayout) rootView, birthCon, boyDetails,
          femaleImage, girlDetails, maleDetails, maleImage, noDat, noDatTxt, textBirthDate,
          textBirthDateData, textBirthPlace, textBirthPlaceData, textBirthTime, textBirthTimeData,
          textFemale, textFemalebirthDate, textFemalebirthDateData, textFemalebirthPlace,
          textFemalebirthPlaceData, textFemalebirthTime, textFemalebirthTimeData,
          textFemalejanamRashi, textFemalejanamRashiData, textFemalerashiLord,
          textFemalerashiLordData, textJanamRashi, textJanamRashiData, textMale, textRashiLord,
          textRashiLordData);
    }
    // getResourceName yields the package:type/entry form, so a missing text_rashi_lord_data gives
    // a message ending in id/text_rashi_lord_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
