/*
 * Stores the text of each spinner selection in the activity via setFirstChatContentServices, using
 * the selected item's toString().
 */
package com.syrevo.app.android;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final BaseActivity activity;

    public SpinnerItemSelectedListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Calls toString() on the item, so the item at position must be non-null.
        this.activity.setFirstChatContentServices(adapterView.getItemAtPosition(position).toString());
    }

    /**
     * Clearing the selection leaves the last stored value in place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
