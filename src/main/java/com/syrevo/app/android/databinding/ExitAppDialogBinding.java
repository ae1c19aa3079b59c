/*
 * Inflates the exit-app dialog layout and binds its cancel and OK buttons and two text views.
 * inflate checks the four children in order, nesting each null check inside the one before, and
 * builds the binding only after all are present. A missing one ends in a single
 * NullPointerException naming its id. The constructor only stores the references, and getRoot
 * returns the inflated RelativeLayout.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;

public final class ExitAppDialogBinding implements ViewBinding {
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnOk;
    private final RelativeLayout rootView;
    public final TextView tvFree;
    public final TextView tvMessage;

    public ExitAppDialogBinding(RelativeLayout rootView, AppCompatButton btnCancel, AppCompatButton btnOk, TextView tvFree, TextView tvMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.tvFree = tvFree;
        this.tvMessage = tvMessage;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ExitAppDialogBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root gets no layout params from its layout_ attributes
        // and is returned unattached.
        View inflate = inflater.inflate(R.layout.dialog_exit_app, null, false);
        // Tracks the id being tried; if btn_ok is missing, for instance, id is btn_ok when the
        // throw runs.
        int id = R.id.btn_cancel;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
        if (appCompatButton != null) {
            id = R.id.btn_ok;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
            if (appCompatButton2 != null) {
                id = R.id.tv_free;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_free);
                if (textView != null) {
                    id = R.id.tv_message;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_message);
                    if (textView2 != null) {
                        // The first button found is btn_cancel and the second is btn_ok, matching
                        // the constructor's btnCancel, btnOk order.
                        return new ExitAppDialogBinding((RelativeLayout) inflate, appCompatButton, appCompatButton2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
