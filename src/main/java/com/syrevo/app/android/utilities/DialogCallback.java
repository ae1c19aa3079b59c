/*
 * Two-method callback that DialogClickListener passes to DialogHelper's cancel and dismiss
 * helpers.
 */
package com.syrevo.app.android.utilities;

public interface DialogCallback {
    void confirm();

    void onCancel();
}
