/*
 * Wraps the bottom_sheet_phone_number layout, rooted in a CardView, in an object with typed
 * references to its five child views, including an EditText. inflate creates the tree and passes
 * it to bind. bind finds each child in order and constructs the binding only when none is missing.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomSheetPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * An EditText, so callers read the typed value from this field and do not look it up again.
   */
  @NonNull
  public final EditText numberField;

  @NonNull
  public final ImageView rechargeIcon;

  @NonNull
  public final TextView submitNumber;

  @NonNull
  public final TextView submitNumberNoteTv;

  @NonNull
  public final TextView tvEnterNumber;

  private BottomSheetPhoneNumberBinding(@NonNull CardView rootView,
      @NonNull EditText numberField, @NonNull ImageView rechargeIcon,
      @NonNull TextView submitNumber, @NonNull TextView submitNumberNoteTv,
      @NonNull TextView tvEnterNumber) {
    this.rootView = rootView;
    this.numberField = numberField;
    this.rechargeIcon = rechargeIcon;
    this.submitNumber = submitNumber;
    this.submitNumberNoteTv = submitNumberNoteTv;
    this.tvEnterNumber = tvEnterNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the inflater returns the layout's own CardView for bind to cast.
   * attachToParent true adds that root with addView and therefore needs a non-null parent.
   */
  @NonNull
  public static BottomSheetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so that a break leaves it naming the absent child. For example, a
   * tree missing submit_number passes two lookups, then reports submit_number and skips the rest.
   */
  @NonNull
  public static BottomSheetPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.number_field;
      EditText numberField = ViewBindings.findChildViewById(rootView, id);
      if (numberField == null) {
        break missingId;
      }

      id = R.id.recharge_icon;
      ImageView rechargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rechargeIcon == null) {
        break missingId;
      }

      id = R.id.submit_number;
      TextView submitNumber = ViewBindings.findChildViewById(rootView, id);
      if (submitNumber == null) {
        break missingId;
      }

      id = R.id.submit_number_note_tv;
      TextView submitNumberNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (submitNumberNoteTv == null) {
        break missingId;
      }

      id = R.id.tv_enter_number;
      TextView tvEnterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNumber == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, even though every
      // lookup passed.
      return new BottomSheetPhoneNumberBinding((CardView) rootView, numberField, rechargeIcon,
          submitNumber, submitNumberNoteTv, tvEnterNumber);
    }
    // Resolves the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
