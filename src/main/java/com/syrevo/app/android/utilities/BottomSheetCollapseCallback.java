package com.syrevo.app.android.utilities;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseCallback extends BottomSheetBehavior.BottomSheetCallback {
    final BottomSheetBehavior<FrameLayout> behavior;
    final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public BottomSheetCollapseCallback(com.google.android.material.bottomsheet.BottomSheetDialog dialog, BottomSheetBehavior bottomSheetBehavior) {
        this.dialog = dialog;
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // Only i == 1 (dragging) acts: the dialog is dismissed first, then the sheet is set
        // collapsed (4). Other states and slides do nothing.
        if (i == 1) {
            this.dialog.dismiss();
            this.behavior.setState(4);
        }
    }
}
