/*
 * Maps the fixed code given at construction to one of FaqsActivity's static toggle methods, each
 * of which is passed the activity.
 */
package com.syrevo.app.android.activities;

import android.view.View;

/**
 * The FAQ rows' click listener (FaqsActivity.onCreate): code n opens or closes one answer, in the
 * order the screen numbers them (0 = first, 1 = tenth, 2 = eleventh, 3..10 = second..ninth).
 */
public final class FaqToggleListener implements View.OnClickListener {
    private final FaqsActivity activity;
    private final int code;

    public FaqToggleListener(FaqsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Any code outside 0..9, including negatives and values above 10, falls to the default
        // branch. Both 10 and 11, for example, toggle the ninth answer.
        switch (code) {
            case 0: FaqsActivity.toggleFaq1Detail(activity); return;
            case 1: FaqsActivity.toggleFaq10Detail(activity); return;
            case 2: FaqsActivity.toggleFaq11Detail(activity); return;
            case 3: FaqsActivity.toggleFaq2Detail(activity); return;
            case 4: FaqsActivity.toggleFaq3Detail(activity); return;
            case 5: FaqsActivity.toggleFaq4Detail(activity); return;
            case 6: FaqsActivity.toggleFaq5Detail(activity); return;
            case 7: FaqsActivity.toggleFaq6Detail(activity); return;
            case 8: FaqsActivity.toggleFaq7Detail(activity); return;
            case 9: FaqsActivity.toggleFaq8Detail(activity); return;
            default: FaqsActivity.toggleFaq9Detail(activity);
        }
    }
}
