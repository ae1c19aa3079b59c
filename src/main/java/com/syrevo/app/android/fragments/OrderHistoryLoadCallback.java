/*
 * Handles the first-page load of the orders history list, whether an initial load or a swipe
 * refresh as recorded in swipe. A 200 with a successful body replaces the fragment's shared order
 * list, records total pages and fetch size for later paging, and updates the empty state. A 401
 * hands a retry action carrying the same swipe flag to the host activity's token refresh, and
 * other statuses show the parsed error as a toast. Every onResponse path that returns normally
 * ends by hiding the activity's refresh indicator.
 */
package com.syrevo.app.android.fragments;

import android.content.Context;

import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.activities.OrderHistoryActivity;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.OrderHistoryData;
import com.syrevo.app.android.model.OrderHistoryModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderHistoryLoadCallback implements Callback<OrderHistoryModel> {
    /**
     * Fragment whose list, paging fields and empty state this callback updates.
     */
    final OrdersHistoryFragment fragment;
    /**
     * Whether the load came from a swipe; it is passed unchanged into the retry action after a
     * token refresh.
     */
    final boolean swipe;

    public OrderHistoryLoadCallback(OrdersHistoryFragment fragment, boolean swipe) {
        this.fragment = fragment;
        this.swipe = swipe;
    }

    /**
     * Failures get feedback only while the fragment is attached. Timeouts show the timeout
     * dialog; other failures, except a call cancelled in onStop, show their message.
     */
    @Override
    public final void onFailure(Call<OrderHistoryModel> call, Throwable t) {
        if (this.fragment.isAdded()) {
            this.fragment.stopProgressDialog();
            ((OrderHistoryActivity) OrdersHistoryFragment.getContext(this.fragment)).hideRefreshing();
            if (t instanceof SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(OrdersHistoryFragment.getContext(this.fragment));
            } else if (!call.isCanceled()) {
                // getLocalizedMessage can return null, so the toast falls back to an empty string.
                String message = t.getLocalizedMessage();
                this.fragment.showToast(message != null ? message : "");
            }
        }
    }

    @Override
    public final void onResponse(Call<OrderHistoryModel> call, Response<OrderHistoryModel> response) {
        try {
            // A 401 retries through the token refresh and still falls through to hide the refresh
            // indicator below, whether or not the fragment is attached.
            if (response.code() == 401) {
                Context context = OrdersHistoryFragment.getContext(this.fragment);
                OrdersHistoryRetryAction refreshSwipeAction = new OrdersHistoryRetryAction(this.fragment, this.swipe);
                ((BaseActivity) context).refreshAccessToken("chat_all_orders_listing", refreshSwipeAction);
            } else {
                if (response.code() == 200) {
                    // A 200 that arrives after the fragment is detached changes nothing but the
                    // refresh indicator.
                    if (this.fragment.isAdded()) {
                        if (response.body() != null && response.body().getSuccess()) {
                            OrdersHistoryFragment ordersHistoryFragment = this.fragment;
                            OrderHistoryModel body = response.body();
                            // Total pages is recorded even when the data list turns out to be
                            // empty.
                            OrdersHistoryFragment.setTotalPages(ordersHistoryFragment, body != null ? body.getPageCount() : null);
                            List<OrderHistoryData> data = response.body().getData();
                            // A null data list counts as size 0 and takes the empty branch,
                            // leaving the old list in place.
                            if ((data != null ? data.size() : 0) > 0) {
                                // Clearing then adding replaces the whole list, which is why
                                // notifyDataSetChanged follows rather than a range insert.
                                OrdersHistoryFragment.getOrdersList(this.fragment).clear();
                                OrdersHistoryFragment.getOrdersList(this.fragment).addAll(response.body().getData());
                                OrdersHistoryFragment.setLastFetchSize(this.fragment, response.body().getData().size());
                                androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = this.fragment.getAdapter();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                // The last-page flag is reset on each load, then set when the
                                // current page is the final zero-based page; for example, current
                                // page 0 with one total page is already the last.
                                OrdersHistoryFragment.setLastPage(this.fragment, false);
                                if (OrdersHistoryFragment.getCurrentPage(this.fragment) == OrdersHistoryFragment.getTotalPages(this.fragment) - 1) {
                                    OrdersHistoryFragment.setLastPage(this.fragment, true);
                                }
                                // The empty state gets true only here, where rows were loaded;
                                // every other outcome passes false.
                                OrdersHistoryFragment.updateEmptyState(this.fragment, true);
                            } else {
                                OrdersHistoryFragment.updateEmptyState(this.fragment, false);
                            }
                        } else {
                            OrdersHistoryFragment.updateEmptyState(this.fragment, false);
                            // A success=false body shows its own message, or an empty toast when
                            // the body or its message is null.
                            String message = response.body() != null ? response.body().getMessage() : null;
                            this.fragment.showToast(message != null ? message : "");
                        }
                    }
                } else if (this.fragment.isAdded()) {
                    // Other statuses read the error body into a string, where a null body becomes
                    // the text "null" through String.valueOf, and toast the parsed error's
                    // message.
                    OrdersHistoryFragment.updateEmptyState(this.fragment, false);
                    ErrorReporter errorReporter = LogHolder.Companion;
                    ResponseBody errorBody = response.errorBody();
                    Ero error = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, errorReporter, String.valueOf(errorBody != null ? errorBody.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                    this.fragment.showToast(error.getMessage());
                }
            }
            ((OrderHistoryActivity) OrdersHistoryFragment.getContext(this.fragment)).hideRefreshing();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
