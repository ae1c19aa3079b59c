/*
 * Handles the server reply to a cashback claim made from ClaimCashbackActivity. A 401 refreshes
 * the access token and hands CashbackClaimAction the same id and coin amount. A 200 with success
 * removes the claimed item and refreshes wallet state before the server message is toasted. Other
 * codes are parsed into an error alert. Failures show either the timeout dialog or the exception
 * text.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;

import com.syrevo.app.android.model.ClaimCashbackModel;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.PlanHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Retrofit callback for the claim-cashback endpoint. */
public final class ClaimCashbackCallback implements Callback<ClaimCashbackModel> {

    final ClaimCashbackActivity claimActivity;
    /**
     * The claim id and coin amount are kept so that the action run after a token refresh sends the
     * same claim.
     */
    final String id;
    final double cashBackCoin;

    public ClaimCashbackCallback(ClaimCashbackActivity claimActivity, String id, double cashBackCoin) {
        this.claimActivity = claimActivity;
        this.id = id;
        this.cashBackCoin = cashBackCoin;
    }

    @Override
    public final void onFailure(Call<ClaimCashbackModel> call, Throwable t) {
        // Any failure dismisses the progress dialog. A socket timeout shows the timeout dialog;
        // other failures show the error message as an alert.
        if (!claimActivity.isFinishing() && (t instanceof SocketTimeoutException)) {
            claimActivity.dismissProgressDialog();
            AppDialogs.showTimeoutFailure(claimActivity);
        } else if (!claimActivity.isFinishing()) {
            claimActivity.dismissProgressDialog();
            claimActivity.showAlert(t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString());
        }
    }

    @Override
    public final void onResponse(Call<ClaimCashbackModel> call, Response<ClaimCashbackModel> response) {
        try {
            if (response.code() == 401) {
                // The progress dialog is still dismissed at the end of onResponse on this path,
                // because the dismissal runs after every branch.
                claimActivity.refreshAccessToken("claim_cashback", new CashbackClaimAction(claimActivity, id, cashBackCoin));
            } else if (response.code() == 200) {
                if (response.body() == null) {
                    claimActivity.showMessage("");
                } else {
                    ClaimCashbackModel claimResp = response.body();
                    Boolean success = claimResp != null ? claimResp.getSuccess() : null;
                    if (success) {
                        // The claimed entry is removed before the wallet state is refreshed, so
                        // the list no longer offers it when the new balance arrives.
                        ClaimCashbackActivity.removeClaimedItem(claimActivity);
                        PlanHolder.Companion.refreshWalletState(claimActivity);
                    }
                    // The server message is toasted whether or not the claim succeeded, so a
                    // rejected claim still shows the server's reason.
                    claimActivity.showLongToast(claimResp.getMessage());
                }
            } else if (!claimActivity.isFinishing()) {
                ErrorReporter reporter = LogHolder.Companion;
                ResponseBody body = response.errorBody();
                // For codes other than 401 and 200, and only while the activity is alive, the
                // error body is read as a string and parsed into an Ero whose message is shown.
                // Reading the body can throw IOException. A missing body becomes the text "null"
                // through String.valueOf.
                Ero ero = AndroidHelpers.parseHttpError(
                        response, reporter, String.valueOf(body != null ? body.string() : null), AndroidHelpers.requestUrl(response), response.code());
                claimActivity.showAlert(ero.getMessage());
            }
            // Runs after every handled branch, including the 401 refresh and the case where the
            // activity is finishing.
            claimActivity.dismissProgressDialog();
        } catch (IOException exception) {
            // An IOException from reading the error body escapes as unchecked, so Retrofit's
            // callback signature needs no throws clause.
            throw sneakyThrow(exception);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
