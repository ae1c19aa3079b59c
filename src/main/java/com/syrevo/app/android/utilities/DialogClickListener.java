/*
 * Click listener that passes its DialogCallback to one of two DialogHelper helpers. Kind 0 calls
 * cancelBusyDialog; any other kind calls dismissBusyDialogWithCallback.
 */
package com.syrevo.app.android.utilities;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;

    public final DialogCallback callback;

    public DialogClickListener(DialogCallback dialogCallback, int kind) {
        this.kind = kind;
        this.callback = dialogCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogHelper.cancelBusyDialog(this.callback);
                return;
            default:
                DialogHelper.dismissBusyDialogWithCallback(this.callback);
                return;
        }
    }
}
