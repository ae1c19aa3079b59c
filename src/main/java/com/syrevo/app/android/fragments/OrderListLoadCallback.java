/*
 * Handles the first-page load of the in-progress orders list, either an initial load or a swipe
 * refresh as recorded in swipe. A 200 with a successful body replaces the fragment's shared order
 * list, stores total pages and the fetch size for later paging, and updates the empty view. A 401
 * passes a retry action with the same swipe flag to the host activity's token refresh, and other
 * statuses toast the parsed error. Each onResponse path that returns normally finishes by hiding
 * the activity's refresh indicator.
 */
package com.syrevo.app.android.fragments;

import android.content.Context;

import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.activities.OrderHistoryActivity;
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

public final class OrderListLoadCallback implements Callback<OrderHistoryModel> {
    /**
     * Fragment whose order list, paging fields and empty view this callback updates.
     */
    final OrdersInProgressFragment fragment;
    /**
     * Whether the load came from a swipe; it is carried unchanged into the retry action after a
     * token refresh.
     */
    final boolean swipe;

    public OrderListLoadCallback(OrdersInProgressFragment ordersInProgressFragment, boolean swipe) {
        this.fragment = ordersInProgressFragment;
        this.swipe = swipe;
    }

    @Override
    public final void onFailure(Call<OrderHistoryModel> call, Throwable t) {
        // Progress is hidden for any failure while attached. A timeout shows the timeout dialog;
        // other failures, except a call cancelled in onStop, show a toast.
        if (this.fragment.isAdded()) {
            this.fragment.stopProgressDialog();
            ((OrderHistoryActivity) OrdersInProgressFragment.getContext(this.fragment)).hideRefreshing();
            if (t instanceof SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(OrdersInProgressFragment.getContext(this.fragment));
            } else if (!call.isCanceled()) {
                // getMessage can return null, so the toast falls back to an empty string.
                String message = t.getMessage();
                this.fragment.showToast(message != null ? message : "");
            }
        }
    }

    @Override
    public final void onResponse(Call<OrderHistoryModel> call, Response<OrderHistoryModel> response) {
        try {
            // A 401 goes to the token refresh and still falls through to hide the refresh
            // indicator below, attached or not.
            if (response.code() == 401) {
                Context context = OrdersInProgressFragment.getContext(this.fragment);
                OrdersInProgressRetryAction ordersInProgressRetryAction = new OrdersInProgressRetryAction(this.fragment, this.swipe);
                ((BaseActivity) context).refreshAccessToken("chat_all_orders_listing", ordersInProgressRetryAction);
            } else {
                if (response.code() == 200) {
                    // A 200 that arrives after the fragment is detached only hides the refresh
                    // indicator.
                    if (this.fragment.isAdded()) {
                        if (response.body() != null && response.body().getSuccess()) {
                            OrdersInProgressFragment ordersInProgressFragment = this.fragment;
                            OrderHistoryModel body = response.body();
                            // Total pages is stored even when the data list is empty.
                            OrdersInProgressFragment.setTotalPages(ordersInProgressFragment, body != null ? body.getPageCount() : null);
                            List<OrderHistoryData> data = response.body().getData();
                            // A null data list counts as size 0 and takes the empty branch, so the
                            // previous rows stay.
                            if ((data != null ? data.size() : 0) > 0) {
                                // Clearing then adding replaces the list wholesale, hence
                                // notifyDataSetChanged rather than a range insert.
                                OrdersInProgressFragment.getOrdersList(this.fragment).clear();
                                OrdersInProgressFragment.getOrdersList(this.fragment).addAll(response.body().getData());
                                OrdersInProgressFragment.setLastFetchSize(this.fragment, response.body().getData().size());
                                androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = this.fragment.getAdapter();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                // The last-page flag is reset each load, then set when the current
                                // page equals total pages minus one; for example, page 0 of a
                                // single page is already the last.
                                OrdersInProgressFragment.setIsLastPage(this.fragment, false);
                                if (OrdersInProgressFragment.getCurrentPage(this.fragment) == OrdersInProgressFragment.getTotalPages(this.fragment) - 1) {
                                    OrdersInProgressFragment.setIsLastPage(this.fragment, true);
                                }
                                // Only this path passes true to the empty view; every other
                                // outcome passes false.
                                OrdersInProgressFragment.updateEmptyView(this.fragment, true);
                            } else {
                                OrdersInProgressFragment.updateEmptyView(this.fragment, false);
                            }
                        } else {
                            OrdersInProgressFragment.updateEmptyView(this.fragment, false);
                            // A success=false body toasts its own message, or an empty string when
                            // the body or its message is null.
                            String message = response.body() != null ? response.body().getMessage() : null;
                            this.fragment.showToast(message != null ? message : "");
                        }
                    }
                } else if (this.fragment.isAdded()) {
                    // Other statuses turn the error body into a string, where a null body becomes
                    // the text "null" through String.valueOf, and toast the parsed error's
                    // message.
                    OrdersInProgressFragment.updateEmptyView(this.fragment, false);
                    ErrorReporter errorReporter = LogHolder.Companion;
                    ResponseBody errorBody = response.errorBody();
                    this.fragment.showToast(com.syrevo.app.android.AndroidHelpers.parseHttpError(response, errorReporter, String.valueOf(errorBody != null ? errorBody.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code()).getMessage());
                }
            }
            ((OrderHistoryActivity) OrdersInProgressFragment.getContext(this.fragment)).hideRefreshing();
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
