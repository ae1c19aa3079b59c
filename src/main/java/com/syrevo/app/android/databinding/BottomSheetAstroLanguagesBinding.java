/*
 * Binds the astro languages bottom sheet layout to a typed holder with one final field per
 * required child view. inflate creates the tree from R.layout.bottom_sheet_astro_languages and
 * defers to bind. bind checks all seven children in alphabetical id order and builds the holder
 * only when every lookup succeeds; otherwise it throws, naming the id that failed.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomSheetAstroLanguagesBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applybuttonLang;

  @NonNull
  public final CardView langCard;

  @NonNull
  public final RecyclerView languageRvDialog;

  @NonNull
  public final TextView options;

  /**
   * Typed as ConstraintLayout, so the view under select_all_lang must be one for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout selectAllLang;

  @NonNull
  public final CheckBox selectIvLang;

  @NonNull
  public final TextView titleLang;

  private BottomSheetAstroLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applybuttonLang, @NonNull CardView langCard,
      @NonNull RecyclerView languageRvDialog, @NonNull TextView options,
      @NonNull ConstraintLayout selectAllLang, @NonNull CheckBox selectIvLang,
      @NonNull TextView titleLang) {
    this.rootView = rootView;
    this.applybuttonLang = applybuttonLang;
    this.langCard = langCard;
    this.languageRvDialog = languageRvDialog;
    this.options = options;
    this.selectAllLang = selectAllLang;
    this.selectIvLang = selectIvLang;
    this.titleLang = titleLang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAstroLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout params come from no
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAstroLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_astro_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAstroLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. With applybutton_lang present but
    // lang_card missing, the block breaks at the second check and id holds R.id.lang_card.
    missingId: {
      id = R.id.applybutton_lang;
      TextView applybuttonLang = ViewBindings.findChildViewById(rootView, id);
      if (applybuttonLang == null) {
        break missingId;
      }

      id = R.id.lang_card;
      CardView langCard = ViewBindings.findChildViewById(rootView, id);
      if (langCard == null) {
        break missingId;
      }

      id = R.id.language_rv_dialog;
      RecyclerView languageRvDialog = ViewBindings.findChildViewById(rootView, id);
      if (languageRvDialog == null) {
        break missingId;
      }

      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.select_all_lang;
      // findChildViewById returns whatever type the variable asks for, so a view of another class
      // here fails with ClassCastException at the assignment, not with the missing-view error.
      ConstraintLayout selectAllLang = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLang == null) {
        break missingId;
      }

      id = R.id.select_iv_lang;
      CheckBox selectIvLang = ViewBindings.findChildViewById(rootView, id);
      if (selectIvLang == null) {
        break missingId;
      }

      id = R.id.title_lang;
      TextView titleLang = ViewBindings.findChildViewById(rootView, id);
      if (titleLang == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new BottomSheetAstroLanguagesBinding((ConstraintLayout) rootView, applybuttonLang,
          langCard, languageRvDialog, options, selectAllLang, selectIvLang, titleLang);
    }
    // The message uses the resource name instead of the raw int, so the failing id is readable in
    // logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
