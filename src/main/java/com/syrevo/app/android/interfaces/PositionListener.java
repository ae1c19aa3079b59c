/*
 * Callback that receives one int position through onPositionSelected.
 */
package com.syrevo.app.android.interfaces;

public interface PositionListener {
    void onPositionSelected(int position);
}
