/*
 * Handles each next-page reply for the live-gift order list of LiveGiftsOrdersActivity, working on
 * the activity's paging state through its static accessors. A cancelled call only clears the
 * loading flag. Other failures put an error state in the adapter, with a message chosen by network
 * availability and timeout. A 200 with success removes the loading footer, appends the page's
 * items and may mark the last page. A 401 refreshes the token, and other codes show a parsed error
 * alert.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.LiveOrdersAdapter;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.LiveOrders;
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

/** Retrofit callback for the live-gift order list endpoint. */
public final class LiveGiftsNextPageCallback implements Callback<LiveOrders> {

    final LiveGiftsOrdersActivity liveGiftsActivity;

    public LiveGiftsNextPageCallback(LiveGiftsOrdersActivity liveGiftsActivity) {
        this.liveGiftsActivity = liveGiftsActivity;
    }

    @Override
    public final void onFailure(Call<LiveOrders> call, Throwable t) {
        // Cancellation returns before any error state is built, so no error row appears for a
        // request that was cancelled.
        if (call.isCanceled()) {
            LiveGiftsOrdersActivity.setLoading(liveGiftsActivity, false);
            return;
        }
        if (!liveGiftsActivity.isFinishing()) {
            // The message falls back in order: no network first, then a timeout, otherwise the
            // generic unknown error. For example, a SocketTimeoutException while online gives the
            // timeout text.
            String errorMsg = liveGiftsActivity.getResources().getString(R.string.error_msg_unknown);
            if (!NetworkState.isNetworkAvailable(liveGiftsActivity)) {
                errorMsg = liveGiftsActivity.getResources().getString(R.string.no_internet_connection);
            } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                errorMsg = liveGiftsActivity.getString(R.string.time_out_exception_occurred);
            }
            LiveOrdersAdapter adapter = LiveGiftsOrdersActivity.getAdapter(liveGiftsActivity);
            adapter.showErrorState(errorMsg, true);
        }
    }

    @Override
    public final void onResponse(Call<LiveOrders> call, Response<LiveOrders> response) {
        try {
            if (response.code() == 401) {
                // On a 401 the token is refreshed and LiveGiftsPageRetryAction reruns the request.
                // currentPage is not changed here, so the same page is requested again.
                liveGiftsActivity.refreshAccessToken("live_gift_orders_list_next_page", new LiveGiftsPageRetryAction(liveGiftsActivity));
            } else if (response.code() == 200) {
                // The footer is removed before the success check, so it goes away even when the
                // body reports failure.
                LiveGiftsOrdersActivity.getAdapter(liveGiftsActivity).removeLoadingFooter();
                LiveOrders liveOrders = response.body();
                Boolean success = liveOrders != null ? liveOrders.getSuccess() : null;
                // An unsuccessful body clears loading too, so the scroll listener can request
                // pages again.
                if (!Boolean.TRUE.equals(success)) {
                    LiveGiftsOrdersActivity.setLoading(liveGiftsActivity, false);
                    liveGiftsActivity.showMessage("");
                    return;
                }
                LiveGiftsOrdersActivity.setLoading(liveGiftsActivity, false);
                LiveOrders liveOrders2 = response.body();
                LiveOrdersAdapter adapter = LiveGiftsOrdersActivity.getAdapter(liveGiftsActivity);
                // If the adapter is null the page's items are not shown, but the last-page check
                // below still runs.
                if (adapter != null) {
                    adapter.addItems(liveOrders2 != null ? liveOrders2.getData() : null);
                }
                // Pages count from zero against totalPages. With totalPages 5, finishing page 4
                // marks the last page, and hasNoMore then stops the scroll listener from loading
                // more.
                if (LiveGiftsOrdersActivity.getCurrentPage(liveGiftsActivity)
                        == LiveGiftsOrdersActivity.getTotalPages(liveGiftsActivity) - 1) {
                    LiveGiftsOrdersActivity.setLastPage(liveGiftsActivity, true);
                }
            } else if (!liveGiftsActivity.isFinishing()) {
                // For other codes the parsed error message is shown as an alert, only while the
                // activity is still alive; the footer goes and paging can resume.
                LiveGiftsOrdersActivity.getAdapter(liveGiftsActivity).removeLoadingFooter();
                LiveGiftsOrdersActivity.setLoading(liveGiftsActivity, false);
                ErrorReporter reporter = LogHolder.Companion;
                ResponseBody body = response.errorBody();
                // The error body text, request URL and status code go to parseHttpError with
                // LogHolder as reporter. A missing error body becomes the text "null" through
                // String.valueOf.
                Ero ero = com.syrevo.app.android.AndroidHelpers.parseHttpError(
                        response, reporter, String.valueOf(body != null ? body.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                liveGiftsActivity.showAlert(ero.getMessage());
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
