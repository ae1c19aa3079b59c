/*
 * Handles the wallet balance reply on the payment screen. A 401 hands refreshAccessToken a
 * RefreshWithSwipeLambda carrying the same swipe flag. A 200 stores the first-recharge flag, shows
 * balance plus pc coins as the total, and passes both recharge flags and swipe to
 * applyRechargeState. Other codes on a live activity show the parsed error. Each reply first stops
 * the swipe spinner and, while the activity is alive and nothing has thrown, ends by dismissing
 * the progress dialog.
 */
package com.syrevo.app.android.activities;

import android.widget.TextView;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.UserWalletBalance;
import com.syrevo.app.android.databinding.RechargePaymentBinding;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletBalanceCallback implements Callback<UserWalletBalance> {

    final NewPaymentActivity paymentActivity;

    final boolean swipe;

    public WalletBalanceCallback(NewPaymentActivity newPaymentActivity, boolean swipe) {
        this.paymentActivity = newPaymentActivity;
        this.swipe = swipe;
    }

    @Override
    public final void onFailure(Call<UserWalletBalance> call, Throwable t) {
        // The refresh indicator is stopped first, as on every response.
        this.paymentActivity.binding.swpPayment.setRefreshing(false);
        // Any failure on a live activity dismisses the dialog. A timeout shows the timeout dialog;
        // other failures show the error message.
        if (!this.paymentActivity.isFinishing() && (t instanceof SocketTimeoutException)) {
            this.paymentActivity.dismissProgressDialog();
            AppDialogs.showTimeoutFailure(this.paymentActivity);
        } else if (!this.paymentActivity.isFinishing()) {
            this.paymentActivity.dismissProgressDialog();
            this.paymentActivity.showAlert(t.getMessage() != null ? t.getMessage() : t.toString());
        }
    }

    @Override
    public final void onResponse(Call<UserWalletBalance> call, Response<UserWalletBalance> response) {
        try {
            RechargePaymentBinding paymentBinding = this.paymentActivity.binding;
            // Runs before the code check, so the spinner stops even on a 401 that is about to
            // retry.
            paymentBinding.swpPayment.setRefreshing(false);
            if (response.code() == 401) {
                this.paymentActivity.refreshAccessToken("recharge_wallet_balance", new RefreshWithSwipeLambda(this.paymentActivity, this.swipe));
            } else if (response.code() == 200) {
                UserWalletBalance body = response.body();
                // The raw Boolean, which may be null, goes to updateRechargeTopics before the
                // false default below is applied.
                AppUtils.updateRechargeTopics(body != null ? body.getFirstRecharge() : null);
                Boolean firstRechargeValue;
                boolean firstRecharge;
                // A null body or a missing field counts as false for both recharge flags. For
                // example, a body whose firstRecharge is null stores false.
                if (body != null && (firstRechargeValue = body.getFirstRecharge()) != null) {
                    firstRecharge = firstRechargeValue;
                } else {
                    firstRecharge = false;
                }
                boolean secondRecharge = false;
                if (body != null) {
                    Boolean secondRechargeValue = body.getSecondRecharge();
                    if (secondRechargeValue != null) {
                        secondRecharge = secondRechargeValue;
                    }
                }
                SharedPreferenceUtil prefsManager = this.paymentActivity.sharedPreferenceUtil;
                // Only the first-recharge flag is written to preferences and saved at once;
                // secondRecharge goes only to applyRechargeState.
                prefsManager.putBoolean("first_recharge", firstRecharge);
                SharedPreferenceUtil prefsManager2 = this.paymentActivity.sharedPreferenceUtil;
                prefsManager2.save();
                double pcCoins = 0.0;
                Double balanceValue;
                double balance;
                // A missing balance or missing pc coins count as 0.0, so a null body gives a total
                // of 0.0 before formatting.
                if (body != null && (balanceValue = body.getBalance()) != null) {
                    balance = balanceValue;
                } else {
                    balance = 0.0;
                }
                if (body != null) {
                    Double pcCoinsValue = body.getPcCoins();
                    if (pcCoinsValue != null) {
                        pcCoins = pcCoinsValue;
                    }
                }
                double total = balance + pcCoins;
                NewPaymentActivity newPaymentActivity = this.paymentActivity;
                RechargePaymentBinding rechargePaymentBinding = newPaymentActivity.binding;
                TextView tvTotalBalance = rechargePaymentBinding.tvTotalBalance;
                String prefix = newPaymentActivity.getCurrencyPrefix();
                // The two-decimal text is parsed back into a double and printed with
                // Double.toString. Trailing zeros therefore drop, and large sums switch to
                // exponent form. A formatted "15.50" shows as 15.5, and 12345678.9 shows as
                // 1.23456789E7.
                tvTotalBalance.setText(prefix + Double.parseDouble(AppUtils.formatTwoDecimals(total)));
                String selectedValueText = this.paymentActivity.getSelectedValueText();
                // When the selected value equals its display text, the text is cleared to an empty
                // string. Objects.equals also treats two nulls as equal.
                if (java.util.Objects.equals(this.paymentActivity.getSelectedValue(), selectedValueText)) {
                    this.paymentActivity.setSelectedValueText("");
                }
                NewPaymentActivity.applyRechargeState(this.paymentActivity, firstRecharge, secondRecharge, this.swipe);
            } else if (!this.paymentActivity.isFinishing()) {
                ResponseBody errorBody = response.errorBody();
                // String.valueOf turns a missing error body into the text "null" before it is
                // parsed.
                Ero ero = AndroidHelpers.parseHttpError(response, LogHolder.Companion,
                        String.valueOf(errorBody != null ? errorBody.string() : null),
                        AndroidHelpers.requestUrl(response), response.code());
                this.paymentActivity.showAlert(ero.getMessage());
            }
            // Guarded by isFinishing, unlike the spinner reset at the top, which runs for every
            // reply.
            if (!this.paymentActivity.isFinishing()) {
                this.paymentActivity.dismissProgressDialog();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
