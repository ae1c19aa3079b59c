/*
 * Binds the fragment_horoscope_today layout to typed final fields, so callers reach its 15 child
 * views without doing their own lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by ID in a fixed order. If
 * every child is found, it builds an instance holding all of them; otherwise it throws on the
 * first one that is absent. The constructor is private, so instances come only from bind, and
 * every field is set once and never null.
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

public final class FragmentHoroscopeTodayBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emotionText;

  @NonNull
  public final TextView emotionTitle;

  @NonNull
  public final TextView healthText;

  @NonNull
  public final TextView healthTitle;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView itself, which the lookup in
   * bind does not match.
   */
  @NonNull
  public final ConstraintLayout horoscopeFragCl;

  @NonNull
  public final TextView luckText;

  @NonNull
  public final TextView luckTitle;

  @NonNull
  public final LottieAnimationView noDat;

  @NonNull
  public final TextView noDatTxt;

  @NonNull
  public final TextView personalLifeText;

  @NonNull
  public final TextView personalLifeTitle;

  @NonNull
  public final TextView professionText;

  @NonNull
  public final TextView professionTitle;

  @NonNull
  public final TextView travelText;

  @NonNull
  public final TextView travelTitle;

  /**
   * Takes views already found by bind and stores them unchanged; nothing here checks them again,
   * so the non-null guarantee rests on bind.
   */
  private FragmentHoroscopeTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emotionText, @NonNull TextView emotionTitle, @NonNull TextView healthText,
      @NonNull TextView healthTitle, @NonNull ConstraintLayout horoscopeFragCl,
      @NonNull TextView luckText, @NonNull TextView luckTitle,
      @NonNull LottieAnimationView noDat, @NonNull TextView noDatTxt,
      @NonNull TextView personalLifeText, @NonNull TextView personalLifeTitle,
      @NonNull TextView professionText, @NonNull TextView professionTitle,
      @NonNull TextView travelText, @NonNull TextView travelTitle) {
    this.rootView = rootView;
    this.emotionText = emotionText;
    this.emotionTitle = emotionTitle;
    this.healthText = healthText;
    this.healthTitle = healthTitle;
    this.horoscopeFragCl = horoscopeFragCl;
    this.luckText = luckText;
    this.luckTitle = luckTitle;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.personalLifeText = personalLifeText;
    this.personalLifeTitle = personalLifeTitle;
    this.professionText = professionText;
    this.professionTitle = professionTitle;
    this.travelText = travelText;
    this.travelTitle = travelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout gets no parent layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentHoroscopeTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static FragmentHoroscopeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, but attachToRoot is false.
    // With true, inflate would return the parent rather than the layout root, so attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_horoscope_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a tree that holds every ID looked up below, and it must itself be
   * a ConstraintLayout.
   */
  @NonNull
  public static FragmentHoroscopeTodayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if emotion_text and
      // emotion_title exist but health_text does not, the block exits with id equal to
      // R.id.health_text, and no later ID is checked.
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

      id = R.id.health_text;
      TextView healthText = ViewBindings.findChildViewById(rootView, id);
      if (healthText == null) {
        break missingId;
      }

      id = R.id.health_title;
      TextView healthTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      id = R.id.horoscope_frag_cl;
      ConstraintLayout horoscopeFragCl = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeFragCl == null) {
        break missingId;
      }

      id = R.id.luck_text;
      TextView luckText = ViewBindings.findChildViewById(rootView, id);
      if (luckText == null) {
        break missingId;
      }

      id = R.id.luck_title;
      TextView luckTitle = ViewBindings.findChildViewById(rootView, id);
      if (luckTitle == null) {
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

      id = R.id.personal_life_text;
      TextView personalLifeText = ViewBindings.findChildViewById(rootView, id);
      if (personalLifeText == null) {
        break missingId;
      }

      id = R.id.personal_life_title;
      TextView personalLifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalLifeTitle == null) {
        break missingId;
      }

      id = R.id.profession_text;
      TextView professionText = ViewBindings.findChildViewById(rootView, id);
      if (professionText == null) {
        break missingId;
      }

      id = R.id.profession_title;
      TextView professionTitle = ViewBindings.findChildViewById(rootView, id);
      if (professionTitle == null) {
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

      // Reached only when all 15 lookups succeeded, so every argument passed here is non-null.
      return new FragmentHoroscopeTodayBinding((ConstraintLayout) rootView, emotionText,
          emotionTitle, healthText, healthTitle, horoscopeFragCl, luckText, luckTitle, noDat,
          noDatTxt, personalLifeText, personalLifeTitle, professionText, professionTitle,
          travelText, travelTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time instead of as a null field
    // later. A layout edit that drops one of these IDs therefore fails as soon as the binding is
    // made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
