/*
 * Handles the wallet balance response for the live screen. A 401 refreshes the token and repeats
 * the request with the same flags; a 200 saves the first-recharge flag and the combined balance,
 * then refreshes the chat fragment's price labels, loads the host details, or just hides the
 * progress dialog; any other status shows the server error and closes the activity. A network
 * failure only hides the progress dialog.
 */
package com.syrevo.app.android.liveAgora.activities;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.syrevo.app.android.liveAgora.fragment.LiveChatFragment;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.UserWalletBalance;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.PlanHolder;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletBalanceCallback implements Callback<UserWalletBalance> {

    final NewLiveActivity activity;
    /**
     * When true, the price labels are refreshed, and this takes priority over loggedIn.
     */
    final boolean updateCallButton;
    /**
     * Checked only when updateCallButton is false; true leads to fetchAstrologerDetails and is
     * passed on to it.
     */
    final boolean loggedIn;

    public WalletBalanceCallback(NewLiveActivity activity, boolean updateCallButton, boolean loggedIn) {
        this.activity = activity;
        this.updateCallButton = updateCallButton;
        this.loggedIn = loggedIn;
    }

    @Override
    public void onFailure(@NonNull Call<UserWalletBalance> call, @NonNull Throwable t) {
        activity.hideProgressDialog();
    }


    @Override
    public void onResponse(@NonNull Call<UserWalletBalance> call, @NonNull Response<UserWalletBalance> response) {

        if (response.code() == 401) {
            activity.hideProgressDialog();
            // The action name counts toward TokenRefreshCallback's limit on repeated refreshes,
            // and both flags carry over to the retry.
            activity.refreshTokenAndRetry("live_wallet_balance", new WalletBalanceRetryAction(activity, updateCallButton, loggedIn));
            return;
        }


        if (response.code() == HttpURLConnection.HTTP_OK) {

            UserWalletBalance walletBalance = response.body();
            // A null body passes null to the recharge topics update and stores first_recharge as
            // false.
            AppUtils.INSTANCE.updateRechargeTopics(walletBalance != null ? walletBalance.getFirstRecharge() : null);
            activity.sharedPreferenceUtil.putBoolean("first_recharge", walletBalance != null && Boolean.TRUE.equals(walletBalance.getFirstRecharge()));

            double balance = walletBalance != null ? walletBalance.getBalance() : 0.0;
            double pcCoins = walletBalance != null ? walletBalance.getPcCoins() : 0.0;
            // Both amounts are summed and passed through a two-decimal formatted string before
            // being stored as a double, for example 12.5 and 3.25 sum to 15.75; a null body sums
            // to 0.0.
            activity.sharedPreferenceUtil.setWalletBalance(Double.parseDouble(PlanHolder.Companion.formatTwoDecimals(pcCoins + balance)));
            // One save commits both the first_recharge flag and the balance.
            activity.sharedPreferenceUtil.save();
            if (updateCallButton) {

                // The fragment is looked up by the chat container's id, and only a
                // LiveChatFragment gets its labels updated.
                Fragment chatFragment = activity.getSupportFragmentManager().findFragmentById(activity.binding.chatLayout.getId());
                if (chatFragment instanceof LiveChatFragment) {
                    LiveChatFragment liveChatFragment = (LiveChatFragment) chatFragment;
                    liveChatFragment.updatePriceLabels();
                }
                activity.hideProgressDialog();
            } else if (loggedIn) {
                // This branch does not hide the progress dialog here.
                activity.fetchAstrologerDetails(String.valueOf(activity.getAstroId()), loggedIn);
            } else {
                activity.hideProgressDialog();
            }
        } else if (!activity.isFinishing()) {
            try {
                Ero model = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, LogHolder.Companion, String.valueOf(response.errorBody() != null ? response.errorBody().string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                // Any other status shows the parsed error as a long toast and closes the screen
                // with the exit flag set; if the activity is already finishing, nothing is shown.
                Toast.makeText(activity, model.getMessage(), Toast.LENGTH_LONG).show();
                activity.setExit(true);
                activity.finish();
            } catch (IOException e) {
                // A failure while reading the error body is rethrown unchecked out of the
                // callback.
                throw sneakyThrow(e);
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original checked exception propagate unchanged.
        throw (T) thrown;
    }

}
