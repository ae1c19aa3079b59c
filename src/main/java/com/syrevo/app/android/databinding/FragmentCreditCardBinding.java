/*
 * Connects the credit card fragment layout to typed fields for its two checkboxes, six text
 * inputs, two images, a cancel icon, two row layouts and an error text. The inflate overloads
 * build the tree from the layout resource and delegate to bind. bind resolves all fourteen
 * children by id in a fixed order under a FrameLayout root. It throws on the first view it cannot
 * find. The instance keeps only view references and does no validation or formatting of what is
 * typed into the inputs; that is left to code using the fields.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class FragmentCreditCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor and is never null, because
   * bind returns an instance only after all lookups succeed.
   */
  @NonNull
  public final CheckBox checkBoxEnableOneclickPayment;

  @NonNull
  public final CheckBox checkBoxSaveCard;

  @NonNull
  public final EditText editTextCardCvv;

  @NonNull
  public final EditText editTextCardLabel;

  @NonNull
  public final EditText editTextCardNumber;

  @NonNull
  public final EditText editTextExpiryMonth;

  /**
   * The expiry month and year are two separate inputs; this binding does nothing to combine or
   * check them.
   */
  @NonNull
  public final EditText editTextExpiryYear;

  @NonNull
  public final EditText editTextNameOnCard;

  @NonNull
  public final ImageView imageCardType;

  @NonNull
  public final ImageView imageCvv;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the layout element found under
   * ivCancelCredit must be an AppCompatImageView; otherwise the typed assignment in bind fails at
   * runtime.
   */
  @NonNull
  public final AppCompatImageView ivCancelCredit;

  @NonNull
  public final LinearLayout layoutExpiryCvv;

  @NonNull
  public final LinearLayout layoutExpiryDate;

  @NonNull
  public final TextView textViewIssuingBankDownError;

  private FragmentCreditCardBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBoxEnableOneclickPayment, @NonNull CheckBox checkBoxSaveCard,
      @NonNull EditText editTextCardCvv, @NonNull EditText editTextCardLabel,
      @NonNull EditText editTextCardNumber, @NonNull EditText editTextExpiryMonth,
      @NonNull EditText editTextExpiryYear, @NonNull EditText editTextNameOnCard,
      @NonNull ImageView imageCardType, @NonNull ImageView imageCvv,
      @NonNull AppCompatImageView ivCancelCredit, @NonNull LinearLayout layoutExpiryCvv,
      @NonNull LinearLayout layoutExpiryDate, @NonNull TextView textViewIssuingBankDownError) {
    this.rootView = rootView;
    this.checkBoxEnableOneclickPayment = checkBoxEnableOneclickPayment;
    this.checkBoxSaveCard = checkBoxSaveCard;
    this.editTextCardCvv = editTextCardCvv;
    this.editTextCardLabel = editTextCardLabel;
    this.editTextCardNumber = editTextCardNumber;
    this.editTextExpiryMonth = editTextExpiryMonth;
    this.editTextExpiryYear = editTextExpiryYear;
    this.editTextNameOnCard = editTextNameOnCard;
    this.imageCardType = imageCardType;
    this.imageCvv = imageCvv;
    this.ivCancelCredit = ivCancelCredit;
    this.layoutExpiryCvv = layoutExpiryCvv;
    this.layoutExpiryDate = layoutExpiryDate;
    this.textViewIssuingBankDownError = textViewIssuingBankDownError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent shape LayoutParams, while attaching
    // happens separately and only on request.
    View root = inflater.inflate(R.layout.fragment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order of these blocks, so a layout missing both checkboxes reports only
      // check_box_enable_oneclick_payment.
      id = R.id.check_box_enable_oneclick_payment;
      CheckBox checkBoxEnableOneclickPayment = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEnableOneclickPayment == null) {
        break missingId;
      }

      id = R.id.check_box_save_card;
      CheckBox checkBoxSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSaveCard == null) {
        break missingId;
      }

      id = R.id.edit_text_card_cvv;
      EditText editTextCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardCvv == null) {
        break missingId;
      }

      id = R.id.edit_text_card_label;
      EditText editTextCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardLabel == null) {
        break missingId;
      }

      id = R.id.edit_text_card_number;
      EditText editTextCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_text_expiry_month;
      EditText editTextExpiryMonth = ViewBindings.findChildViewById(rootView, id);
      if (editTextExpiryMonth == null) {
        break missingId;
      }

      id = R.id.edit_text_expiry_year;
      EditText editTextExpiryYear = ViewBindings.findChildViewById(rootView, id);
      if (editTextExpiryYear == null) {
        break missingId;
      }

      id = R.id.edit_text_name_on_card;
      EditText editTextNameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameOnCard == null) {
        break missingId;
      }

      id = R.id.image_card_type;
      ImageView imageCardType = ViewBindings.findChildViewById(rootView, id);
      if (imageCardType == null) {
        break missingId;
      }

      id = R.id.image_cvv;
      ImageView imageCvv = ViewBindings.findChildViewById(rootView, id);
      if (imageCvv == null) {
        break missingId;
      }

      // This id is spelled in camel case while the others use underscores; the field name is the
      // same either way, and the lookup depends on the layout keeping exactly this id.
      id = R.id.ivCancelCredit;
      AppCompatImageView ivCancelCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCredit == null) {
        break missingId;
      }

      // The two LinearLayout rows are found by searching the whole tree, so each one must exist as
      // a descendant of the root, however they are nested.
      id = R.id.layout_expiry_cvv;
      LinearLayout layoutExpiryCvv = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiryCvv == null) {
        break missingId;
      }

      id = R.id.layout_expiry_date;
      LinearLayout layoutExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiryDate == null) {
        break missingId;
      }

      // The error text is the last lookup, so its absence is reported only when all thirteen
      // earlier views were found.
      id = R.id.text_view_issuing_bank_down_error;
      TextView textViewIssuingBankDownError = ViewBindings.findChildViewById(rootView, id);
      if (textViewIssuingBankDownError == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the constructor receives fourteen non-null
      // children plus the root.
      return new FragmentCreditCardBinding((FrameLayout) rootView, checkBoxEnableOneclickPayment,
          checkBoxSaveCard, editTextCardCvv, editTextCardLabel, editTextCardNumber,
          editTextExpiryMonth, editTextExpiryYear, editTextNameOnCard, imageCardType, imageCvv,
          ivCancelCredit, layoutExpiryCvv, layoutExpiryDate, textViewIssuingBankDownError);
    }
    // id still holds the first failing lookup; getResourceName turns it into package:id/entry, for
    // example ending in id/image_cvv when only that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
