/*
 * Declares a callback that takes an int sheet state; GiftBottomSheet passes STATE_COLLAPSED or
 * STATE_EXPANDED to it.
 */
package com.syrevo.app.android.utilities;

public interface SheetStateSetter {
    void setSheetState(int state);

}
