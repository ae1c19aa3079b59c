package com.syrevo.app.android.utilities;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseCallback extends com.google.android.material.bottomsheet.f {
    final BottomSheetBehavior<FrameLayout> behavior;
    final com.google.android.material.bottomsheet.p dialog;

    public BottomSheetCollapseCallback(com.google.android.material.bottomsheet.p dialog, BottomSheetBehavior bottomSheetBehavior) {
        this.dialog = dialog;
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void b(View view) {
    }

    @Override
    public final void c(int i, View view) {
        // Only i == 1 acts: the dialog is dismissed first, then 4 is passed to b0. Other values
        // and b calls do nothing.
        if (i == 1) {
            this.dialog.dismiss();
            this.behavior.b0(4);
        }
    }
}
