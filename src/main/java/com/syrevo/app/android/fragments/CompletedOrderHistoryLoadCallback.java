/*
 * Handles the result of a Retrofit request for completed order history on behalf of a
 * CompletedOrderHistoryFragment, reading and writing its order list and paging fields through the
 * fragment's static accessors. A 401 passes the request to the hosting BaseActivity for a token
 * refresh, along with a CompletedOrderHistoryRetryAction. A successful 200 replaces the list, sets
 * the paging fields and updates the empty state. Any other answer updates the empty state and
 * shows a message. Both callbacks cast the fragment's context to OrderHistoryActivity to hide its
 * refreshing indicator.
 */
package com.syrevo.app.android.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.BaseFragment;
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

public final class CompletedOrderHistoryLoadCallback implements Callback<OrderHistoryModel> {
    final CompletedOrderHistoryFragment fragment;
    /**
     * Used only to build the retry action after a 401, so the rerun request gets the same swipe
     * setting.
     */
    final boolean swipe;

    public CompletedOrderHistoryLoadCallback(CompletedOrderHistoryFragment fragment, boolean swipe) {
        this.fragment = fragment;
        this.swipe = swipe;
    }

    @Override
    public void onFailure(Call<OrderHistoryModel> call, Throwable t) {
        // Any failure after the fragment is detached returns here without touching the UI. A call
        // cancelled in onStop only hides the progress.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.stopProgressDialog();
        ((OrderHistoryActivity) CompletedOrderHistoryFragment.getMContext(fragment)).hideRefreshing();
        // A timeout gets its own dialog. Any other failure on a call that wasn't cancelled is
        // toasted, with an empty string when the throwable has no message.
        if (t instanceof SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(CompletedOrderHistoryFragment.getMContext(fragment));
        } else if (!call.isCanceled()) {
            fragment.showToast(t.getMessage() != null ? t.getMessage() : "");
        }
    }

    @Override
    public void onResponse(Call<OrderHistoryModel> call, Response<OrderHistoryModel> response) {
        try {
            // The token refresh is keyed by the string call_all_orders_listing, and the retry
            // action is handed over for the activity to run.
            if (response.code() == 401) {
                ((BaseActivity) CompletedOrderHistoryFragment.getMContext(fragment)).refreshAccessToken("call_all_orders_listing", new CompletedOrderHistoryRetryAction(fragment, swipe));
            } else {
                if (response.code() == 200) {
                    OrderHistoryModel orderHistoryModel = (OrderHistoryModel) response.body();
                    // A 200 counts as success only when the body exists and its success flag is
                    // true. Otherwise the empty state is set false and the body's message, or an
                    // empty string, is toasted.
                    if (orderHistoryModel != null && orderHistoryModel.getSuccess()) {
                        orderHistoryModel = (OrderHistoryModel) response.body();
                        CompletedOrderHistoryFragment.setTotalPages(fragment, orderHistoryModel != null ? orderHistoryModel.getPageCount() : null);
                        orderHistoryModel = (OrderHistoryModel) response.body();
                        List<OrderHistoryData> data = orderHistoryModel != null ? orderHistoryModel.getData() : null;
                        if (data != null && data.size() > 0) {
                            // The paid deduction type is saved only when at least one order
                            // arrived, so an empty page leaves the preference unchanged.
                            fragment.sharedPreferenceUtil.putString("order_deduction_type", "paid");
                            fragment.sharedPreferenceUtil.save();
                            // Clearing before addAll replaces the list with this response's orders
                            // instead of appending them.
                            CompletedOrderHistoryFragment.getOrdersList(fragment).clear();
                            CompletedOrderHistoryFragment.getOrdersList(fragment).addAll(((OrderHistoryModel) response.body()).getData());
                            RecyclerView.Adapter<?> adapter = fragment.getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            CompletedOrderHistoryFragment.setLastFetchSize(fragment, CompletedOrderHistoryFragment.getOrdersList(fragment).size());
                            CompletedOrderHistoryFragment.setIsLastPage(fragment, false);
                            // Pages count from zero here: with 3 total pages, current page 2 sets
                            // the last-page flag, while page 1 leaves it false.
                            if (CompletedOrderHistoryFragment.getCurrentPage(fragment) == CompletedOrderHistoryFragment.getTotalPages(fragment) - 1) {
                                CompletedOrderHistoryFragment.setIsLastPage(fragment, true);
                            }
                            CompletedOrderHistoryFragment.updateEmptyState(fragment, true);
                        } else {
                            CompletedOrderHistoryFragment.updateEmptyState(fragment, false);
                        }
                    } else {
                        CompletedOrderHistoryFragment.updateEmptyState(fragment, false);
                        BaseFragment baseFragment = fragment;
                        OrderHistoryModel orderHistoryModel2 = (OrderHistoryModel) response.body();
                        String message = orderHistoryModel2 != null ? orderHistoryModel2.getMessage() : null;
                        if (message == null) {
                            message = "";
                        }
                        baseFragment.showToast(message);
                    }
                } else if (fragment.isAdded()) {
                    CompletedOrderHistoryFragment.updateEmptyState(fragment, false);
                    ErrorReporter companion = LogHolder.Companion;
                    ResponseBody errorBody = response.errorBody();
                    Ero ero = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, companion, String.valueOf(errorBody != null ? errorBody.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                    fragment.showToast(ero.getMessage());
                }
            }
            ((OrderHistoryActivity) CompletedOrderHistoryFragment.getMContext(fragment)).hideRefreshing();
        } catch (Throwable e) {
            // Any exception, such as an IOException from reading the error body, is rethrown
            // unchanged, and the refreshing indicator is then left as it was.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as reading the error body) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so the original throwable propagates. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
