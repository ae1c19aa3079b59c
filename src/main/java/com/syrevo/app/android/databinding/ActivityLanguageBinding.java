/*
 * Holds the views of R.layout.activity_language: an apply button, a ConstraintLayout, RadioButton
 * and TextView for each of three languages, and two plain View fields. inflate produces the root
 * and passes it to bind, which looks up every child by id, builds the toolbar binding and calls
 * the private constructor. No RadioGroup is bound here; the three RadioButtons are separate
 * fields.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final Button btnApply;

  /**
   * Typed as ConstraintLayout, so the views with ids cl_english, cl_hindi and cl_marathi must be
   * ConstraintLayouts or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final ConstraintLayout clEnglish;

  @NonNull
  public final ConstraintLayout clHindi;

  @NonNull
  public final ConstraintLayout clMarathi;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbHindi;

  @NonNull
  public final RadioButton rbMarathi;

  @NonNull
  public final TextView tvEnglishLang;

  @NonNull
  public final TextView tvHindiLang;

  @NonNull
  public final TextView tvMarathiLang;

  /**
   * Typed only as View, so any view class with ids view_english and view_hindi is accepted; only
   * English and Hindi have such a field.
   */
  @NonNull
  public final View viewEnglish;

  @NonNull
  public final View viewHindi;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull Button btnApply,
      @NonNull ConstraintLayout clEnglish, @NonNull ConstraintLayout clHindi,
      @NonNull ConstraintLayout clMarathi, @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbHindi, @NonNull RadioButton rbMarathi, @NonNull TextView tvEnglishLang,
      @NonNull TextView tvHindiLang, @NonNull TextView tvMarathiLang, @NonNull View viewEnglish,
      @NonNull View viewHindi) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnApply = btnApply;
    this.clEnglish = clEnglish;
    this.clHindi = clHindi;
    this.clMarathi = clMarathi;
    this.rbEnglish = rbEnglish;
    this.rbHindi = rbHindi;
    this.rbMarathi = rbMarathi;
    this.tvEnglishLang = tvEnglishLang;
    this.tvHindiLang = tvHindiLang;
    this.tvMarathiLang = tvMarathiLang;
    this.viewEnglish = viewEnglish;
    this.viewHindi = viewHindi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no container layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root; with true the parent would come
    // back, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its id.
    int id;
    // Lookups run from appbar to view_hindi, each setting id first. The first null result ends the
    // block, so a layout lacking both rb_hindi and view_hindi reports only rb_hindi.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.btn_apply;
      // This assignment casts the generic lookup to Button; a view of an unrelated class with id
      // btn_apply throws ClassCastException instead of the missing-view error.
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cl_english;
      ConstraintLayout clEnglish = ViewBindings.findChildViewById(rootView, id);
      if (clEnglish == null) {
        break missingId;
      }

      id = R.id.cl_hindi;
      ConstraintLayout clHindi = ViewBindings.findChildViewById(rootView, id);
      if (clHindi == null) {
        break missingId;
      }

      id = R.id.cl_marathi;
      ConstraintLayout clMarathi = ViewBindings.findChildViewById(rootView, id);
      if (clMarathi == null) {
        break missingId;
      }

      id = R.id.rb_english;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rb_hindi;
      RadioButton rbHindi = ViewBindings.findChildViewById(rootView, id);
      if (rbHindi == null) {
        break missingId;
      }

      id = R.id.rb_marathi;
      RadioButton rbMarathi = ViewBindings.findChildViewById(rootView, id);
      if (rbMarathi == null) {
        break missingId;
      }

      id = R.id.tv_english_lang;
      TextView tvEnglishLang = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishLang == null) {
        break missingId;
      }

      id = R.id.tv_hindi_lang;
      TextView tvHindiLang = ViewBindings.findChildViewById(rootView, id);
      if (tvHindiLang == null) {
        break missingId;
      }

      id = R.id.tv_marathi_lang;
      TextView tvMarathiLang = ViewBindings.findChildViewById(rootView, id);
      if (tvMarathiLang == null) {
        break missingId;
      }

      id = R.id.view_english;
      View viewEnglish = ViewBindings.findChildViewById(rootView, id);
      if (viewEnglish == null) {
        break missingId;
      }

      id = R.id.view_hindi;
      View viewHindi = ViewBindings.findChildViewById(rootView, id);
      if (viewHindi == null) {
        break missingId;
      }

      // All children are non-null past this point; the root itself must be a ConstraintLayout for
      // this cast to succeed.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, binding_appbar, btnApply,
          clEnglish, clHindi, clMarathi, rbEnglish, rbHindi, rbMarathi, tvEnglishLang, tvHindiLang,
          tvMarathiLang, viewEnglish, viewHindi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved resource name appended after the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
