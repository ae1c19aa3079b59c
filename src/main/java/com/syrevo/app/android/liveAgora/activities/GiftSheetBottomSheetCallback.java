/*
 * Keeps the gift users bottom sheet from being dragged open by setting it back to collapsed as
 * soon as a drag starts. The callback is built around the same behavior it is later added to, and
 * changes that behavior's state from inside its own state callback.
 */
package com.syrevo.app.android.liveAgora.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class GiftSheetBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    /**
     * Must be the behavior this callback is registered on, or the collapse would act on a
     * different sheet.
     */
    final BottomSheetBehavior<FrameLayout> behavior;

    public GiftSheetBottomSheetCallback(BottomSheetBehavior<FrameLayout> behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }

    // Collapses the sheet as soon as the user starts dragging it
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
