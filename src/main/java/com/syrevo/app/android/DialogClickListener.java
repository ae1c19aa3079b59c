/*
 * Click handler for a dialog button. Every action type, including any unlisted value, dismisses
 * the dialog and then opens the recharge screen from the given activity with an empty Intent.
 */
package com.syrevo.app.android;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syrevo.app.android.utilities.PlanHolder;

public final class DialogClickListener implements View.OnClickListener
{
    public final int actionType;
    public final Dialog dialog;
    public final BaseActivity activity;

    public DialogClickListener(Dialog dialog, BaseActivity activity, int actionType)
    {
        this.actionType = actionType;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The three branches are identical, so actionType does not change the outcome.
        switch (actionType)
        {
            case 0:
            {
                this.dialog.dismiss();
                PlanHolder.Companion.openRechargeScreen(activity, new Intent());
                break;
            }
            case 1:
            {
                this.dialog.dismiss();
                PlanHolder.Companion.openRechargeScreen(activity, new Intent());
                break;
            }
            default:
            {
                this.dialog.dismiss();
                PlanHolder.Companion.openRechargeScreen(activity, new Intent());
                break;
            }
        }
    }
}
