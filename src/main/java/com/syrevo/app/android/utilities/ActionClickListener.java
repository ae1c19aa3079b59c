/*
 * Click listener for the gift sheet that passes its SheetStateSetter and GiftBottomSheet to one of
 * two static GiftBottomSheet helpers. Mode 0 calls expandAndDismiss; any other mode calls
 * collapseAndDismiss.
 */
package com.syrevo.app.android.utilities;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;

    public final SheetStateSetter first;
    public final GiftBottomSheet second;

    public ActionClickListener(SheetStateSetter dialog, GiftBottomSheet sheet, int mode) {
        this.mode = mode;
        this.first = dialog;
        this.second = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GiftBottomSheet.expandAndDismiss(this.first, this.second);
                return;
            default:
                GiftBottomSheet.collapseAndDismiss(this.first, this.second);
                return;
        }
    }
}
