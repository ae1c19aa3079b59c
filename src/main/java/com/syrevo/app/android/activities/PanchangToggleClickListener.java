/*
 * Routes clicks on PanchangScreenActivity controls by clickType: 0 calls handleClick, 1 opens the
 * date picker, 2 fetches the panchang, 3 toggles textWithAbhijit, and any other value toggles
 * clRahuGulYama. Each toggle hides the other view whenever it shows its own, so showing one
 * through these clicks always hides the other.
 */
package com.syrevo.app.android.activities;

import android.view.View;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.databinding.PanchangBinding;

public final class PanchangToggleClickListener implements View.OnClickListener {
    // Selects which click action runs in onClick.
    public final int clickType;
    public final PanchangScreenActivity activity;

    public PanchangToggleClickListener(PanchangScreenActivity panchangScreenActivity, int clickType) {
        this.clickType = clickType;
        this.activity = panchangScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        PanchangBinding panchangBinding;
        PanchangScreenActivity panchangScreenActivity = this.activity;
        // Any value above 3 or below 0 reaches the default branch.
        switch (clickType) {
            case 0:
                int i = PanchangScreenActivity.DEFAULT_INDEX;
                panchangScreenActivity.handleClick();
                return;
            case 1:
                PanchangScreenActivity.showDatePicker(panchangScreenActivity);
                return;
            case 2:
                PanchangScreenActivity.fetchPanchang(panchangScreenActivity);
                return;
            case 3:
                // Showing textWithAbhijit always hides clRahuGulYama, but hiding it leaves the
                // other view as it was.
                if (PanchangScreenActivity.getBinding(panchangScreenActivity).textWithAbhijit.getVisibility() == View.VISIBLE) {
                    panchangBinding = PanchangScreenActivity.getBinding(panchangScreenActivity);
                    VisibilityKt.gone(panchangBinding.textWithAbhijit);
                    return;
                } else {
                    VisibilityKt.visible(PanchangScreenActivity.getBinding(panchangScreenActivity).textWithAbhijit);
                    panchangBinding = PanchangScreenActivity.getBinding(panchangScreenActivity);
                    VisibilityKt.gone(panchangBinding.clRahuGulYama);
                    return;
                }
            default:
                // Mirrors case 3 with the roles swapped: showing clRahuGulYama hides
                // textWithAbhijit, while hiding it leaves textWithAbhijit as it was.
                if (PanchangScreenActivity.getBinding(panchangScreenActivity).clRahuGulYama.getVisibility() == View.VISIBLE) {
                    panchangBinding = PanchangScreenActivity.getBinding(panchangScreenActivity);
                    VisibilityKt.gone(panchangBinding.clRahuGulYama);
                    return;
                } else {
                    VisibilityKt.visible(PanchangScreenActivity.getBinding(panchangScreenActivity).clRahuGulYama);
                    panchangBinding = PanchangScreenActivity.getBinding(panchangScreenActivity);
                    VisibilityKt.gone(panchangBinding.textWithAbhijit);
                    return;
                }
        }
    }
}
