/*
 * Show listener that, for one kind of sheet, stretches the bottom sheet's container to fill its
 * parent and opens it fully; any other kind keeps the dialog's default sizing.
 */
package com.syrevo.app.android.activities;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Show listener for bottom-sheet dialogs. Kind 1 (the full-screen post sheet) opens the sheet at
 * full height, expanded, without a collapsed step.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    private final int kind;

    public BottomSheetShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (kind != 1) {
            return;
        }
        // The cast expects a BottomSheetDialog, and the container is found by the Material
        // design_bottom_sheet id; if it is missing, nothing changes.
        FrameLayout sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
