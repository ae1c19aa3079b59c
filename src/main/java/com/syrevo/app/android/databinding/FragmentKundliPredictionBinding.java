/*
 * Gives typed access to the views of the fragment_kundli_prediction layout. Either inflate
 * overload builds that layout and passes its root to bind. bind looks up all fifteen child views
 * by ID and hands them, with the root, to the private constructor. An instance exists only when
 * every lookup succeeded; otherwise bind throws before any object is made, so no field of a
 * returned binding is null.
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

public final class FragmentKundliPredictionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emotionText;

  @NonNull
  public final TextView emotionTitle;

  @NonNull
  public final ConstraintLayout kundliPredictCon;

  @NonNull
  public final LottieAnimationView noDat;

  @NonNull
  public final TextView noDatTxt;

  @NonNull
  public final TextView textBodyHealth;

  @NonNull
  public final TextView textBodyLuck;

  @NonNull
  public final TextView textBodyPersonal;

  @NonNull
  public final TextView textBodyProfession;

  @NonNull
  public final TextView textTitleHealth;

  @NonNull
  public final TextView textTitleLuck;

  @NonNull
  public final TextView textTitlePersonal;

  @NonNull
  public final TextView textTitleProfession;

  @NonNull
  public final TextView travelText;

  @NonNull
  public final TextView travelTitle;

  /**
   * Private so that bind is the only way to build an instance, which ties each field to a view
   * that a lookup actually returned.
   */
  private FragmentKundliPredictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emotionText, @NonNull TextView emotionTitle,
      @NonNull ConstraintLayout kundliPredictCon, @NonNull LottieAnimationView noDat,
      @NonNull TextView noDatTxt, @NonNull TextView textBodyHealth, @NonNull TextView textBodyLuck,
      @NonNull TextView textBodyPersonal, @NonNull TextView textBodyProfession,
      @NonNull TextView textTitleHealth, @NonNull TextView textTitleLuck,
      @NonNull TextView textTitlePersonal, @NonNull TextView textTitleProfession,
      @NonNull TextView travelText, @NonNull TextView travelTitle) {
    this.rootView = rootView;
    this.emotionText = emotionText;
    this.emotionTitle = emotionTitle;
    this.kundliPredictCon = kundliPredictCon;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.textBodyHealth = textBodyHealth;
    this.textBodyLuck = textBodyLuck;
    this.textBodyPersonal = textBodyPersonal;
    this.textBodyProfession = textBodyProfession;
    this.textTitleHealth = textTitleHealth;
    this.textTitleLuck = textTitleLuck;
    this.textTitlePersonal = textTitlePersonal;
    this.textTitleProfession = textTitleProfession;
    this.travelText = travelText;
    this.travelTitle = travelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKundliPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKundliPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the call returns the layout's own root rather than the parent,
    // because the root is the view that bind must search.
    View root = inflater.inflate(R.layout.fragment_kundli_prediction, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    // Runs after the attach, so if a view is missing, the exception comes after root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKundliPredictionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID still in "id" for the error message.
    int id;
    // Each failed lookup breaks out of this block, skips the return and falls through to the
    // throw; the only normal exit is the return at the block's end.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this order is named.
      id = R.id.emotion_text;
      TextView emotionText = ViewBindings.findChildViewById(rootView, id);
      if (emotionText == null) {
        break missingId;
      }

      id = R.id.emotion_title;
      TextView emotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (emotionTitle == null) {
        break missingId;
      }

      id = R.id.kundli_predict_con;
      ConstraintLayout kundliPredictCon = ViewBindings.findChildViewById(rootView, id);
      if (kundliPredictCon == null) {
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

      id = R.id.text_body_health;
      TextView textBodyHealth = ViewBindings.findChildViewById(rootView, id);
      if (textBodyHealth == null) {
        break missingId;
      }

      id = R.id.text_body_luck;
      TextView textBodyLuck = ViewBindings.findChildViewById(rootView, id);
      if (textBodyLuck == null) {
        break missingId;
      }

      id = R.id.text_body_personal;
      TextView textBodyPersonal = ViewBindings.findChildViewById(rootView, id);
      if (textBodyPersonal == null) {
        break missingId;
      }

      id = R.id.text_body_profession;
      TextView textBodyProfession = ViewBindings.findChildViewById(rootView, id);
      if (textBodyProfession == null) {
        break missingId;
      }

      id = R.id.text_title_health;
      TextView textTitleHealth = ViewBindings.findChildViewById(rootView, id);
      if (textTitleHealth == null) {
        break missingId;
      }

      id = R.id.text_title_luck;
      TextView textTitleLuck = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLuck == null) {
        break missingId;
      }

      id = R.id.text_title_personal;
      TextView textTitlePersonal = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePersonal == null) {
        break missingId;
      }

      id = R.id.text_title_profession;
      TextView textTitleProfession = ViewBindings.findChildViewById(rootView, id);
      if (textTitleProfession == null) {
        break missingId;
      }

      id = R.id.travel_text;
      TextView travelText = ViewBindings.findChildViewById(rootView, id);
      if (travelText == null) {
        break missingId;
      }

      id = R.id.travel_title;
      TextView travelTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelTitle == null) {
        break missingId;
      }

      // The cast is unchecked until here, so a root of another type fails with ClassCastException
      // only after every lookup has passed.
      return new FragmentKundliPredictionBinding((ConstraintLayout) rootView, emotionText,
          emotionTitle, kundliPredictCon, noDat, noDatTxt, textBodyHealth, textBodyLuck,
          textBodyPersonal, textBodyProfession, textTitleHealth, textTitleLuck, textTitlePersonal,
          textTitleProfession, travelText, travelTitle);
    }
    // Maps the saved ID to its full resource name; if only emotion_title were missing, id would
    // still hold R.id.emotion_title and the message would end in id/emotion_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
