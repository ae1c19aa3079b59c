/*
 * Handles each response for the next page of online puja orders. It appends new orders to the
 * activity's list, tells the adapter which rows were added, and sets the last-page flag. A 401
 * refreshes the access token and hands the activity a retry action for the same page. Other error
 * codes clear the loading state and show the parsed server message in an alert. Network failures
 * show a retry row whose text explains the cause.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.PremiumServicesAdapter;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.PremiumServicesModel;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.NetworkState;

import java.util.Collection;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OnlinePujaOrdersCallback implements Callback<PremiumServicesModel> {
    final OnlinePujaOrdersActivity activity;

    public OnlinePujaOrdersCallback(OnlinePujaOrdersActivity onlinePujaOrdersActivity) {
        this.activity = onlinePujaOrdersActivity;
    }

    @Override
    public void onFailure(Call<PremiumServicesModel> call, Throwable t) {
        // A call cancelled by a refresh is no failure; paging starts over with the new list.
        if (call.isCanceled()) {
            OnlinePujaOrdersActivity.setLoading(this.activity, false);
            return;
        }
        // A finishing activity gets no retry row.
        if (!this.activity.isFinishing()) {
            PremiumServicesAdapter adapter = OnlinePujaOrdersActivity.getAdapter(this.activity);
            OnlinePujaOrdersActivity onlinePujaOrdersActivity = this.activity;
            // The unknown-error text is the default. No network takes precedence over a timeout,
            // so the timeout text appears only when a network is available.
            String string = onlinePujaOrdersActivity.getResources().getString(R.string.error_msg_unknown);
            if (!NetworkState.isNetworkAvailable(onlinePujaOrdersActivity)) {
                string = onlinePujaOrdersActivity.getResources().getString(R.string.no_internet_connection);
            } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                string = onlinePujaOrdersActivity.getString(R.string.time_out_exception_occurred);
            }
            adapter.showRetry(true, string);
        }
    }

    @Override
    public void onResponse(Call<PremiumServicesModel> call, Response<PremiumServicesModel> response) {
        try {
            if (response.code() == 401) {
                // The token refresh runs first, and the retry action then reloads the same page.
                // Loading stays set until that retry's response arrives.
                this.activity.refreshAccessToken("live_call_orders_list_next_page", new OnlinePujaOrdersPageRetryAction(this.activity));
            } else if (response.code() == 200) {
                // The loading footer is removed and loading cleared before the body is checked, so
                // an empty or unsuccessful 200 still lets paging go on; earlier pages stay.
                OnlinePujaOrdersActivity.getAdapter(this.activity).removeLoadingFooter();
                OnlinePujaOrdersActivity.setLoading(this.activity, false);
                if (response.body() != null) {
                    PremiumServicesModel transactionResponse = response.body();
                    if (transactionResponse != null && transactionResponse.getSuccess()) {
                        OnlinePujaOrdersActivity onlinePujaOrdersActivity = this.activity;
                        // The list size is recorded before appending so that only the new rows are
                        // announced. With 20 orders held and 10 fetched, rows 20 to 29 are
                        // inserted, giving a start of 20 and a count of 10.
                        OnlinePujaOrdersActivity.setPreviousSize(onlinePujaOrdersActivity, OnlinePujaOrdersActivity.getOrdersList(onlinePujaOrdersActivity).size());
                        OnlinePujaOrdersActivity.setLoading(this.activity, false);
                        PremiumServicesModel transactionResponse2 = response.body();
                        OnlinePujaOrdersActivity.getOrdersList(this.activity).addAll((Collection) (transactionResponse2 != null ? transactionResponse2.getData() : null));
                        OnlinePujaOrdersActivity onlinePujaOrdersActivity2 = this.activity;
                        // Records how many orders this page returned.
                        OnlinePujaOrdersActivity.setLastFetchSize(onlinePujaOrdersActivity2, transactionResponse2.getData().size());
                        RecyclerView.Adapter<?> adapter = OnlinePujaOrdersActivity.getAdapter(this.activity);
                        if (adapter != null) {
                            adapter.notifyItemRangeInserted(OnlinePujaOrdersActivity.getPreviousSize(onlinePujaOrdersActivity2), OnlinePujaOrdersActivity.getOrdersList(onlinePujaOrdersActivity2).size() - OnlinePujaOrdersActivity.getPreviousSize(onlinePujaOrdersActivity2));
                        }
                        // The last page is reached when the current page equals the total minus
                        // one. With 5 total pages, the flag is set on page 4.
                        if (OnlinePujaOrdersActivity.getCurrentPage(this.activity) == OnlinePujaOrdersActivity.getTotalPages(this.activity) - 1) {
                            OnlinePujaOrdersActivity.setLastPage(this.activity, true);
                            return;
                        }
                        return;
                    }
                    // A body that reports no success shows an empty message and adds nothing.
                    this.activity.showMessage("");
                    return;
                }
                this.activity.showMessage("");
            } else if (!this.activity.isFinishing()) {
                OnlinePujaOrdersActivity.getAdapter(this.activity).removeLoadingFooter();
                OnlinePujaOrdersActivity.setLoading(this.activity, false);
                ResponseBody errorBody = response.errorBody();
                // The raw error text, the request URL and the status code go to the parser, which
                // returns the payload whose message is shown. Reading the error body can throw an
                // IOException.
                Ero errorPayload = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, ErrorReporter.INSTANCE, String.valueOf(errorBody != null ? errorBody.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                OnlinePujaOrdersActivity onlinePujaOrdersActivity3 = this.activity;
                String message = errorPayload.getMessage();
                onlinePujaOrdersActivity3.showAlert(message);
            }
        } catch (Throwable thrown) {
            // Any throwable, including the IOException from reading the error body, leaves this
            // method unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
