/*
 * Handles the server reply to a gift request made from AstrologerDetailsActivity. A 200 whose body
 * reports success does four things: it subtracts the gift price from the activity's wallet
 * balance, refreshes the wallet state, stores the new balance with first_order cleared in shared
 * preferences, and toasts the server message. A 200 without success shows the server message in a
 * dialog. Any code besides 200 and 401 does the same and also logs the HTTP error. All of this is
 * skipped once the activity is finishing, and a network failure shows its message in a dialog.
 */
package com.syrevo.app.android.activities;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.SendGiftAstroProfileModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AstrologerDetailsCallback6 implements Callback {
    final AstrologerDetailsActivity activity;

    public AstrologerDetailsCallback6(AstrologerDetailsActivity owner) {
        this.activity = owner;
    }

    public final void onResponse(Call call, Response response) {
        String str;
        SharedPreferenceUtil sharedPreferenceUtil;
        String str2 = "";
        try {
            // Nothing runs for a finishing activity, not even dismissProgressDialog, so no dialog
            // or toast is raised on a screen that is going away.
            if (!this.activity.isFinishing()) {
                // A 401 only closes the progress dialog; no retry and no message follow.
                if (response.code() == 401) {
                    this.activity.dismissProgressDialog();
                    return;
                }
                AstrologerDetailsActivity astrologerDetailsActivity;
                SharedPreferenceUtil sharedPreferenceUtil3;
                if (response.code() == 200) {
                    this.activity.dismissProgressDialog();
                    SendGiftAstroProfileModel sendGiftAstroProfileModel = (SendGiftAstroProfileModel) response.body();
                    // A null body or success false shows the body's message, or an empty string
                    // when the body or its message is null, and leaves the wallet untouched.
                    if (sendGiftAstroProfileModel == null || !sendGiftAstroProfileModel.getSuccess()) {
                        AppDialogs appDialogs = AppDialogs.INSTANCE;
                        Context context = AstrologerDetailsActivity.getActivityContext(this.activity);
                        SendGiftAstroProfileModel sendGiftAstroProfileModel2 = (SendGiftAstroProfileModel) response.body();
                        if (sendGiftAstroProfileModel2 != null) {
                            str = sendGiftAstroProfileModel2.getMessage();
                            if (str != null) {
                                appDialogs.showSimpleMessageDialog(context, str);
                                return;
                            }
                        }
                        str = str2;
                        appDialogs.showSimpleMessageDialog(context, str);
                        return;
                    }
                    // The balance is reduced locally by the gift price, e.g. 500 with a gift price
                    // of 120 leaves 380.
                    AstrologerDetailsActivity.setWalletBalance(this.activity,
                            AstrologerDetailsActivity.getWalletBalance(this.activity) - AstrologerDetailsActivity.getGiftPrice(this.activity));
                    AppUtils.Companion companion = AppUtils.Companion;
                    astrologerDetailsActivity = this.activity;
                    companion.refreshWalletState(astrologerDetailsActivity);
                    sharedPreferenceUtil = astrologerDetailsActivity.sharedPreferenceUtil;
                    // The stored value is the balance formatted by formatTwoDecimals and parsed
                    // back to a double, so the preference holds the figure the formatter produces.
                    sharedPreferenceUtil.setWalletBalance(Double.parseDouble(companion.formatTwoDecimals(AstrologerDetailsActivity.getWalletBalance(astrologerDetailsActivity))));
                    sharedPreferenceUtil3 = this.activity.sharedPreferenceUtil;
                    // A successful gift clears first_order. save() writes both preference
                    // changes.
                    sharedPreferenceUtil3.putBoolean("first_order", Boolean.FALSE);
                    sharedPreferenceUtil3 = this.activity.sharedPreferenceUtil;
                    sharedPreferenceUtil3.save();
                    Activity toastActivity = this.activity;
                    // The body was checked above to be non-null and successful, so this cast read
                    // is not null.
                    String message = ((SendGiftAstroProfileModel) response.body()).getMessage();
                    // Failures while showing the toast are ignored
                    try {
                        // An empty message shows no toast, and the method then runs to its end
                        // with nothing more to do.
                        if (!toastActivity.isFinishing() && message.length() > 0) {
                            Toast.makeText(toastActivity, message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                } else {
                    // Any other status code closes the dialog and shows the body's message, or an
                    // empty string. It then logs the error body text, which String.valueOf writes
                    // as "null" when the body is absent.
                    this.activity.dismissProgressDialog();
                    AppDialogs appDialogs2 = AppDialogs.INSTANCE;
                    Context context2 = AstrologerDetailsActivity.getActivityContext(this.activity);
                    SendGiftAstroProfileModel sendGiftAstroProfileModel3 = (SendGiftAstroProfileModel) response.body();
                    if (sendGiftAstroProfileModel3 != null) {
                        String message = sendGiftAstroProfileModel3.getMessage();
                        if (message != null) {
                            str2 = message;
                        }
                    }
                    appDialogs2.showSimpleMessageDialog(context2, str2);
                    ResponseBody errorBody = response.errorBody();
                    AndroidHelpers.logHttpError(response, LogHolder.Companion,
                            String.valueOf(errorBody != null ? errorBody.string() : null),
                            com.freshchat.consumer.sdk.service.c.A.o(response), response.code());
                }
            }
        } catch (Throwable throwable) {
            // Exceptions from the block, such as the IOException that ResponseBody.string() may
            // throw, leave through rethrow without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * A network failure closes the progress dialog and shows the throwable's message, unless the
     * activity is finishing.
     */
    public final void onFailure(Call call, Throwable th) {
        if (!this.activity.isFinishing()) {
            this.activity.dismissProgressDialog();
            AppDialogs appDialogs = AppDialogs.INSTANCE;
            Context context = AstrologerDetailsActivity.getActivityContext(this.activity);
            appDialogs.showSimpleMessageDialog(context, th.getMessage());
        }
    }

    // Rethrows checked exceptions (e.g. from ResponseBody.string()) unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
