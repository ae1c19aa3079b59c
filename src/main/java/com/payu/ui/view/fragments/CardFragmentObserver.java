/*
 * Routes LiveData values into CardInfoFragment with a single Observer class in place of thirty:
 * each instance is bound to one fragment and one kind when it is registered, and onChanged casts
 * the value to the type that kind's static handler takes and calls it. Kind numbers are local to
 * this class; EmiFragmentObserver and FragmentBooleanObserver feed the same fragment with their
 * own numbering.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.CardScheme;
import com.payu.base.models.CardType;
import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.viewmodel.Event;

/**
 * Forwards an observed value to the fragment handler selected by {@code kind}.
 */
public final class CardFragmentObserver implements Observer {
    /**
     * Fixed at construction; it must match the LiveData's value type, since the cast in onChanged
     * is chosen by kind alone.
     */
    public final int kind;
    /**
     * The observer keeps this fragment reachable for as long as the LiveData holds the observer.
     */
    public final CardInfoFragment owner;

    public CardFragmentObserver(CardInfoFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // Value types by kind: 0 CardScheme, 18 CardType, 3 and 4 ToolTipModel, 23 Event, 2 and 13
        // Double, 6 and 25 Integer, Strings for 5, 8, 9, 10, 14 and 17, and Booleans for the rest.
        // A null value passes any cast and reaches the handler as null.
        switch (kind) {
            case 0:
                CardInfoFragment.onCardSchemeChanged(owner, (CardScheme) value);
                return;
            case 1:
                CardInfoFragment.setCvvVisible(owner, (Boolean) value);
                return;
            case 2:
                CardInfoFragment.showAmount(owner, (Double) value);
                return;
            case 3:
                // Kinds 3 and 4 carry the same ToolTipModel type; only the kind decides between
                // showing and hiding, so each needs its own registration.
                CardInfoFragment.showToolTip(owner, (ToolTipModel) value);
                return;
            case 4:
                CardInfoFragment.hideToolTip(owner, (ToolTipModel) value);
                return;
            case 5:
                CardInfoFragment.setCardHolderName(owner, (String) value);
                return;
            case 6:
                CardInfoFragment.setCardIconRes(owner, (Integer) value);
                return;
            case 7:
                CardInfoFragment.setExpiryVisible(owner, (Boolean) value);
                return;
            case 8:
                CardInfoFragment.setExpiryText(owner, (String) value);
                return;
            case 9:
                CardInfoFragment.setCvvText(owner, (String) value);
                return;
            case 10:
                CardInfoFragment.setCardNumberText(owner, (String) value);
                return;
            case 11:
                CardInfoFragment.setSaveCardChecked(owner, (Boolean) value);
                return;
            case 12:
                CardInfoFragment.setSaveEnabled(owner, (Boolean) value);
                return;
            case 13:
                CardInfoFragment.showDiscount(owner, (Double) value);
                return;
            case 14:
                CardInfoFragment.setErrorText(owner, (String) value);
                return;
            case 15:
                CardInfoFragment.setProgressVisible(owner, (Boolean) value);
                return;
            case 16:
                CardInfoFragment.setButtonEnabled(owner, (Boolean) value);
                return;
            case 17:
                CardInfoFragment.setHintText(owner, (String) value);
                return;
            case 18:
                CardInfoFragment.onCardTypeChanged(owner, (CardType) value);
                return;
            case 19:
                CardInfoFragment.setNameVisible(owner, (Boolean) value);
                return;
            case 20:
                CardInfoFragment.setCvvRequired(owner, (Boolean) value);
                return;
            case 21:
                CardInfoFragment.setFieldsEnabled(owner, (Boolean) value);
                return;
            case 22:
                CardInfoFragment.setBankVisible(owner, (Boolean) value);
                return;
            case 23:
                CardInfoFragment.onCardEvent(owner, (Event) value);
                return;
            case 24:
                CardInfoFragment.setSectionVisible(owner, (Boolean) value);
                return;
            case 25:
                CardInfoFragment.setColorRes(owner, (Integer) value);
                return;
            case 26:
                CardInfoFragment.setDividerVisible(owner, (Boolean) value);
                return;
            case 27:
                CardInfoFragment.setHeaderVisible(owner, (Boolean) value);
                return;
            case 28:
                CardInfoFragment.setFooterVisible(owner, (Boolean) value);
                return;
            default:
                // Reached by kind 29 and by any kind outside 0 to 28, including negatives.
                CardInfoFragment.setTermsVisible(owner, (Boolean) value);
        }

    }
}
