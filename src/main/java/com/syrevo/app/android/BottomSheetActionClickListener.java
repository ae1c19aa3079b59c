/*
 * A click listener that holds an activity, a phone-number bottom sheet binding, a context, request
 * details and the bottom sheet itself. On every click it passes all of them, in the same order, to
 * the static BaseActivity.validateAndStartCall. It has no logic of its own; the work happens in
 * that static method.
 */
package com.syrevo.app.android;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.view.View;

import com.syrevo.app.android.databinding.BottomSheetPhoneNumberBinding;

public final class BottomSheetActionClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public final BottomSheetPhoneNumberBinding binding;

    public final Context context;

    public final boolean flag;

    public final int requestCode;

    public final int position;

    public final String label;

    public final boolean enabled;

    public final BottomSheetDialog bottomSheet;

    public BottomSheetActionClickListener(BaseActivity activity, BottomSheetPhoneNumberBinding binding,
                                          Context context, boolean flag, int requestCode, int position,
                                          String label, boolean enabled,
                                          BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.binding = binding;
        this.context = context;
        this.flag = flag;
        this.requestCode = requestCode;
        this.position = position;
        this.label = label;
        this.enabled = enabled;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        // The activity is passed as an explicit argument because the target method is static. The
        // clicked view is not used.
        BaseActivity.validateAndStartCall(activity, binding, context, flag, requestCode, position, label, enabled, bottomSheet);
    }
}
