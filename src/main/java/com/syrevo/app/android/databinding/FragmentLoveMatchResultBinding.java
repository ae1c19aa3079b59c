/*
 * Binds the views of the fragment_love_match_result layout to typed fields. The inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up eighteen
 * descendant views by id in a fixed order, and only if every one is found does it pass them to the
 * private constructor. The first id that finds no view stops the search and is reported through a
 * NullPointerException naming that resource. All fields are final and assigned once, and getRoot
 * returns the same root on every call.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

/**
 * Used on `fragment_love_match_result.xml` as `R.layout.fragment_love_match_result`.
 */
public final class FragmentLoveMatchResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below holds a descendant of the root that bind found under the matching
   * layout id; bind reaches the constructor only after each lookup returns non-null, so none of
   * them is null.
   */
  @NonNull
  public final ConstraintLayout matchCon;

  @NonNull
  public final LottieAnimationView noDat;

  @NonNull
  public final TextView noDatTxt;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView textBodyConclusion;

  @NonNull
  public final TextView textConfort3;

  @NonNull
  public final TextView textCons2;

  @NonNull
  public final TextView textFrind2;

  @NonNull
  public final TextView textInnate2;

  @NonNull
  public final TextView textInti2;

  @NonNull
  public final TextView textRef2;

  @NonNull
  public final TextView textTemp2;

  @NonNull
  public final TextView textTitleAshtakot;

  @NonNull
  public final TextView textTitleConclusion;

  @NonNull
  public final ConstraintLayout textTotalKundliResult;

  @NonNull
  public final TextView textTotalMatchResult;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView9;

  /**
   * Private so that instances come only from bind, which ensures every argument is a non-null view
   * found under rootView.
   */
  private FragmentLoveMatchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout matchCon, @NonNull LottieAnimationView noDat,
      @NonNull TextView noDatTxt, @NonNull TableLayout tableLayout,
      @NonNull TextView textBodyConclusion, @NonNull TextView textConfort3,
      @NonNull TextView textCons2, @NonNull TextView textFrind2, @NonNull TextView textInnate2,
      @NonNull TextView textInti2, @NonNull TextView textRef2, @NonNull TextView textTemp2,
      @NonNull TextView textTitleAshtakot, @NonNull TextView textTitleConclusion,
      @NonNull ConstraintLayout textTotalKundliResult, @NonNull TextView textTotalMatchResult,
      @NonNull TextView textView2, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.matchCon = matchCon;
    this.noDat = noDat;
    this.noDatTxt = noDatTxt;
    this.tableLayout = tableLayout;
    this.textBodyConclusion = textBodyConclusion;
    this.textConfort3 = textConfort3;
    this.textCons2 = textCons2;
    this.textFrind2 = textFrind2;
    this.textInnate2 = textInnate2;
    this.textInti2 = textInti2;
    this.textRef2 = textRef2;
    this.textTemp2 = textTemp2;
    this.textTitleAshtakot = textTitleAshtakot;
    this.textTitleConclusion = textTitleConclusion;
    this.textTotalKundliResult = textTotalKundliResult;
    this.textTotalMatchResult = textTotalMatchResult;
    this.textView2 = textView2;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, so repeated calls yield the same view instance.
    return rootView;
  }

  @NonNull
  public static FragmentLoveMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to take layout parameters from, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root. Attachment is done separately below, so the value handed to bind is always the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_love_match_result, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveMatchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup break out past the return to the error path below,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.match_con;
      // findChildViewById searches the views under rootView; a null result means no view with this
      // id exists in the tree.
      ConstraintLayout matchCon = ViewBindings.findChildViewById(rootView, id);
      if (matchCon == null) {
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

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.text_body_conclusion;
      TextView textBodyConclusion = ViewBindings.findChildViewById(rootView, id);
      if (textBodyConclusion == null) {
        break missingId;
      }

      id = R.id.text_confort3;
      TextView textConfort3 = ViewBindings.findChildViewById(rootView, id);
      if (textConfort3 == null) {
        break missingId;
      }

      id = R.id.text_cons2;
      TextView textCons2 = ViewBindings.findChildViewById(rootView, id);
      if (textCons2 == null) {
        break missingId;
      }

      id = R.id.text_frind2;
      TextView textFrind2 = ViewBindings.findChildViewById(rootView, id);
      if (textFrind2 == null) {
        break missingId;
      }

      id = R.id.text_innate2;
      TextView textInnate2 = ViewBindings.findChildViewById(rootView, id);
      if (textInnate2 == null) {
        break missingId;
      }

      id = R.id.text_inti2;
      TextView textInti2 = ViewBindings.findChildViewById(rootView, id);
      if (textInti2 == null) {
        break missingId;
      }

      id = R.id.text_ref2;
      TextView textRef2 = ViewBindings.findChildViewById(rootView, id);
      if (textRef2 == null) {
        break missingId;
      }

      id = R.id.text_temp2;
      TextView textTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (textTemp2 == null) {
        break missingId;
      }

      id = R.id.text_title_ashtakot;
      TextView textTitleAshtakot = ViewBindings.findChildViewById(rootView, id);
      if (textTitleAshtakot == null) {
        break missingId;
      }

      id = R.id.text_title_conclusion;
      TextView textTitleConclusion = ViewBindings.findChildViewById(rootView, id);
      if (textTitleConclusion == null) {
        break missingId;
      }

      id = R.id.text_total_kundli_result;
      ConstraintLayout textTotalKundliResult = ViewBindings.findChildViewById(rootView, id);
      if (textTotalKundliResult == null) {
        break missingId;
      }

      id = R.id.text_total_match_result;
      TextView textTotalMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (textTotalMatchResult == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only once all eighteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentLoveMatchResultBinding((ConstraintLayout) rootView, matchCon, noDat,
          noDatTxt, tableLayout, textBodyConclusion, textConfort3, textCons2, textFrind2,
          textInnate2, textInti2, textRef2, textTemp2, textTitleAshtakot, textTitleConclusion,
          textTotalKundliResult, textTotalMatchResult, textView2, textView9);
    }
    // Example: if the first four lookups succeed but text_body_conclusion yields null, id still
    // holds R.id.text_body_conclusion and the later lookups are never tried. getResourceName then
    // returns that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
