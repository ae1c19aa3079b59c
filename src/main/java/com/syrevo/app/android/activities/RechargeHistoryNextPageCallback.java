/*
 * Handles the reply to a next-page request for RechargeHistoryActivity's order list, updating
 * paging state kept on that activity through static accessors: the orders list and adapter,
 * loading and last-page flags, previous and last-fetch sizes, and current and total pages. A 401
 * refreshes the access token. A 200 removes the loading footer and appends the page, and other
 * codes show an alert with the Ero message. Transport failures put a retry row in the adapter,
 * with text chosen by network state and exception type.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.RechargeHistoryAdapter;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.RechargeOrderModel;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.NetworkState;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RechargeHistoryNextPageCallback implements Callback<RechargeOrderModel> {
    final RechargeHistoryActivity activity;
    public RechargeHistoryNextPageCallback(RechargeHistoryActivity rechargeHistoryActivity) {
        this.activity = rechargeHistoryActivity;
    }

    @Override
    public void onResponse(Call<RechargeOrderModel> call, Response<RechargeOrderModel> response) {
        try {
            if (response.code() == 401) {
                // On 401 the token is refreshed under this key, and RechargeHistoryPageRetryAction
                // loads again.
                this.activity.refreshAccessToken("recharge_history_listing_next_page", new RechargeHistoryPageRetryAction(this.activity));
            } else if (response.code() == 200) {
                // The footer is removed before the body is checked, so a failed 200 also removes
                // it.
                RechargeHistoryActivity.getAdapter(this.activity).removeLoadingFooter();
                RechargeOrderModel body = response.body();
                // A failed or empty 200 shows the server message, or an empty string when there is
                // none, and returns without clearing the loading flag.
                if (body == null || !body.getSuccess()) {
                    BaseActivity baseActivity = this.activity;
                    RechargeOrderModel body2 = response.body();
                    String message = body2 != null ? body2.getMessage() : null;
                    if (message == null) {
                        message = "";
                    }
                    baseActivity.showMessage(message);
                    return;
                }
                // previousSize is taken before addAll and becomes the insertion start below.
                RechargeHistoryActivity.setPreviousSize(this.activity, RechargeHistoryActivity.getOrdersList(this.activity).size());
                RechargeHistoryActivity.setLoading(this.activity, false);
                RechargeOrderModel body3 = response.body();
                RechargeHistoryActivity.getOrdersList(this.activity).addAll(body3 != null ? body3.getData() : null);
                // Unlike the review callback, the last fetch size here is the new page's own item
                // count, for example 20 for a page of 20 orders.
                RechargeHistoryActivity.setLastFetchSize(this.activity, body3.getData().size());
                RecyclerView.Adapter<?> adapter = RechargeHistoryActivity.getAdapter(this.activity);
                if (adapter != null) {
                    // The second argument is the count of new rows. For example, 20 old plus 20 new
                    // gives (20, 20).
                    adapter.notifyItemRangeInserted(RechargeHistoryActivity.getPreviousSize(this.activity), RechargeHistoryActivity.getOrdersList(this.activity).size() - RechargeHistoryActivity.getPreviousSize(this.activity));
                }
                // Pages are compared zero-based: with 3 total pages, current page 2 is the last.
                if (RechargeHistoryActivity.getCurrentPage(this.activity) == RechargeHistoryActivity.getTotalPages(this.activity) - 1) {
                    RechargeHistoryActivity.setLastPage(this.activity, true);
                }
            } else if (!this.activity.isFinishing()) {
                ResponseBody errorBody = response.errorBody();
                // A null error body becomes the text "null" through String.valueOf before parsing.
                Ero ero = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, LogHolder.Companion, String.valueOf(errorBody != null ? errorBody.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                this.activity.showAlert(ero.getMessage());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onFailure(Call<RechargeOrderModel> call, Throwable t) {
        // Nothing is shown once the activity is finishing.
        if (!this.activity.isFinishing()) {
            RechargeHistoryAdapter adapter = RechargeHistoryActivity.getAdapter(this.activity);
            RechargeHistoryActivity rechargeHistoryActivity = this.activity;
            // No network takes priority over a timeout; otherwise the generic unknown-error text
            // stays.
            String errorMsgUnknown = rechargeHistoryActivity.getResources().getString(R.string.error_msg_unknown);
            if (!NetworkState.isNetworkAvailable(rechargeHistoryActivity)) {
                errorMsgUnknown = rechargeHistoryActivity.getResources().getString(R.string.no_internet_connection);
            } else if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
                errorMsgUnknown = rechargeHistoryActivity.getString(R.string.time_out_exception_occurred);
            }
            // The loading flag is not reset on this path.
            adapter.showRetry(errorMsgUnknown, true);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
