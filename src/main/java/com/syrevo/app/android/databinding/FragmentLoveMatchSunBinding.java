/*
 * Binds the views of the fragment_love_match_sun layout to typed fields, including containers,
 * text views and WebViews that come in female and male pairs. The inflate overloads inflate that
 * layout and pass its root to bind. bind looks up nine views by id in declaration order and builds
 * the binding only when all of them are found. The first absent id ends the search with a
 * NullPointerException naming that resource.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

/**
 * Used on `fragment_love_match_sun.xml` as `R.layout.fragment_love_match_sun`.
 */
public final class FragmentLoveMatchSunBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a non-null view that bind located under the root, set once in the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout clFemale;

  @NonNull
  public final ConstraintLayout clMale;

  @NonNull
  public final LottieAnimationView noDat;

  @NonNull
  public final TextView noDatTxt;

  @NonNull
  public final ConstraintLayout sunCon;

  @NonNull
  public final TextView sunchartFemale;

  @NonNull
  public final TextView sunchartMale;

  @NonNull
  public final WebView webViewFemale;

  @NonNull
  public final WebView webViewMale;

  private FragmentLoveMatchSunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFemale, @NonNull ConstraintLayout clMale,
      @NonNull LottieAnimationView noDat, @NonNull TextView noDatTxt,
      @NonNull ConstraintLayout sunCon, @NonNull TextView sunchartFemale,
      @NonNull TextView sunchartMale, @NonNull WebView webViewFemale, @NonNull WebView webViewMale) {
    this.rootView = rootView;
    this.clFemale = clFemale;
    this.clMale = clMale;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.sunCon = sunCon;
    this.sunchartFemale = sunchartFemale;
    this.sunchartMale = sunchartMale;
    this.webViewFemale = webViewFemale;
    this.webViewMale = webViewMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveMatchSunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveMatchSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; the explicit addView below does
    // the attaching, so the value passed on to bind is always the layout root.
    View root = inflater.inflate(R.layout.fragment_love_match_sun, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveMatchSunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks to the line after this block, leaving id set to the view that was not
    // found. For example, if the seven earlier lookups succeed but the female WebView is absent,
    // id holds R.id.web_view_female.
    missingId: {
      id = R.id.cl_female;
      ConstraintLayout clFemale = ViewBindings.findChildViewById(rootView, id);
      if (clFemale == null) {
        break missingId;
      }

      id = R.id.cl_male;
      ConstraintLayout clMale = ViewBindings.findChildViewById(rootView, id);
      if (clMale == null) {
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

      id = R.id.sun_con;
      ConstraintLayout sunCon = ViewBindings.findChildViewById(rootView, id);
      if (sunCon == null) {
        break missingId;
      }

      id = R.id.sunchart_female;
      TextView sunchartFemale = ViewBindings.findChildViewById(rootView, id);
      if (sunchartFemale == null) {
        break missingId;
      }

      id = R.id.sunchart_male;
      TextView sunchartMale = ViewBindings.findChildViewById(rootView, id);
      if (sunchartMale == null) {
        break missingId;
      }

      id = R.id.web_view_female;
      WebView webViewFemale = ViewBindings.findChildViewById(rootView, id);
      if (webViewFemale == null) {
        break missingId;
      }

      id = R.id.web_view_male;
      WebView webViewMale = ViewBindings.findChildViewById(rootView, id);
      if (webViewMale == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentLoveMatchSunBinding((ConstraintLayout) rootView, clFemale, clMale, noDat,
          noDatTxt, sunCon, sunchartFemale, sunchartMale, webViewFemale, webViewMale);
    }
    // getResourceName converts the recorded int id into its readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
