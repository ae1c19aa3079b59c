/*
 * Handles the wallet balance response for the activity. On 401 it asks for a token refresh with a
 * WalletBalanceRetryAction. On 200 it updates recharge topics, stores the first-recharge and
 * first-order flags and the combined balance, saves, and broadcasts WALLET_FETCHED_DONE locally.
 * Other codes show the parsed server error message. The progress dialog is dismissed after each
 * handled response, and failures report either a timeout or the error text.
 */
package com.syrevo.app.android;

import android.content.Intent;

import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.UserWalletBalance;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.LogHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletBalanceFetchCallback implements Callback<UserWalletBalance>
{
    final BaseActivity activity;

    public WalletBalanceFetchCallback(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<UserWalletBalance> call, Response<UserWalletBalance> response)
    {
        try
        {
            if (response.code() == 401)
            {
                // The refresh is skipped when the activity is finishing; the progress dialog is
                // still dismissed below.
                if (!activity.isFinishing())
                {
                    activity.refreshAccessToken("wallet_balance_call_chat", new WalletBalanceRetryAction(activity));
                }
            }
            else
            {
                if (response.code() == 200)
                {
                    UserWalletBalance userWallet = response.body();
                    // Passes null when the body is missing, unlike the stored flag, which falls
                    // back to false.
                    AppUtils.INSTANCE.updateRechargeTopics(userWallet != null ? userWallet.getFirstRecharge() : null);
                    activity.sharedPreferenceUtil.putBoolean(
                            "first_recharge",
                            userWallet != null && Boolean.TRUE.equals(userWallet.getFirstRecharge())
                    );
                    // A null body, balance or pcCoins counts as 0.
                    double walletBalance = userWallet != null && userWallet.getBalance() != null ? userWallet.getBalance() : 0;
                    double pcCoins = userWallet != null && userWallet.getPcCoins() != null ? userWallet.getPcCoins() : 0;

                    // Example: balance 100.0 with pcCoins 25.5 gives 125.5; with pcCoins null it
                    // gives 100.0.
                    double totalBalance = walletBalance + pcCoins;

                    // The total goes through formatTwoDecimals and back to a double before
                    // storing, so the stored balance is the two-decimal form of the sum.
                    activity.sharedPreferenceUtil.setWalletBalance(Double.parseDouble(AppUtils.formatTwoDecimals(totalBalance)));
                    activity.sharedPreferenceUtil.putBoolean("first_order", userWallet != null && Boolean.TRUE.equals(userWallet.getFirstOrder()));
                    activity.sharedPreferenceUtil.save();

                    // Sent only after save(), once the new values have been written.
                    Intent intent = new Intent("WALLET_FETCHED_DONE");
                    // Uses the static application context, so the broadcast does not depend on the
                    // activity.
                    ApplicationClass applicationClass = ApplicationClass.context;
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(applicationClass).sendBroadcast(intent);
                }
                else
                {
                    if (!activity.isFinishing())
                    {
                        // parseHttpError turns the error body into an Ero, whose message is then
                        // shown in an alert.
                        Ero ero = AndroidHelpers.parseHttpError(
                                response,
                                LogHolder.Companion,
                                String.valueOf(response.errorBody() == null ? null : response.errorBody().string()),
                                AndroidHelpers.requestUrl(response),
                                response.code()
                        );
                        activity.showAlert(ero.getMessage());
                    }
                }
            }

            // Reached on every response path unless reading the error body throws, in which case
            // the dialog stays up.
            activity.dismissProgressDialog();
        }
        catch (IOException e)
        {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onFailure(Call<UserWalletBalance> call, Throwable t)
    {
        // When the activity is finishing nothing happens, not even dismissing the dialog.
        if (!activity.isFinishing())
        {
            // Every failure dismisses the dialog. Timeouts show the timeout message; other
            // failures show the error message.
            activity.dismissProgressDialog();
            if (t instanceof SocketTimeoutException)
            {
                AppDialogs.INSTANCE.showTimeoutFailure(activity);
            }
            else
            {
                activity.showAlert(t.getMessage() != null ? t.getMessage() : t.toString());
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
