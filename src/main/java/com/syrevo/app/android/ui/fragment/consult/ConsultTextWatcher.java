/*
 * Watches the consult search box and, after each edit, updates the fragment's typing and search
 * flags and then resets its filters; only afterTextChanged does any work.
 */
package com.syrevo.app.android.ui.fragment.consult;

import android.text.Editable;
import android.text.TextWatcher;

public final class ConsultTextWatcher implements TextWatcher {

    final ConsultFragment consultFragment;

    public ConsultTextWatcher(ConsultFragment consultFragment) {
        this.consultFragment = consultFragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Non-empty text sets both flags. Emptying the box clears them only if typing had started,
        // so a box that was empty from the start leaves them unchanged.
        if (ConsultFragment.getEtSearch(consultFragment).getText().toString().length() > 0) {
            ConsultFragment.setIsStartType(consultFragment, true);
            ConsultFragment.setIsSearch(consultFragment, true);
        } else if (ConsultFragment.getEtSearch(consultFragment).getText().toString().length() == 0) {
            if (ConsultFragment.isStartType(consultFragment)) {
                ConsultFragment.setIsStartType(consultFragment, false);
                ConsultFragment.setIsSearch(consultFragment, false);
            }
        }

        ConsultFragment.resetFilters(consultFragment);
    }

}
