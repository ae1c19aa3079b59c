/*
 * Routes LiveData values into OptionsFragment through one Observer class: each instance keeps the
 * fragment and one kind, fixed at registration, and onChanged casts the value to the type that
 * kind's static handler takes and calls it.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.Event;

import java.util.ArrayList;

/**
 * Forwards an observed value to the fragment handler selected by {@code kind}.
 */
public final class ViewModelObserver implements Observer {

    public final int kind;
    /**
     * Kept reachable by this observer while the LiveData holds it.
     */
    public final OptionsFragment target;

    public ViewModelObserver(OptionsFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Value types by kind: 0, 1 and 9 ArrayList, 2 String, 12 and 15 the kotlin.l type, 13, 14
        // and 16 Event, the default Long, and Booleans for the rest. A mismatch throws
        // ClassCastException; null passes every cast.
        switch (kind) {
            case 0:
                // Kinds 0, 1 and 9 all take a raw ArrayList and differ only in the handler, so the
                // element type is not checked here.
                OptionsFragment.showOptions(target, (ArrayList) value);
                return;
            case 1:
                OptionsFragment.showSavedOptions(target, (ArrayList) value);
                return;
            case 2:
                OptionsFragment.setOptionsTitle(target, (String) value);
                return;
            case 3:
                OptionsFragment.setOptionsLoading(target, (Boolean) value);
                return;
            case 4:
                OptionsFragment.setOptionsVisible(target, (Boolean) value);
                return;
            case 5:
                OptionsFragment.setOptionsEnabled(target, (Boolean) value);
                return;
            case 6:
                OptionsFragment.setOptionsSelected(target, (Boolean) value);
                return;
            case 7:
                OptionsFragment.setOptionsDividerVisible(target, (Boolean) value);
                return;
            case 8:
                OptionsFragment.setOptionsHeaderVisible(target, (Boolean) value);
                return;
            case 9:
                OptionsFragment.updateOptions(target, (ArrayList) value);
                return;
            case 10:
                OptionsFragment.setOptionsFooterVisible(target, (Boolean) value);
                return;
            case 11:
                OptionsFragment.setOptionsProgressVisible(target, (Boolean) value);
                return;
            case 12:
                OptionsFragment.onOptionsUnit(target, (kotlin.l) value);
                return;
            case 13:
                OptionsFragment.onOptionsEvent(target, (Event) value);
                return;
            case 14:
                OptionsFragment.onOptionsStatus(target, (Event) value);
                return;
            case 15:
                OptionsFragment.onOptionsAction(target, (kotlin.l) value);
                return;
            case 16:
                OptionsFragment.onOptionsResult(target, (Event) value);
                return;
            default:
                // Reached by kind 17 and by any kind outside 0 to 16.
                OptionsFragment.setOptionsDelay(target, (Long) value);
        }
    }
}
