/*
 * Inflates the follow-or-leave dialog layout and binds its three buttons and its message text.
 * inflate looks up btn_follow_leave, btn_leave, btn_stay and tv_message in that order with nested
 * null checks. It builds the binding only when all four exist and otherwise throws once with the
 * first missing id. The constructor just stores the references, and getRoot returns the inflated
 * RelativeLayout.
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

public final class FollowLeaveDialogBinding implements ViewBinding {
    public final AppCompatButton btnFollowLeave;
    public final AppCompatButton btnLeave;
    public final AppCompatButton btnStay;
    private final RelativeLayout rootView;
    public final TextView tvMessage;

    /**
     * All three buttons share the AppCompatButton type, so only argument position keeps
     * btnFollowLeave, btnLeave and btnStay apart.
     */
    public FollowLeaveDialogBinding(RelativeLayout rootView, AppCompatButton btnFollowLeave, AppCompatButton btnLeave, AppCompatButton btnStay, TextView tvMessage) {
        this.rootView = rootView;
        this.btnFollowLeave = btnFollowLeave;
        this.btnLeave = btnLeave;
        this.btnStay = btnStay;
        this.tvMessage = tvMessage;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FollowLeaveDialogBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.dialog_follow_leave, null, false);
        // Holds the id being looked up; when btn_stay is missing, for example, the exception names
        // btn_stay.
        int id = R.id.btn_follow_leave;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_follow_leave);
        if (appCompatButton != null) {
            id = R.id.btn_leave;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_leave);
            if (appCompatButton2 != null) {
                id = R.id.btn_stay;
                AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_stay);
                if (appCompatButton3 != null) {
                    id = R.id.tv_message;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_message);
                    if (textView != null) {
                        // appCompatButton, appCompatButton2 and appCompatButton3 are
                        // btn_follow_leave, btn_leave and btn_stay, in the constructor's order.
                        return new FollowLeaveDialogBinding((RelativeLayout) inflate, appCompatButton, appCompatButton2, appCompatButton3, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
