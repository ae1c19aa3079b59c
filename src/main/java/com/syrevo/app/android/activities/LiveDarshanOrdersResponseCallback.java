/*
 * Receives each page of live darshan orders for LiveDarshanOrdersActivity and appends it to the
 * activity's orders list, using the activity's static accessors for the paging fields. Before a
 * fetch, LiveDarshanOrdersScrollListener sets the loading flag and moves to the next page. This
 * callback then clears the flag, records the list size before the append and the size of the
 * fetched page, tells the adapter which range was inserted, and marks the last page. Failures are
 * reported inside the adapter, while non-200 codes become an alert.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.LiveDarshanOrdersAdapter;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.LiveDarshanOrdersModel;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.NetworkState;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveDarshanOrdersResponseCallback implements Callback {
    /**
     * Activity whose orders list, adapter and paging fields are read and written through its
     * static accessors.
     */
    final LiveDarshanOrdersActivity activity;

    public LiveDarshanOrdersResponseCallback(LiveDarshanOrdersActivity liveDarshanOrdersActivity) {
        this.activity = liveDarshanOrdersActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // The message has a fixed priority: no network first, then a timeout, then the generic
        // unknown error. A call cancelled by a refresh is no failure; paging starts over.
        if (call.isCanceled()) {
            LiveDarshanOrdersActivity.setLoading(this.activity, false);
            return;
        }
        if (!this.activity.isFinishing()) {
            LiveDarshanOrdersAdapter liveDarshanOrdersAdapter = LiveDarshanOrdersActivity.getLiveDarshanOrderAdapter(this.activity);
            LiveDarshanOrdersActivity liveDarshanOrdersActivity = this.activity;

            // Starts as the generic message and is replaced at most once by the checks below.
            String unknownError = liveDarshanOrdersActivity.getResources().getString(R.string.error_msg_unknown);
            NetworkState networkState = NetworkState.INSTANCE;
            networkState.getClass();
            if (!NetworkState.isNetworkAvailable(liveDarshanOrdersActivity)) {
                unknownError = liveDarshanOrdersActivity.getResources().getString(R.string.no_internet_connection);
            } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                unknownError = liveDarshanOrdersActivity.getString(R.string.time_out_exception_occurred);
            }
            // The message is shown inside the list through the adapter rather than in a dialog.
            liveDarshanOrdersAdapter.showError(unknownError, true);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Ero unparsedError;
            if (response.code() == 200) {
                // The loading footer is removed on every 200, even when the body is then rejected.
                LiveDarshanOrdersActivity.getLiveDarshanOrderAdapter(this.activity).removeLoadingFooter();
                if (response.body() != null) {
                    LiveDarshanOrdersModel body = (LiveDarshanOrdersModel) response.body();
                    if (body != null && body.getSuccess()) {
                        LiveDarshanOrdersActivity liveDarshanOrdersActivity = this.activity;
                        // The size before appending is where the new rows start.
                        LiveDarshanOrdersActivity.setPreviousPageSize(liveDarshanOrdersActivity, LiveDarshanOrdersActivity.getOrdersList(liveDarshanOrdersActivity).size());
                        // mIsLoading is cleared on a successful page, an unsuccessful body and an
                        // error code.
                        LiveDarshanOrdersActivity.setLoading(this.activity, false);

                        LiveDarshanOrdersModel validatedBody = (LiveDarshanOrdersModel) response.body();
                        LiveDarshanOrdersActivity.getOrdersList(this.activity).addAll(validatedBody != null ? validatedBody.getData() : null);

                        // Records how many orders this page brought.
                        LiveDarshanOrdersActivity.setLastFetchSize(this.activity, validatedBody.getData().size());
                        LiveDarshanOrdersAdapter liveDarshanOrdersAdapter = LiveDarshanOrdersActivity.getLiveDarshanOrderAdapter(this.activity);
                        if (liveDarshanOrdersAdapter != null) {
                            // For example, with 20 orders already in the list and a page of 10,
                            // this calls notifyItemRangeInserted(20, 10).
                            liveDarshanOrdersAdapter.notifyItemRangeInserted(
                                    LiveDarshanOrdersActivity.getPreviousPageSize(this.activity),
                                    LiveDarshanOrdersActivity.getOrdersList(this.activity).size() - LiveDarshanOrdersActivity.getPreviousPageSize(this.activity));
                        }

                        // With totalPages 5, only currentPage 4 sets the last-page flag.
                        if (LiveDarshanOrdersActivity.getCurrentPage(this.activity) == LiveDarshanOrdersActivity.getTotalPages(this.activity) - 1) {
                            LiveDarshanOrdersActivity.setLastPage(this.activity, true);
                        }
                        // Returning here skips the rejected-body handling below.
                        return;
                    }
                }
                // Reached for a 200 whose body is null or whose success is false.
                LiveDarshanOrdersActivity.setLoading(this.activity, false);
                this.activity.showMessage("");
            } else if (!this.activity.isFinishing()) {
                // For non-200 codes, and only while the activity is not finishing, the footer and
                // loading flag are cleared before the error body, URL and code are parsed into an
                // Ero for the alert.
                LiveDarshanOrdersActivity.getLiveDarshanOrderAdapter(this.activity).removeLoadingFooter();
                LiveDarshanOrdersActivity.setLoading(this.activity, false);
                ErrorReporter companion = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();

                unparsedError = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, companion,
                    String.valueOf(errorBody != null ? errorBody.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());

                this.activity.showAlert(unparsedError.getMessage());
            }
        } catch (Throwable thrown) {
            // Any exception, including the IOException that errorBody().string() may throw,
            // propagates without wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException of the error body) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler accept throwing any Throwable, and at run
        // time the same object is thrown without wrapping.
        throw (T) thrown;
    }
}
