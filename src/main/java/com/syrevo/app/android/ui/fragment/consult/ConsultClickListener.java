/*
 * One click listener class serving several ConsultFragment controls, choosing the action by
 * actionId: 0 opens the filter sheet, 1 clears the search text, and any other id scrolls to the
 * top.
 */
package com.syrevo.app.android.ui.fragment.consult;

import android.view.View;

public final class ConsultClickListener implements View.OnClickListener {

    public final int actionId;
    public final ConsultFragment fragment;

    public ConsultClickListener(ConsultFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                ConsultFragment.showFilterSheet(fragment);
                break;
            case 1:
                ConsultFragment.clearSearchText(fragment);
                break;
            default:
                ConsultFragment.scrollToTop(fragment);
        }

    }
}
