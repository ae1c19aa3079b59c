/*
 * Routes LiveData values for the EMI part of CardInfoFragment through one Observer class: each
 * instance keeps one fragment and one kind, and onChanged casts the value to the type that kind's
 * static handler takes. It feeds the same fragment as CardFragmentObserver but numbers its kinds
 * separately, so kind 0 here reaches setEmiEnabled, not onCardSchemeChanged.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

/**
 * Forwards an observed value to the fragment handler selected by {@code kind}.
 */
public final class EmiFragmentObserver implements Observer {
    /**
     * Chosen at registration and never changed; it alone decides the cast and the handler.
     */
    public final int kind;
    public final CardInfoFragment owner;

    public EmiFragmentObserver(CardInfoFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // Value types by kind: 1 and 7 Integer, 8, 20 to 22 and 26 to 28 String, 9, 10 and 15
        // Event, 11 the kotlin.l type, 17 CalculateEmiRequest, 19 ArrayList, 25 Double, default
        // String, and Boolean for the rest. A mismatch throws ClassCastException; null passes
        // through.
        switch (kind) {
            case 0:
                CardInfoFragment.setEmiEnabled(owner, (Boolean) value);
                return;
            case 1:
                CardInfoFragment.setEmiPosition(owner, (Integer) value);
                return;
            case 2:
                CardInfoFragment.setEmiLoading(owner, (Boolean) value);
                return;
            case 3:
                CardInfoFragment.setEmiVisible(owner, (Boolean) value);
                return;
            case 4:
                CardInfoFragment.setEmiSelectable(owner, (Boolean) value);
                return;
            case 5:
                CardInfoFragment.setEmiInfoVisible(owner, (Boolean) value);
                return;
            case 6:
                CardInfoFragment.setEmiOptionsVisible(owner, (Boolean) value);
                return;
            case 7:
                CardInfoFragment.setEmiCount(owner, (Integer) value);
                return;
            case 8:
                CardInfoFragment.setEmiTitle(owner, (String) value);
                return;
            case 9:
                CardInfoFragment.onEmiEvent(owner, (Event) value);
                return;
            case 10:
                CardInfoFragment.onEmiStatusEvent(owner, (Event) value);
                return;
            case 11:
                CardInfoFragment.onEmiUnit(owner, (kotlin.l) value);
                return;
            case 12:
                CardInfoFragment.setEmiHeaderVisible(owner, (Boolean) value);
                return;
            case 13:
                CardInfoFragment.setEmiSummaryVisible(owner, (Boolean) value);
                return;
            case 14:
                CardInfoFragment.setEmiFooterVisible(owner, (Boolean) value);
                return;
            case 15:
                CardInfoFragment.onEmiRequestEvent(owner, (Event) value);
                return;
            case 16:
                CardInfoFragment.setEmiDividerVisible(owner, (Boolean) value);
                return;
            case 17:
                // Each CalculateEmiRequest emitted on this kind leads to one calculateEmi call on
                // the fragment.
                CardInfoFragment.calculateEmi(owner, (CalculateEmiRequest) value);
                return;
            case 18:
                CardInfoFragment.setEmiProgressVisible(owner, (Boolean) value);
                return;
            case 19:
                // The list is cast raw, so its element type is not checked here.
                CardInfoFragment.showEmiOptions(owner, (ArrayList) value);
                return;
            case 20:
                CardInfoFragment.setEmiAmountText(owner, (String) value);
                return;
            case 21:
                CardInfoFragment.setEmiBankText(owner, (String) value);
                return;
            case 22:
                CardInfoFragment.setEmiTenureText(owner, (String) value);
                return;
            case 23:
                CardInfoFragment.setEmiErrorVisible(owner, (Boolean) value);
                return;
            case 24:
                // Kind 24 reaches setEmiEnabledFlag, a separate handler from kind 0's
                // setEmiEnabled though both take a Boolean.
                CardInfoFragment.setEmiEnabledFlag(owner, (Boolean) value);
                return;
            case 25:
                CardInfoFragment.setEmiRate(owner, (Double) value);
                return;
            case 26:
                CardInfoFragment.setEmiNote(owner, (String) value);
                return;
            case 27:
                CardInfoFragment.setEmiMessage(owner, (String) value);
                return;
            case 28:
                CardInfoFragment.setEmiSubtitle(owner, (String) value);
                return;
            default:
                // Reached by kind 29 and by any kind outside 0 to 28.
                CardInfoFragment.setEmiHint(owner, (String) value);
        }

    }
}
