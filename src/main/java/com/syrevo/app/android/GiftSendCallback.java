/*
 * Handles the reply to a send-gift request made from a BaseActivity. On success it lowers the
 * stored wallet balance by the gift price, clears the first and second order flags, saves
 * preferences and shows the server message as a toast. Other outcomes show a message dialog. For
 * codes other than 200 and 401, the error body is also passed to AndroidHelpers.logHttpError. Once
 * the activity is finishing, neither method does anything, not even dismiss the progress dialog.
 */
package com.syrevo.app.android;

import android.content.Context;

import com.syrevo.app.android.model.SendGiftAstroProfileModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.PlanHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftSendCallback implements Callback<SendGiftAstroProfileModel> {

    final BaseActivity activity;
    /**
     * Price as text; on success Integer.parseInt must be able to read it, so a value such as
     * "12.5" would throw NumberFormatException.
     */
    final String giftPrice;
    /**
     * When true, the wallet state refresh through AppUtils is skipped; the stored balance is still
     * updated.
     */
    final boolean fromCurrentOrder;

    public GiftSendCallback(BaseActivity astroProfileActivity, String giftPrice, boolean fromCurrentOrder) {
        this.activity = astroProfileActivity;
        this.giftPrice = giftPrice;
        this.fromCurrentOrder = fromCurrentOrder;
    }

    @Override
    public final void onFailure(Call<SendGiftAstroProfileModel> call, Throwable t) {
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
            AppDialogs companion = AppDialogs.INSTANCE;
            Context applicationContext = activity.getContextBase();
            // The throwable's message may be null and is passed to the dialog as it is.
            String message = t.getMessage();
            companion.getClass();
            AppDialogs.showSimpleMessageDialog(applicationContext, message);
        }
    }

    @Override
    public final void onResponse(Call<SendGiftAstroProfileModel> call, Response<SendGiftAstroProfileModel> response) {
        try {
            SendGiftAstroProfileModel body;
            if (!this.activity.isFinishing()) {
                // A 401 only closes the progress dialog; no message is shown and no retry is made
                // here.
                if (response.code() == 401) {
                    this.activity.dismissProgressDialog();
                } else if (response.code() == 200) {
                    this.activity.dismissProgressDialog();
                    // Success needs a 200 code, a non-null body and getSuccess() true; otherwise
                    // the body's message, or an empty string, is shown in a dialog.
                    if (!(response.body() == null || (body = (SendGiftAstroProfileModel) response.body()) == null || !body.getSuccess())) {
                        BaseActivity baseActivity = this.activity;
                        SharedPreferenceUtil sharedPreferenceUtil = baseActivity.sharedPreferenceUtil;
                        // Starts from the stored wallet balance rather than the in-memory total,
                        // then subtracts the price: a stored balance of 250 and a price of "40"
                        // leaves 210.
                        baseActivity.setTotalBalancee(sharedPreferenceUtil.getWalletBalance());
                        BaseActivity baseActivity2 = this.activity;
                        baseActivity2.setTotalBalancee(baseActivity2.getTotalBalancee() - Integer.parseInt(this.giftPrice));

                        if (!this.fromCurrentOrder) {
                            PlanHolder.Companion.getClass();
                            AppUtils.refreshWalletState(this.activity);
                        }

                        // Both order flags are cleared after every successful gift.
                        SharedPreferenceUtil sharedPreferenceUtil2 = this.activity.sharedPreferenceUtil;
                        sharedPreferenceUtil2.putBoolean("first_order", false);
                        SharedPreferenceUtil sharedPreferenceUtil3 = this.activity.sharedPreferenceUtil;
                        sharedPreferenceUtil3.putBoolean("second_order", false);
                        SharedPreferenceUtil sharedPreferenceUtil4 = this.activity.sharedPreferenceUtil;
                        double totalBalance = this.activity.getTotalBalancee();
                        PlanHolder.Companion.getClass();
                        // The new total is formatted to two decimals and parsed back before
                        // storing, so the saved balance holds the formatted value.
                        sharedPreferenceUtil4.setWalletBalance(Double.parseDouble(AppUtils.formatTwoDecimals(totalBalance)));
                        SharedPreferenceUtil sharedPreferenceUtil5 = this.activity.sharedPreferenceUtil;
                        sharedPreferenceUtil5.save();
                        // Reached only after the success check, so the body here is non-null.
                        this.activity.showLongToast(((SendGiftAstroProfileModel) response.body()).getMessage());
                        return;
                    }
                    AppDialogs companion = AppDialogs.INSTANCE;
                    Context contextBase = this.activity.getContextBase();
                    SendGiftAstroProfileModel body2 = (SendGiftAstroProfileModel) response.body();
                    String message = body2 != null ? body2.getMessage() : null;
                    if (message == null) {
                        message = "";
                    }
                    companion.getClass();
                    AppDialogs.showSimpleMessageDialog(contextBase, message);
                } else {
                    this.activity.dismissProgressDialog();
                    AppDialogs companion2 = AppDialogs.INSTANCE;
                    Context contextBase2 = this.activity.getContextBase();
                    // Retrofit leaves body() null for codes outside 200-299, so for those codes
                    // the dialog gets the empty-string fallback.
                    SendGiftAstroProfileModel body3 = (SendGiftAstroProfileModel) response.body();
                    String message2 = body3 != null ? body3.getMessage() : null;
                    if (message2 == null) {
                        message2 = "";
                    }
                    companion2.getClass();
                    AppDialogs.showSimpleMessageDialog(contextBase2, message2);
                    ErrorReporter companion3 = ErrorReporter.INSTANCE;
                    ResponseBody errorBody = response.errorBody();
                    // Reading the error body can throw IOException, which propagates through
                    // rethrow; a missing error body is logged as the text "null".
                    String errorBodyText = String.valueOf(errorBody != null ? errorBody.string() : null);
                    AndroidHelpers.logHttpError(response, companion3, errorBodyText,
                            AndroidHelpers.requestUrl(response), response.code());
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
