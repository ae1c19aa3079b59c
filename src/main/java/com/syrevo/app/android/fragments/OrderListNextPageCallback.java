/*
 * Handles a next-page request of the in-progress orders list. A 401 asks the host activity to
 * refresh the token and retry through OrdersInProgressPageRetryAction. Any other answer removes
 * the adapter's loading footer and clears the loading flag, then appends the page on success or
 * shows a toast otherwise. The paging fields shared with OrderListScrollListener (previous size,
 * last fetch size, current page and last page) are updated here.
 */
package com.syrevo.app.android.fragments;

import android.content.Context;

import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.BaseFragment;
import com.syrevo.app.android.model.OrderHistoryModel;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderListNextPageCallback implements Callback<OrderHistoryModel> {
    /**
     * Fragment whose list, adapter and paging fields this callback updates.
     */
    final OrdersInProgressFragment fragment;

    public OrderListNextPageCallback(OrdersInProgressFragment ordersInProgressFragment) {
        this.fragment = ordersInProgressFragment;
    }

    @Override
    public final void onFailure(Call<OrderHistoryModel> call, Throwable t) {
        // Detached fragments and cancelled calls get no feedback; otherwise the adapter's
        // showError receives the fragment's message for this throwable.
        if (!this.fragment.isAdded() || call.isCanceled()) {
            return;
        }
        this.fragment.getAdapter().showError(OrdersInProgressFragment.getErrorMessage(this.fragment, t), true);
    }

    @Override
    public final void onResponse(Call<OrderHistoryModel> call, Response<OrderHistoryModel> response) {
        try {
            // On this path the loading footer and the loading flag are left as they are.
            if (response.code() == 401) {
                Context context = OrdersInProgressFragment.getContext(this.fragment);
                OrdersInProgressPageRetryAction reloadAction = new OrdersInProgressPageRetryAction(this.fragment);
                ((BaseActivity) context).refreshAccessToken("chat_all_orders_listing_next_page", reloadAction);
                return;
            }
            // Errors are shown only while attached. The footer is removed and the loading flag
            // cleared on this path.
            if (response.code() != 200) {
                this.fragment.getAdapter().removeLoadingFooter();
                OrdersInProgressFragment.setIsLoading(this.fragment, false);
                if (this.fragment.isAdded()) {
                    ErrorReporter errorReporter = LogHolder.Companion;
                    ResponseBody errorBody = response.errorBody();
                    this.fragment.showToast(com.syrevo.app.android.AndroidHelpers.parseHttpError(response, errorReporter, String.valueOf(errorBody != null ? errorBody.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code()).getMessage());
                    return;
                }
                return;
            }
            OrderHistoryModel body = response.body();
            // A 200 with no body or with success=false shows the body's message, or an empty toast
            // when there is none.
            if (body == null || !body.getSuccess()) {
                this.fragment.getAdapter().removeLoadingFooter();
                OrdersInProgressFragment.setIsLoading(this.fragment, false);
                BaseFragment baseFragment = this.fragment;
                OrderHistoryModel body2 = response.body();
                String message = body2 != null ? body2.getMessage() : null;
                baseFragment.showToast(message != null ? message : "");
                return;
            }
            this.fragment.getAdapter().removeLoadingFooter();
            // The previous size is taken before appending, so the notified range covers just the
            // new rows; for example, 40 rows plus 20 gives start 40 and count 20, and a missing
            // data list gives count 0.
            OrdersInProgressFragment.setPreviousSize(this.fragment, OrdersInProgressFragment.getOrdersList(this.fragment).size());
            OrdersInProgressFragment.setIsLoading(this.fragment, false);
            OrderHistoryModel body3 = response.body();
            // A missing data list counts as an empty page.
            if (body3 != null && body3.getData() != null) {
                OrdersInProgressFragment.getOrdersList(this.fragment).addAll(body3.getData());
            }
            OrderHistoryModel body4 = response.body();
            // OrderListScrollListener requests more only when this is at least 20, so a null list
            // records 0 and stops further requests.
            OrdersInProgressFragment.setLastFetchSize(this.fragment, body4.getData() != null ? body4.getData().size() : 0);
            androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = this.fragment.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeInserted(OrdersInProgressFragment.getPreviousSize(this.fragment), OrdersInProgressFragment.getOrdersList(this.fragment).size() - OrdersInProgressFragment.getPreviousSize(this.fragment));
            }
            // The zero-based page is compared against total pages: page 4 of 5 sets the last-page
            // flag, and nothing here ever clears it.
            if (OrdersInProgressFragment.getCurrentPage(this.fragment) == OrdersInProgressFragment.getTotalPages(this.fragment) - 1) {
                OrdersInProgressFragment.setIsLastPage(this.fragment, true);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
