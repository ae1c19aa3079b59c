/*
 * Watches the card-details input field: beforeTextChanged saves the old text in previousText, and
 * afterTextChanged pushes the new text to the view model, restyles and validates it for UPI, and
 * moves the cursor to the end after a single-character append. The Android TextWatcher order
 * (before, on, after) is what makes previousText hold the text from just before this edit.
 */
package com.payu.ui.view.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.payu.base.models.PaymentType;
import com.payu.ui.R;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentInputViewModel;

public final class InputTextWatcher implements TextWatcher {
    public final CardDetailsFragment fragment;

    public InputTextWatcher(CardDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable text) {
        PaymentInputViewModel viewModel = this.fragment.inputViewModel;
        if (viewModel != null) {
            viewModel.setInputText(String.valueOf(text));
        }
        // A null view model makes this test false, so UPI styling and validation are skipped.
        if ((this.fragment.inputViewModel == null ? null : this.fragment.inputViewModel.paymentType) == PaymentType.UPI) {
            View inputLayout = this.fragment.inputLayout;
            if (inputLayout != null) {
                inputLayout.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext);
            }

            ViewUtils.INSTANCE.updateStrokeColor(this.fragment.requireContext(), this.fragment.inputLayout, R.color.payu_color_338f9dbd);
            viewModel = this.fragment.inputViewModel;
            if (viewModel != null) {
                viewModel.validateInput(String.valueOf(text), this.fragment.previousText);
            }
        }

        String current = String.valueOf(text);
        // Stops here on empty text, before length - 1 would become -1 in subSequence.
        if (current.length() == 0) {
            return;
        }
        // One character was appended to the previous text: keep the cursor at the end.
        if (current.subSequence(0, current.length() - 1).toString().equals(this.fragment.previousText)) {
            EditText inputEditText = this.fragment.inputEditText;
            if (inputEditText != null) {
                // E.g. "abc" to "abcd" puts the cursor at 4; pasting "de" after "abc" leaves it,
                // since "abcd" is not "abc".
                inputEditText.setSelection(current.length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        this.fragment.previousText = String.valueOf(sequence);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
