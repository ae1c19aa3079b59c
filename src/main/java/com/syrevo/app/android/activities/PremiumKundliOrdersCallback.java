/*
 * Handles each page reply for the premium kundli order list of PremiumKundliOrdersActivity,
 * working on the activity's list and paging fields through static accessors. A successful 200
 * appends the page's data to the orders list, records the previous size and fetch size, and tells
 * the adapter which range was inserted. Reaching the last page stops further paging. Failures show
 * a retry row with a message picked by network state and timeout. A 401 refreshes the token, and
 * other codes show a parsed error alert.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.PremiumServicesAdapter;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.PremiumServicesModel;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.NetworkState;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Retrofit callback for the premium kundli order list endpoint. */
public final class PremiumKundliOrdersCallback implements Callback<PremiumServicesModel> {

    final PremiumKundliOrdersActivity premiumActivity;

    public PremiumKundliOrdersCallback(PremiumKundliOrdersActivity premiumActivity) {
        this.premiumActivity = premiumActivity;
    }

    @Override
    public final void onFailure(Call<PremiumServicesModel> call, Throwable t) {
        // A call cancelled by a refresh is no failure; paging starts over with the new list.
        if (call.isCanceled()) {
            PremiumKundliOrdersActivity.setLoading(premiumActivity, false);
            return;
        }
        if (!premiumActivity.isFinishing()) {
            // The message falls back in order: no network, then a timeout, otherwise the generic
            // unknown error. For example, a TimeoutException while online gives the timeout text.
            String errorMsg = premiumActivity.getResources().getString(R.string.error_msg_unknown);
            if (!NetworkState.isNetworkAvailable(premiumActivity)) {
                errorMsg = premiumActivity.getResources().getString(R.string.no_internet_connection);
            } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                errorMsg = premiumActivity.getString(R.string.time_out_exception_occurred);
            }
            PremiumServicesAdapter adapter = PremiumKundliOrdersActivity.getAdapter(premiumActivity);
            // The retry row replaces the loading state for this page; currentPage is not changed
            // here.
            adapter.showRetry(true, errorMsg);
        }
    }

    @Override
    public final void onResponse(Call<PremiumServicesModel> call, Response<PremiumServicesModel> response) {
        try {
            if (response.code() == 401) {
                // On a 401 the token is refreshed and PremiumKundliPageRetryAction reruns the
                // request. currentPage is left as it is.
                premiumActivity.refreshAccessToken("live_call_orders_list_next_page", new PremiumKundliPageRetryAction(premiumActivity));
            } else if (response.code() == 200) {
                // The footer is removed before the body is checked, so it goes away even when no
                // data is added.
                PremiumKundliOrdersActivity.getAdapter(premiumActivity).removeLoadingFooter();
                // isLoading is cleared before an empty body or success false returns, so
                // pagination goes on.
                PremiumKundliOrdersActivity.setLoading(premiumActivity, false);
                if (response.body() == null) {
                    premiumActivity.showMessage("");
                    return;
                }
                PremiumServicesModel premiumServicesModel = response.body();
                if (premiumServicesModel == null || !premiumServicesModel.getSuccess()) {
                    premiumActivity.showMessage("");
                    return;
                }

                // previousSize is taken before addAll so that it is the index of the first new
                // item. For example, 40 items before and 20 added gives an insert at position 40
                // with a count of 20.
                PremiumKundliOrdersActivity.setPreviousSize(premiumActivity, PremiumKundliOrdersActivity.getOrdersList(premiumActivity).size());
                PremiumKundliOrdersActivity.setLoading(premiumActivity, false);
                PremiumServicesModel premiumServicesModel2 = response.body();
                PremiumKundliOrdersActivity.getOrdersList(premiumActivity).addAll(premiumServicesModel2 != null ? premiumServicesModel2.getData() : null);
                // lastFetchSize records how many items this page brought, for example 20 for a
                // full page.
                PremiumKundliOrdersActivity.setLastFetchSize(premiumActivity, premiumServicesModel2.getData().size());
                PremiumServicesAdapter adapter = PremiumKundliOrdersActivity.getAdapter(premiumActivity);
                if (adapter != null) {
                    // Only the new range is notified, so existing rows are not rebound. The count
                    // is the list size after adding minus previousSize.
                    adapter.notifyItemRangeInserted(PremiumKundliOrdersActivity.getPreviousSize(premiumActivity), PremiumKundliOrdersActivity.getOrdersList(premiumActivity).size() - PremiumKundliOrdersActivity.getPreviousSize(premiumActivity));
                }
                // Pages count from zero against totalPages. With totalPages 3, finishing page 2
                // sets the last-page flag, and the scroll listener then stops.
                if (PremiumKundliOrdersActivity.getCurrentPage(premiumActivity) == PremiumKundliOrdersActivity.getTotalPages(premiumActivity) - 1) {
                    PremiumKundliOrdersActivity.setLastPage(premiumActivity, true);
                }
            } else if (!premiumActivity.isFinishing()) {
                // For other codes the parsed error message is shown as an alert, only while the
                // activity is still alive; the footer goes and paging can resume.
                PremiumKundliOrdersActivity.getAdapter(premiumActivity).removeLoadingFooter();
                PremiumKundliOrdersActivity.setLoading(premiumActivity, false);
                ErrorReporter reporter = LogHolder.Companion;
                ResponseBody body = response.errorBody();
                // The error body text, request URL and code are parsed into an Ero with LogHolder
                // as reporter. A missing body becomes the text "null".
                Ero ero = com.syrevo.app.android.AndroidHelpers.parseHttpError(
                        response, reporter, String.valueOf(body != null ? body.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                premiumActivity.showAlert(ero.getMessage());
            }
        } catch (IOException exception) {
            // An IOException from reading the error body is rethrown unchecked.
            throw sneakyThrow(exception);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged.
        throw (T) thrown;
    }
}
