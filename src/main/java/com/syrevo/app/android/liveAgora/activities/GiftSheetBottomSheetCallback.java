package com.syrevo.app.android.liveAgora.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the gift users sheet from being dragged open. Slide events are ignored and only state
 * changes act.
 */
public final class GiftSheetBottomSheetCallback extends com.google.android.material.bottomsheet.f {

    final BottomSheetBehavior<FrameLayout> behavior;

    public GiftSheetBottomSheetCallback(BottomSheetBehavior<FrameLayout> behavior) {
        this.behavior = behavior;
    }

    @Override
    public void b(@NonNull View bottomSheet) {
    }

    // Collapses the sheet as soon as the user starts dragging it
    @Override
    public void c(int newState, @NonNull View bottomSheet) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.b0(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
