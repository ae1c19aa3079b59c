/*
 * Routes LiveData values into CardDetailsFragment through one Observer class: each instance keeps
 * the fragment and one kind, fixed at registration, and onChanged casts the value to the type that
 * kind's static handler takes. Its kind numbers are separate from PaymentFlagObserver's, so kind 0
 * here sets the card number, not the maximum length.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.ImageDetails;
import com.payu.ui.viewmodel.Event;

/**
 * Forwards an observed value to the fragment handler selected by {@code kind}.
 */
public final class PaymentFragmentObserver implements Observer {
    public final int kind;
    /**
     * Held by the observer for as long as the LiveData keeps it registered.
     */
    public final CardDetailsFragment target;

    /**
     * The kind passed here must match the LiveData's value type, since onChanged picks its cast
     * from kind alone.
     */
    public PaymentFragmentObserver(CardDetailsFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Value types by kind: 3, 6, 10 and 23 Integer, 16 and 17 Event, 18 the kotlin.l type, 21
        // ImageDetails, 27 any Object, Strings for 0, 1, 2, 5, 7, 14, 19 and the default, and
        // Booleans for the rest. A mismatch throws ClassCastException; null passes every cast.
        switch (kind) {
            case 0:
                CardDetailsFragment.setCardNumber(target, (String) value);
                return;
            case 1:
                CardDetailsFragment.setCardName(target, (String) value);
                return;
            case 2:
                CardDetailsFragment.setExpiry(target, (String) value);
                return;
            case 3:
                CardDetailsFragment.setCvvLength(target, (Integer) value);
                return;
            case 4:
                CardDetailsFragment.setCvvVisible(target, (Boolean) value);
                return;
            case 5:
                CardDetailsFragment.setCvvText(target, (String) value);
                return;
            case 6:
                CardDetailsFragment.setInputMaxLength(target, (Integer) value);
                return;
            case 7:
                CardDetailsFragment.setHint(target, (String) value);
                return;
            case 8:
                CardDetailsFragment.setErrorVisible(target, (Boolean) value);
                return;
            case 9:
                CardDetailsFragment.setLoadingVisible(target, (Boolean) value);
                return;
            case 10:
                CardDetailsFragment.setIconRes(target, (Integer) value);
                return;
            case 11:
                CardDetailsFragment.setInputEnabled(target, (Boolean) value);
                return;
            case 12:
                CardDetailsFragment.setSaveVisible(target, (Boolean) value);
                return;
            case 13:
                CardDetailsFragment.setSaveChecked(target, (Boolean) value);
                return;
            case 14:
                CardDetailsFragment.setTitle(target, (String) value);
                return;
            case 15:
                CardDetailsFragment.setTipVisible(target, (Boolean) value);
                return;
            case 16:
                // Kinds 16 and 17 both carry Event values and differ only in the handler they
                // reach.
                CardDetailsFragment.onCardFormEvent(target, (Event) value);
                return;
            case 17:
                CardDetailsFragment.onCardFormStatus(target, (Event) value);
                return;
            case 18:
                CardDetailsFragment.onCardFormUnit(target, (kotlin.l) value);
                return;
            case 19:
                CardDetailsFragment.setSubtitle(target, (String) value);
                return;
            case 20:
                CardDetailsFragment.setDividerVisible(target, (Boolean) value);
                return;
            case 21:
                CardDetailsFragment.setCardImage(target, (ImageDetails) value);
                return;
            case 22:
                CardDetailsFragment.setSwitchEnabled(target, (Boolean) value);
                return;
            case 23:
                CardDetailsFragment.setColor(target, (Integer) value);
                return;
            case 24:
                CardDetailsFragment.setVisible(target, (Boolean) value);
                return;
            case 25:
                CardDetailsFragment.setChecked(target, (Boolean) value);
                return;
            case 26:
                CardDetailsFragment.setFocused(target, (Boolean) value);
                return;
            case 27:
                // The only kind passed on uncast, so no type is checked at this point.
                CardDetailsFragment.onCardFormChanged(target, value);
                return;
            case 28:
                CardDetailsFragment.setBankEnabled(target, (Boolean) value);
                return;
            default:
                // Reached by kind 29 and by any kind outside 0 to 28.
                CardDetailsFragment.setText(target, (String) value);
        }
    }
}
