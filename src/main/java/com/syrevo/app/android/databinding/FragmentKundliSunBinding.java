/*
 * Gives typed access to the three child views of the fragment_kundli_sun layout, a WebView plus
 * the no_dat pair, under a NestedScrollView root. inflate builds the layout and calls bind, which
 * finds each view by ID and throws with the first missing one named, so a returned binding never
 * holds null.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class FragmentKundliSunBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView fragKundliSunWv;

  @NonNull
  public final LottieAnimationView noDat;

  @NonNull
  public final TextView noDatTxt;

  private FragmentKundliSunBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView fragKundliSunWv, @NonNull LottieAnimationView noDat,
      @NonNull TextView noDatTxt) {
    this.rootView = rootView;
    this.fragKundliSunWv = fragKundliSunWv;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKundliSunBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds without a parent, so the root's layout_ attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKundliSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kundli_sun, parent, false);
    // A true flag with a null parent fails at addView, since parent is used with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKundliSunBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID still in "id" for the error message.
    int id;
    missingId: {
      // Checked first, so when the WebView and both no_dat views are missing, the error names
      // frag_kundli_sun_wv.
      id = R.id.frag_kundli_sun_wv;
      WebView fragKundliSunWv = ViewBindings.findChildViewById(rootView, id);
      if (fragKundliSunWv == null) {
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

      return new FragmentKundliSunBinding((NestedScrollView) rootView, fragKundliSunWv, noDat,
          noDatTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
