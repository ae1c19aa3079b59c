/*
 * Handles the answer to a next-page request of the order history list. On success it appends the
 * page to the fragment's shared order list and tells the adapter which range was inserted. On a
 * 401 it asks the host activity to refresh the token and retry, and on other statuses it shows an
 * alert. It reads and writes the fragment's paging state (loading flag, current page, previous
 * size, last fetch size and last page) through static accessors, which ChatOrderListScrollListener
 * also uses when it requests more.
 */
package com.syrevo.app.android.fragments;

import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.model.OrderHistoryModel;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChatOrderListPageCallback implements Callback<OrderHistoryModel> {

    /**
     * Fragment that owns the list, the adapter and the paging fields this callback updates.
     */
    public final OrderHistoryFragment fragment;

    public ChatOrderListPageCallback(OrderHistoryFragment orderHistoryFragment) {
        this.fragment = orderHistoryFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Any failure, cancelled calls included, shows the load-more error while the fragment is
        // attached, unless a reload has already dropped this page.
        if (this.fragment.isAdded() && OrderHistoryFragment.isLoading(this.fragment)) {
            this.fragment.getAdapter().showError(OrderHistoryFragment.getErrorMessage(this.fragment, t), true);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // A 401 skips to the token refresh at the end, which retries through
            // OrderHistoryPageRetryAction.
            if (response.code() != 401) {
                if (response.code() == 200) {
                    if (this.fragment.isAdded()) {
                        OrderHistoryModel orderHistoryModel = (OrderHistoryModel) response.body();
                        // The footer goes and the loading flag clears before the body is checked,
                        // so both the success path and the success=false path end with the list
                        // idle.
                        this.fragment.getAdapter().removeLoadingFooter();
                        OrderHistoryFragment.setLoading(this.fragment, false);
                        // A null body or success=false appends nothing, with no message shown.
                        if (orderHistoryModel != null && orderHistoryModel.getSuccess()) {
                            // The size before appending marks where the insert starts; for
                            // example, 20 orders plus a page of 20 notifies start 20 and count 20.
                            OrderHistoryFragment.setPreviousSize(this.fragment, this.fragment.getOrdersList().size());
                            OrderHistoryModel orderHistoryModel2 = (OrderHistoryModel) response.body();
                            this.fragment.getOrdersList().addAll(orderHistoryModel2.getData());
                            // The fetch size feeds the scroll listener's rule that loads more only
                            // after a page of at least 20.
                            OrderHistoryFragment.setLastFetchSize(this.fragment, orderHistoryModel2.getData().size());
                            androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = this.fragment.getAdapter();
                            if (adapter != null) {
                                adapter.notifyItemRangeInserted(OrderHistoryFragment.getPreviousSize(this.fragment), this.fragment.getOrdersList().size() - OrderHistoryFragment.getPreviousSize(this.fragment));
                            }
                            // Pages are compared zero-based against the total: with 3 total pages,
                            // reaching page 2 marks the last page.
                            if (OrderHistoryFragment.getCurrentPage(this.fragment) == OrderHistoryFragment.getTotalPages(this.fragment) - 1) {
                                OrderHistoryFragment.setLastPage(this.fragment, true);
                            }
                        } else {
                            // The page steps back, so scrolling asks for it again.
                            OrderHistoryFragment.setCurrentPage(this.fragment, OrderHistoryFragment.getCurrentPage(this.fragment) - 1);
                        }
                    }
                    return;
                }
                // Any other status has its error body read as a string, where a null body becomes
                // the text "null" through String.valueOf, and is parsed into an error whose
                // message is shown as an alert. The cast needs the host to be a BaseActivity.
                ErrorReporter errorReporter = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                ((BaseActivity) OrderHistoryFragment.getHostContext(this.fragment)).showAlert(com.syrevo.app.android.AndroidHelpers.parseHttpError(response, errorReporter, String.valueOf(errorBody != null ? errorBody.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code()).getMessage());
                return;
            }
            ((BaseActivity) OrderHistoryFragment.getHostContext(this.fragment)).refreshAccessToken("chat_all_orders_listing_next_page", new OrderHistoryPageRetryAction(this.fragment));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // declared RuntimeException return lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
