/*
 * Handles the reply to the cashback list request for ClaimCashbackActivity, filling the activity's
 * shared list and adapter or showing the empty state. A 401 hands off to the activity's token
 * refresh with a retry action. A 200 with a successful body and at least one item rebuilds the
 * adapter. Any other code shows a parsed error alert while the activity is alive. After every
 * branch, including the 401 one, isSwipe picks the loading indicator to stop: the progress dialog
 * for a normal load, the swipe spinner for a pull-to-refresh.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.adapter.CashbackAdapter;
import com.syrevo.app.android.model.CashbackData;
import com.syrevo.app.android.model.ClaimCashbackModel;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback tied to one activity. isSwipe records whether the load came from
 * pull-to-refresh, and the 401 branch passes it to the retry action unchanged.
 */
public final class CashbackListCallback implements Callback {
    final ClaimCashbackActivity activity;
    final boolean isSwipe;

    public CashbackListCallback(ClaimCashbackActivity activity, boolean isSwipe) {
        this.activity = activity;
        this.isSwipe = isSwipe;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A failure resets both the dialog and the spinner, whichever started the load, but only
        // while the activity is not finishing. A timeout shows the timeout dialog; other failures
        // show the error message.
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
            ClaimCashbackActivity.getBinding(activity).swipeCashback.setRefreshing(false);
            if (t instanceof SocketTimeoutException) {
                AppDialogs.INSTANCE.showTimeoutFailure(activity);
            } else {
                activity.showAlert(t.getMessage() != null ? t.getMessage() : t.toString());
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            ClaimCashbackModel claimCashbackModel;
            if (response.code() == 401) {
                // On 401 the token is refreshed and a CashbackListRetryAction carrying the
                // same isSwipe is passed along.
                activity.refreshAccessToken("claim_cashback_list",
                        new CashbackListRetryAction(activity, isSwipe));
            } else if (response.code() == 200) {
                // The body must be present and report success; a null body or a false success flag
                // both fall to the empty state below.
                if (response.body() != null && (claimCashbackModel = (ClaimCashbackModel) response.body()) != null && claimCashbackModel.getSuccess()) {
                    ClaimCashbackModel claimCashbackModel2 = (ClaimCashbackModel) response.body();
                    ArrayList<CashbackData> data = claimCashbackModel2 != null ? claimCashbackModel2.getData() : null;
                    // An empty or missing data list is not an error: it shows the no-cashback
                    // views instead of the list.
                    if (data != null && data.size() > 0) {
                        // The activity's list is cleared and refilled in place, so each load
                        // replaces rather than appends, and a fresh adapter is built over that
                        // same list.
                        ClaimCashbackActivity.getCashbackList(activity).clear();
                        ClaimCashbackActivity.getCashbackList(activity).addAll(claimCashbackModel2 != null ? claimCashbackModel2.getData() : null);
                        ClaimCashbackActivity claimCashbackActivity = activity;
                        ClaimCashbackActivity.setAdapter(claimCashbackActivity, new CashbackAdapter(activity, ClaimCashbackActivity.getCashbackList(claimCashbackActivity), claimCashbackActivity.getPaymentSymbol(), new CashbackPositionAction(activity)));
                        ClaimCashbackActivity.getBinding(activity).rvCashback.setAdapter(ClaimCashbackActivity.getAdapter(activity));
                        VisibilityKt.visible(ClaimCashbackActivity.getBinding(activity).rvCashback);
                        VisibilityKt.gone(ClaimCashbackActivity.getBinding(activity).lavNoCashback);
                        VisibilityKt.gone(ClaimCashbackActivity.getBinding(activity).tvNoCashback);
                    } else {
                        VisibilityKt.gone(ClaimCashbackActivity.getBinding(activity).rvCashback);
                        VisibilityKt.visible(ClaimCashbackActivity.getBinding(activity).lavNoCashback);
                        VisibilityKt.visible(ClaimCashbackActivity.getBinding(activity).tvNoCashback);
                    }
                } else {
                    VisibilityKt.gone(ClaimCashbackActivity.getBinding(activity).rvCashback);
                    VisibilityKt.visible(ClaimCashbackActivity.getBinding(activity).lavNoCashback);
                    VisibilityKt.visible(ClaimCashbackActivity.getBinding(activity).tvNoCashback);
                    activity.showMessage("");
                }
            } else if (!activity.isFinishing()) {
                // The raw error body is read as text, and a missing body becomes the string "null"
                // through String.valueOf.
                Ero ero = AndroidHelpers.parseHttpError(response, LogHolder.Companion, String.valueOf(response.errorBody() != null ? response.errorBody().string() : null), AndroidHelpers.requestUrl(response), response.code());
                activity.showAlert(ero.getMessage());
            }
            // This cleanup also runs after the 401 branch, and when the alert was skipped for a
            // finishing activity.
            if (!isSwipe) {
                activity.dismissProgressDialog();
            } else {
                ClaimCashbackActivity.getBinding(activity).swipeCashback.setRefreshing(false);
            }
        } catch (IOException e) {
            // string() on the error body can throw IOException, which is rethrown unchecked so the
            // callback signature stays unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
