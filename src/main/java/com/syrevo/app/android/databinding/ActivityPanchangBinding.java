/*
 * Binds the views of one screen layout to typed, final fields so callers can reach each child
 * without repeated ID lookups. Callers either pass a LayoutInflater to one of the two inflate
 * overloads, which build the view tree and hand its root to bind, or call bind directly on a tree
 * they already hold. bind looks up every required child by ID in a fixed order. It stops at the
 * first one it cannot find and throws with that ID's resource name; otherwise it passes all found
 * views to the private constructor. The resulting object holds no state beyond these references
 * and the root returned by getRoot.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

/**
 * Instances exist only through bind, because the constructor is private. Every field is final and
 * set once, so a binding never points at a different view later, and holding a binding keeps every
 * referenced view reachable for as long as the binding itself is referenced.
 */
public final class ActivityPanchangBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its type is ConstraintLayout because bind casts the
   * view it was given to that class, so a layout with a different root class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View. bind finds the child with the appbar ID and wraps
   * it with LayoutToolbarBinding.bind, so callers reach the toolbar's children through this
   * object.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * Typed as a plain TextView, as are btnInauspiciousTime, noDatTxt, textAbhijit and
   * textAbhijitData. The view found under each ID must be an instance of the declared class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnAuspiciousTime;

  @NonNull
  public final TextView btnInauspiciousTime;

  /**
   * btnKarana, btnNakshatr, btnTithi and btnYoga are the only RadioButton fields. bind finds each
   * one by its own ID and does not check which parent holds it.
   */
  @NonNull
  public final RadioButton btnKarana;

  @NonNull
  public final RadioButton btnNakshatr;

  @NonNull
  public final RadioButton btnTithi;

  @NonNull
  public final RadioButton btnYoga;

  /**
   * Every field from clMoonRise through cvYamaghanta, plus panchangDataCl and textWithAbhijit, is
   * a ConstraintLayout. bind looks each one up by ID among rootView's descendants, so these
   * containers may sit at any nesting depth under the root.
   */
  @NonNull
  public final ConstraintLayout clMoonRise;

  @NonNull
  public final ConstraintLayout clMoonSet;

  @NonNull
  public final ConstraintLayout clPanchang;

  @NonNull
  public final ConstraintLayout clRahuGulYama;

  @NonNull
  public final ConstraintLayout clSunrise;

  @NonNull
  public final ConstraintLayout clSunset;

  @NonNull
  public final ConstraintLayout clTNYK;

  @NonNull
  public final ConstraintLayout cvGulik;

  @NonNull
  public final ConstraintLayout cvMoonSign;

  @NonNull
  public final ConstraintLayout cvRahu;

  @NonNull
  public final ConstraintLayout cvSunSign;

  @NonNull
  public final ConstraintLayout cvVedic;

  @NonNull
  public final ConstraintLayout cvYamaghanta;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final HorizontalScrollView hsvTithi;

  /**
   * The six image fields from imgSun through ivSunset are typed as AppCompatImageView. The view
   * under each ID must be an instance of that class at the moment bind runs.
   */
  @NonNull
  public final AppCompatImageView imgSun;

  @NonNull
  public final AppCompatImageView ivGanesh;

  @NonNull
  public final AppCompatImageView ivMoonRise;

  @NonNull
  public final AppCompatImageView ivMoonSet;

  @NonNull
  public final AppCompatImageView ivSunrise;

  @NonNull
  public final AppCompatImageView ivSunset;

  /**
   * llDate and monthCon are the only LinearLayoutCompat fields. Because they are found by ID,
   * moving them within the layout does not affect this class as long as they stay under the root.
   */
  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final LinearLayoutCompat monthCon;

  /**
   * Comes from the Lottie library. bind treats it like any other required child and fails if it is
   * absent, whatever its visibility, since a lookup by ID also finds views that are not shown.
   */
  @NonNull
  public final LottieAnimationView noDat;

  @NonNull
  public final TextView noDatTxt;

  @NonNull
  public final ConstraintLayout panchangDataCl;

  @NonNull
  public final RadioGroup rg;

  /**
   * The only AppCompatButton. Like every field, it is non-null once bind returns, because any
   * lookup that yields null aborts construction.
   */
  @NonNull
  public final AppCompatButton submitDetails;

  @NonNull
  public final TextView textAbhijit;

  @NonNull
  public final TextView textAbhijitData;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textDay;

  @NonNull
  public final AppCompatTextView textGulikData;

  @NonNull
  public final AppCompatTextView textMonths;

  @NonNull
  public final AppCompatTextView textMoonsignData;

  @NonNull
  public final AppCompatTextView textRahuData;

  @NonNull
  public final AppCompatTextView textSunsignData;

  @NonNull
  public final AppCompatTextView textTimeMoonRise;

  @NonNull
  public final AppCompatTextView textTimeMoonSet;

  @NonNull
  public final AppCompatTextView textTimeSunrise;

  @NonNull
  public final AppCompatTextView textTimeSunset;

  @NonNull
  public final AppCompatTextView textTithiTitlename;

  @NonNull
  public final AppCompatTextView textTrithiBody;

  /**
   * Declared as a ConstraintLayout, unlike the text fields around it, so it has no setText. Code
   * that needs text inside it must reach one of its child views.
   */
  @NonNull
  public final ConstraintLayout textWithAbhijit;

  @NonNull
  public final AppCompatTextView textYamghantaData;

  /**
   * From here to the end of the list, every field is an AppCompatTextView. The same type rule
   * holds as for the other fields: the view under each ID must be an instance of the declared
   * class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvAmanta;

  @NonNull
  public final AppCompatTextView tvAyana;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDisha;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMoonNivas;

  @NonNull
  public final AppCompatTextView tvMoonRise;

  @NonNull
  public final AppCompatTextView tvMoonSet;

  @NonNull
  public final AppCompatTextView tvNakshatr;

  @NonNull
  public final AppCompatTextView tvPurnimanta;

  @NonNull
  public final AppCompatTextView tvRitu;

  @NonNull
  public final AppCompatTextView tvShakaSamvat;

  @NonNull
  public final AppCompatTextView tvShukla;

  @NonNull
  public final AppCompatTextView tvSunrise;

  @NonNull
  public final AppCompatTextView tvSunset;

  @NonNull
  public final AppCompatTextView tvVedicSunrise;

  @NonNull
  public final AppCompatTextView tvVedicSunriseData;

  @NonNull
  public final AppCompatTextView tvVedicSunsetData;

  @NonNull
  public final AppCompatTextView tvVesicSunset;

  @NonNull
  public final AppCompatTextView tvVikramSamvat;

  /**
   * Private so that an instance can only come from bind, which has already ensured every argument
   * is non-null and of the declared type. Parameters arrive in field declaration order. The call
   * in bind must keep that order: many neighbouring parameters share a type, so a swap would still
   * compile and silently bind the wrong view.
   */
  private ActivityPanchangBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutToolbarBinding appbar,
      @NonNull TextView btnAuspiciousTime, @NonNull TextView btnInauspiciousTime,
      @NonNull RadioButton btnKarana, @NonNull RadioButton btnNakshatr,
      @NonNull RadioButton btnTithi, @NonNull RadioButton btnYoga,
      @NonNull ConstraintLayout clMoonRise, @NonNull ConstraintLayout clMoonSet,
      @NonNull ConstraintLayout clPanchang, @NonNull ConstraintLayout clRahuGulYama,
      @NonNull ConstraintLayout clSunrise, @NonNull ConstraintLayout clSunset,
      @NonNull ConstraintLayout clTNYK, @NonNull ConstraintLayout cvGulik,
      @NonNull ConstraintLayout cvMoonSign, @NonNull ConstraintLayout cvRahu,
      @NonNull ConstraintLayout cvSunSign, @NonNull ConstraintLayout cvVedic,
      @NonNull ConstraintLayout cvYamaghanta, @NonNull HorizontalScrollView hsv,
      @NonNull HorizontalScrollView hsvTithi, @NonNull AppCompatImageView imgSun,
      @NonNull AppCompatImageView ivGanesh, @NonNull AppCompatImageView ivMoonRise,
      @NonNull AppCompatImageView ivMoonSet, @NonNull AppCompatImageView ivSunrise,
      @NonNull AppCompatImageView ivSunset, @NonNull LinearLayoutCompat llDate,
      @NonNull LinearLayoutCompat monthCon, @NonNull LottieAnimationView noDat,
      @NonNull TextView noDatTxt, @NonNull ConstraintLayout panchangDataCl, @NonNull RadioGroup rg,
      @NonNull AppCompatButton submitDetails, @NonNull TextView textAbhijit,
      @NonNull TextView textAbhijitData, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView textDay, @NonNull AppCompatTextView textGulikData,
      @NonNull AppCompatTextView textMonths, @NonNull AppCompatTextView textMoonsignData,
      @NonNull AppCompatTextView textRahuData, @NonNull AppCompatTextView textSunsignData,
      @NonNull AppCompatTextView textTimeMoonRise, @NonNull AppCompatTextView textTimeMoonSet,
      @NonNull AppCompatTextView textTimeSunrise, @NonNull AppCompatTextView textTimeSunset,
      @NonNull AppCompatTextView textTithiTitlename, @NonNull AppCompatTextView textTrithiBody,
      @NonNull ConstraintLayout textWithAbhijit, @NonNull AppCompatTextView textYamghantaData,
      @NonNull AppCompatTextView tvAmanta, @NonNull AppCompatTextView tvAyana,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDisha,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvMoonNivas,
      @NonNull AppCompatTextView tvMoonRise, @NonNull AppCompatTextView tvMoonSet,
      @NonNull AppCompatTextView tvNakshatr, @NonNull AppCompatTextView tvPurnimanta,
      @NonNull AppCompatTextView tvRitu, @NonNull AppCompatTextView tvShakaSamvat,
      @NonNull AppCompatTextView tvShukla, @NonNull AppCompatTextView tvSunrise,
      @NonNull AppCompatTextView tvSunset, @NonNull AppCompatTextView tvVedicSunrise,
      @NonNull AppCompatTextView tvVedicSunriseData, @NonNull AppCompatTextView tvVedicSunsetData,
      @NonNull AppCompatTextView tvVesicSunset, @NonNull AppCompatTextView tvVikramSamvat) {
    // Plain reference copies with no checks. The non-null guarantee rests entirely on bind having
    // rejected nulls before calling this constructor.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAuspiciousTime = btnAuspiciousTime;
    this.btnInauspiciousTime = btnInauspiciousTime;
    this.btnKarana = btnKarana;
    this.btnNakshatr = btnNakshatr;
    this.btnTithi = btnTithi;
    this.btnYoga = btnYoga;
    this.clMoonRise = clMoonRise;
    this.clMoonSet = clMoonSet;
    this.clPanchang = clPanchang;
    this.clRahuGulYama = clRahuGulYama;
    this.clSunrise = clSunrise;
    this.clSunset = clSunset;
    this.clTNYK = clTNYK;
    this.cvGulik = cvGulik;
    this.cvMoonSign = cvMoonSign;
    this.cvRahu = cvRahu;
    this.cvSunSign = cvSunSign;
    this.cvVedic = cvVedic;
    this.cvYamaghanta = cvYamaghanta;
    this.hsv = hsv;
    this.hsvTithi = hsvTithi;
    this.imgSun = imgSun;
    this.ivGanesh = ivGanesh;
    this.ivMoonRise = ivMoonRise;
    this.ivMoonSet = ivMoonSet;
    this.ivSunrise = ivSunrise;
    this.ivSunset = ivSunset;
    this.llDate = llDate;
    this.monthCon = monthCon;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.panchangDataCl = panchangDataCl;
    this.rg = rg;
    this.submitDetails = submitDetails;
    this.textAbhijit = textAbhijit;
    this.textAbhijitData = textAbhijitData;
    this.textDate = textDate;
    this.textDay = textDay;
    this.textGulikData = textGulikData;
    this.textMonths = textMonths;
    this.textMoonsignData = textMoonsignData;
    this.textRahuData = textRahuData;
    this.textSunsignData = textSunsignData;
    this.textTimeMoonRise = textTimeMoonRise;
    this.textTimeMoonSet = textTimeMoonSet;
    this.textTimeSunrise = textTimeSunrise;
    this.textTimeSunset = textTimeSunset;
    this.textTithiTitlename = textTithiTitlename;
    this.textTrithiBody = textTrithiBody;
    this.textWithAbhijit = textWithAbhijit;
    this.textYamghantaData = textYamghantaData;
    this.tvAmanta = tvAmanta;
    this.tvAyana = tvAyana;
    this.tvDate = tvDate;
    this.tvDisha = tvDisha;
    this.tvLocation = tvLocation;
    this.tvMoonNivas = tvMoonNivas;
    this.tvMoonRise = tvMoonRise;
    this.tvMoonSet = tvMoonSet;
    this.tvNakshatr = tvNakshatr;
    this.tvPurnimanta = tvPurnimanta;
    this.tvRitu = tvRitu;
    this.tvShakaSamvat = tvShakaSamvat;
    this.tvShukla = tvShukla;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvVedicSunrise = tvVedicSunrise;
    this.tvVedicSunriseData = tvVedicSunriseData;
    this.tvVedicSunsetData = tvVedicSunsetData;
    this.tvVesicSunset = tvVesicSunset;
    this.tvVikramSamvat = tvVikramSamvat;
  }

  /**
   * Returns the same ConstraintLayout on every call. It is the root of the tree that all the other
   * fields belong to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach. The inflated root therefore
   * gets no layout parameters from a parent and is not added to any view group.
   */
  @NonNull
  public static ActivityPanchangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added with parent.addView,
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityPanchangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still passing parent lets the inflater build the root's layout
    // parameters from parent without attaching it. The attach is then done explicitly below, and
    // this line always yields the inflated root itself, not the parent that inflate returns when
    // it attaches.
    View root = inflater.inflate(R.layout.activity_panchang, parent, false);
    if (attachToParent) {
      // Attachment happens before bind. If bind then throws for a missing view, the root is
      // already in parent and stays there.
      parent.addView(root);
    }
    // bind receives the inflated root, never parent. Lookups are therefore confined to this
    // layout's own tree, even when the parent holds other views with the same IDs.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout; it inflates nothing. It fails with
   * NullPointerException naming the first missing ID, or with ClassCastException when a found view
   * or the root is not of the declared class.
   */
  @NonNull
  public static ActivityPanchangBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and identifies
    // the view that was not found.
    int id;
    // The label and the String variable declared after the block share the name missingId without
    // clashing, because Java keeps labels and local variables in separate namespaces. Each break
    // jumps to the statement after the block. A full pass never gets there, because the block ends
    // with a return.
    missingId: {
      id = R.id.appbar;
      // Searches the descendants of rootView, not rootView itself. If an ID appears more than
      // once, the first match the search reaches is returned.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs before any further lookups. An exception thrown inside the toolbar binding therefore
      // propagates straight out of this method and bypasses the missing-ID message below.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      // Every step sets id before the lookup and breaks right after a null result, so the value of
      // id at the break is exactly the ID that failed. Lookups run in this fixed order and the
      // first failure ends the search. Only one missing view is reported, even when several are
      // absent.
      id = R.id.btn_auspicious_time;
      // The generic lookup returns whatever class the found view has. A view of the wrong class
      // surfaces as a ClassCastException on this assignment rather than as a null.
      TextView btnAuspiciousTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAuspiciousTime == null) {
        break missingId;
      }

      id = R.id.btn_inauspicious_time;
      TextView btnInauspiciousTime = ViewBindings.findChildViewById(rootView, id);
      if (btnInauspiciousTime == null) {
        break missingId;
      }

      id = R.id.btn_karana;
      RadioButton btnKarana = ViewBindings.findChildViewById(rootView, id);
      if (btnKarana == null) {
        break missingId;
      }

      id = R.id.btn_nakshatr;
      RadioButton btnNakshatr = ViewBindings.findChildViewById(rootView, id);
      if (btnNakshatr == null) {
        break missingId;
      }

      id = R.id.btn_tithi;
      RadioButton btnTithi = ViewBindings.findChildViewById(rootView, id);
      if (btnTithi == null) {
        break missingId;
      }

      id = R.id.btn_yoga;
      RadioButton btnYoga = ViewBindings.findChildViewById(rootView, id);
      if (btnYoga == null) {
        break missingId;
      }

      id = R.id.cl_moonRise;
      ConstraintLayout clMoonRise = ViewBindings.findChildViewById(rootView, id);
      if (clMoonRise == null) {
        break missingId;
      }

      id = R.id.cl_moonSet;
      ConstraintLayout clMoonSet = ViewBindings.findChildViewById(rootView, id);
      if (clMoonSet == null) {
        break missingId;
      }

      id = R.id.cl_panchang;
      ConstraintLayout clPanchang = ViewBindings.findChildViewById(rootView, id);
      if (clPanchang == null) {
        break missingId;
      }

      id = R.id.cl_rahu_gul_yama;
      ConstraintLayout clRahuGulYama = ViewBindings.findChildViewById(rootView, id);
      if (clRahuGulYama == null) {
        break missingId;
      }

      id = R.id.cl_sunrise;
      ConstraintLayout clSunrise = ViewBindings.findChildViewById(rootView, id);
      if (clSunrise == null) {
        break missingId;
      }

      id = R.id.cl_sunset;
      ConstraintLayout clSunset = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout has no view with the cl_sunset ID, the search returns null and the
      // break leaves id holding that ID. The message built below then reads "Missing required view
      // with ID: " followed by the package name and ":id/cl_sunset".
      if (clSunset == null) {
        break missingId;
      }

      id = R.id.cl_t_n_y_k;
      ConstraintLayout clTNYK = ViewBindings.findChildViewById(rootView, id);
      if (clTNYK == null) {
        break missingId;
      }

      id = R.id.cv_gulik;
      ConstraintLayout cvGulik = ViewBindings.findChildViewById(rootView, id);
      if (cvGulik == null) {
        break missingId;
      }

      id = R.id.cv_moon_sign;
      ConstraintLayout cvMoonSign = ViewBindings.findChildViewById(rootView, id);
      if (cvMoonSign == null) {
        break missingId;
      }

      id = R.id.cv_rahu;
      ConstraintLayout cvRahu = ViewBindings.findChildViewById(rootView, id);
      if (cvRahu == null) {
        break missingId;
      }

      id = R.id.cv_sun_sign;
      ConstraintLayout cvSunSign = ViewBindings.findChildViewById(rootView, id);
      if (cvSunSign == null) {
        break missingId;
      }

      id = R.id.cv_vedic;
      ConstraintLayout cvVedic = ViewBindings.findChildViewById(rootView, id);
      if (cvVedic == null) {
        break missingId;
      }

      id = R.id.cv_yamaghanta;
      ConstraintLayout cvYamaghanta = ViewBindings.findChildViewById(rootView, id);
      if (cvYamaghanta == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.hsv_tithi;
      HorizontalScrollView hsvTithi = ViewBindings.findChildViewById(rootView, id);
      if (hsvTithi == null) {
        break missingId;
      }

      id = R.id.img_sun;
      AppCompatImageView imgSun = ViewBindings.findChildViewById(rootView, id);
      if (imgSun == null) {
        break missingId;
      }

      id = R.id.iv_ganesh;
      AppCompatImageView ivGanesh = ViewBindings.findChildViewById(rootView, id);
      if (ivGanesh == null) {
        break missingId;
      }

      id = R.id.iv_moonRise;
      AppCompatImageView ivMoonRise = ViewBindings.findChildViewById(rootView, id);
      if (ivMoonRise == null) {
        break missingId;
      }

      id = R.id.iv_moonSet;
      AppCompatImageView ivMoonSet = ViewBindings.findChildViewById(rootView, id);
      if (ivMoonSet == null) {
        break missingId;
      }

      id = R.id.iv_sunrise;
      AppCompatImageView ivSunrise = ViewBindings.findChildViewById(rootView, id);
      if (ivSunrise == null) {
        break missingId;
      }

      id = R.id.iv_sunset;
      AppCompatImageView ivSunset = ViewBindings.findChildViewById(rootView, id);
      if (ivSunset == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayoutCompat llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.month_con;
      LinearLayoutCompat monthCon = ViewBindings.findChildViewById(rootView, id);
      if (monthCon == null) {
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

      id = R.id.panchang_data_cl;
      ConstraintLayout panchangDataCl = ViewBindings.findChildViewById(rootView, id);
      if (panchangDataCl == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.submit_details;
      AppCompatButton submitDetails = ViewBindings.findChildViewById(rootView, id);
      if (submitDetails == null) {
        break missingId;
      }

      id = R.id.text_abhijit;
      TextView textAbhijit = ViewBindings.findChildViewById(rootView, id);
      if (textAbhijit == null) {
        break missingId;
      }

      id = R.id.text_abhijit_data;
      TextView textAbhijitData = ViewBindings.findChildViewById(rootView, id);
      if (textAbhijitData == null) {
        break missingId;
      }

      id = R.id.text_date;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_day;
      AppCompatTextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_gulik_data;
      AppCompatTextView textGulikData = ViewBindings.findChildViewById(rootView, id);
      if (textGulikData == null) {
        break missingId;
      }

      id = R.id.text_months;
      AppCompatTextView textMonths = ViewBindings.findChildViewById(rootView, id);
      if (textMonths == null) {
        break missingId;
      }

      id = R.id.text_moonsign_data;
      AppCompatTextView textMoonsignData = ViewBindings.findChildViewById(rootView, id);
      if (textMoonsignData == null) {
        break missingId;
      }

      id = R.id.text_rahu_data;
      AppCompatTextView textRahuData = ViewBindings.findChildViewById(rootView, id);
      if (textRahuData == null) {
        break missingId;
      }

      id = R.id.text_sunsign_data;
      AppCompatTextView textSunsignData = ViewBindings.findChildViewById(rootView, id);
      if (textSunsignData == null) {
        break missingId;
      }

      id = R.id.text_time_moonRise;
      AppCompatTextView textTimeMoonRise = ViewBindings.findChildViewById(rootView, id);
      if (textTimeMoonRise == null) {
        break missingId;
      }

      id = R.id.text_time_moonSet;
      AppCompatTextView textTimeMoonSet = ViewBindings.findChildViewById(rootView, id);
      if (textTimeMoonSet == null) {
        break missingId;
      }

      id = R.id.text_time_sunrise;
      AppCompatTextView textTimeSunrise = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSunrise == null) {
        break missingId;
      }

      id = R.id.text_time_sunset;
      AppCompatTextView textTimeSunset = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSunset == null) {
        break missingId;
      }

      id = R.id.text_tithi_titlename;
      AppCompatTextView textTithiTitlename = ViewBindings.findChildViewById(rootView, id);
      if (textTithiTitlename == null) {
        break missingId;
      }

      id = R.id.text_trithi_body;
      AppCompatTextView textTrithiBody = ViewBindings.findChildViewById(rootView, id);
      if (textTrithiBody == null) {
        break missingId;
      }

      id = R.id.text_with_abhijit;
      // Assigned to a ConstraintLayout even though its neighbours are text views. Changing its
      // class in the layout requires changing both this local and the matching field.
      ConstraintLayout textWithAbhijit = ViewBindings.findChildViewById(rootView, id);
      if (textWithAbhijit == null) {
        break missingId;
      }

      id = R.id.text_yamghanta_data;
      AppCompatTextView textYamghantaData = ViewBindings.findChildViewById(rootView, id);
      if (textYamghantaData == null) {
        break missingId;
      }

      id = R.id.tv_amanta;
      AppCompatTextView tvAmanta = ViewBindings.findChildViewById(rootView, id);
      if (tvAmanta == null) {
        break missingId;
      }

      id = R.id.tv_ayana;
      AppCompatTextView tvAyana = ViewBindings.findChildViewById(rootView, id);
      if (tvAyana == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_disha;
      AppCompatTextView tvDisha = ViewBindings.findChildViewById(rootView, id);
      if (tvDisha == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_moon_nivas;
      AppCompatTextView tvMoonNivas = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonNivas == null) {
        break missingId;
      }

      id = R.id.tv_moonRise;
      AppCompatTextView tvMoonRise = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonRise == null) {
        break missingId;
      }

      id = R.id.tv_moonSet;
      AppCompatTextView tvMoonSet = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonSet == null) {
        break missingId;
      }

      id = R.id.tv_nakshatr;
      AppCompatTextView tvNakshatr = ViewBindings.findChildViewById(rootView, id);
      if (tvNakshatr == null) {
        break missingId;
      }

      id = R.id.tv_purnimanta;
      AppCompatTextView tvPurnimanta = ViewBindings.findChildViewById(rootView, id);
      if (tvPurnimanta == null) {
        break missingId;
      }

      id = R.id.tv_ritu;
      AppCompatTextView tvRitu = ViewBindings.findChildViewById(rootView, id);
      if (tvRitu == null) {
        break missingId;
      }

      id = R.id.tv_shaka_samvat;
      AppCompatTextView tvShakaSamvat = ViewBindings.findChildViewById(rootView, id);
      if (tvShakaSamvat == null) {
        break missingId;
      }

      id = R.id.tv_shukla;
      AppCompatTextView tvShukla = ViewBindings.findChildViewById(rootView, id);
      if (tvShukla == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      AppCompatTextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.tv_sunset;
      AppCompatTextView tvSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvSunset == null) {
        break missingId;
      }

      id = R.id.tv_vedic_sunrise;
      AppCompatTextView tvVedicSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvVedicSunrise == null) {
        break missingId;
      }

      id = R.id.tv_vedic_sunrise_data;
      AppCompatTextView tvVedicSunriseData = ViewBindings.findChildViewById(rootView, id);
      if (tvVedicSunriseData == null) {
        break missingId;
      }

      id = R.id.tv_vedic_sunset_data;
      AppCompatTextView tvVedicSunsetData = ViewBindings.findChildViewById(rootView, id);
      if (tvVedicSunsetData == null) {
        break missingId;
      }

      id = R.id.tv_vesic_sunset;
      AppCompatTextView tvVesicSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvVesicSunset == null) {
        break missingId;
      }

      // Last required lookup. Adding another required view means adding a new field, constructor
      // parameter, assignment and lookup step, all of which must agree in type and position.
      id = R.id.tv_vikram_samvat;
      AppCompatTextView tvVikramSamvat = ViewBindings.findChildViewById(rootView, id);
      if (tvVikramSamvat == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout happens
      // here and nowhere earlier, so a root of another class fails with ClassCastException only
      // after all children have been found.
      return new ActivityPanchangBinding((ConstraintLayout) rootView, binding_appbar,
          btnAuspiciousTime, btnInauspiciousTime, btnKarana, btnNakshatr, btnTithi, btnYoga,
          clMoonRise, clMoonSet, clPanchang, clRahuGulYama, clSunrise, clSunset, clTNYK, cvGulik,
          cvMoonSign, cvRahu, cvSunSign, cvVedic, cvYamaghanta, hsv, hsvTithi, imgSun, ivGanesh,
          ivMoonRise, ivMoonSet, ivSunrise, ivSunset, llDate, monthCon, noDat, noDatTxt,
          panchangDataCl, rg, submitDetails, textAbhijit, textAbhijitData, textDate, textDay,
          textGulikData, textMonths, textMoonsignData, textRahuData, textSunsignData,
          textTimeMoonRise, textTimeMoonSet, textTimeSunrise, textTimeSunset, textTithiTitlename,
          textTrithiBody, textWithAbhijit, textYamghantaData, tvAmanta, tvAyana, tvDate, tvDisha,
          tvLocation, tvMoonNivas, tvMoonRise, tvMoonSet, tvNakshatr, tvPurnimanta, tvRitu,
          tvShakaSamvat, tvShukla, tvSunrise, tvSunset, tvVedicSunrise, tvVedicSunriseData,
          tvVedicSunsetData, tvVesicSunset, tvVikramSamvat);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // "package:type/entry" name. If the ID cannot be resolved, it throws
    // Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException. Callers that catch other exception types will
    // not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
