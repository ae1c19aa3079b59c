/*
 * Handles one page of the puja-orders list for OnlinePujaOrdersActivity, whose order list,
 * adapter, page counters and binding hold the shared state. A 401 starts a token refresh with an
 * action built from the same activity and isSwipe flag. A successful 200 stores the page count,
 * appends the page's items, updates the visible views and sets the last-page flag. A 200 with no
 * items, no success or no body shows the empty-state views, and other statuses on a live activity
 * become an alert. isSwipe decides whether the progress dialog is dismissed, while the
 * swipe-refresh spinner is stopped after each response and failure.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.databinding.PujaOrdersBinding;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.PremiumServicesModel;
import com.syrevo.app.android.model.ServicesData;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OnlinePujaOrdersFirstPageCallback implements Callback {
    final OnlinePujaOrdersActivity ordersActivity;
    /**
     * The progress dialog is dismissed only when this is false, in both onFailure and onResponse.
     */
    final boolean isSwipe;

    public OnlinePujaOrdersFirstPageCallback(OnlinePujaOrdersActivity activity, boolean isSwipe) {
        this.ordersActivity = activity;
        this.isSwipe = isSwipe;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        if (!isSwipe) {
            this.ordersActivity.dismissProgressDialog();
        }
        PujaOrdersBinding failureBinding = this.ordersActivity.binding;
        // A null binding skips stopping the spinner; the timeout check below still runs.
        if (failureBinding != null) {
            failureBinding.pujaOrdersSwipeRefresh.setRefreshing(false);
        }
        // Only a timeout on a live activity shows a dialog. Other failures end silently.
        if (!this.ordersActivity.isFinishing() && (throwable instanceof SocketTimeoutException)) {
            AppDialogs appDialogs = AppDialogs.INSTANCE;
            OnlinePujaOrdersActivity onlinePujaOrdersActivity = this.ordersActivity;
            appDialogs.getClass();
            AppDialogs.showTimeoutFailure(onlinePujaOrdersActivity);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            List<ServicesData> data;
            if (response.code() == 401) {
                // The refresh starts without an isFinishing check, and this branch still reaches
                // the dismiss and spinner stop at the end.
                this.ordersActivity.refreshAccessToken("live_call_orders_list", new OnlinePujaRefreshAction(this.ordersActivity, this.isSwipe));
            } else if (response.code() == 200) {
                if (response.body() != null) {
                    PremiumServicesModel body = (PremiumServicesModel) response.body();
                    if (body != null && body.getSuccess()) {
                        PremiumServicesModel body2 = (PremiumServicesModel) response.body();
                        OnlinePujaOrdersActivity onlinePujaOrdersActivity = this.ordersActivity;
                        // The page count is stored before the items are checked, so an empty page
                        // still updates it, and a missing count is passed as null.
                        OnlinePujaOrdersActivity.setTotalPages(onlinePujaOrdersActivity, body2 != null ? body2.getPageCount() : null);
                        data = body2 != null ? body2.getData() : null;
                        // Null data counts as zero items and goes to the empty-state views below.
                        if ((data != null ? data.size() : 0) > 0) {
                            // This response's items are appended after items gathered from earlier
                            // pages.
                            int insertStart = OnlinePujaOrdersActivity.getOrdersList(this.ordersActivity).size();
                            OnlinePujaOrdersActivity.getOrdersList(this.ordersActivity).addAll(body2 != null ? body2.getData() : null);
                            RecyclerView.Adapter<?> adapter = OnlinePujaOrdersActivity.getAdapter(this.ordersActivity);
                            if (adapter != null) {
                                // A null adapter skips the notification, but the order list has
                                // already grown.
                                adapter.notifyItemRangeInserted(insertStart, data.size());
                            }
                            // lastFetchSize is the list size after the append.
                            OnlinePujaOrdersActivity.setLastFetchSize(this.ordersActivity, OnlinePujaOrdersActivity.getOrdersList(this.ordersActivity).size());
                            PujaOrdersBinding pujaOrdersBinding = this.ordersActivity.binding;
                            VisibilityKt.visible(pujaOrdersBinding.livePujaOrdersRv);
                            PujaOrdersBinding pujaOrdersBinding2 = this.ordersActivity.binding;
                            VisibilityKt.gone(pujaOrdersBinding2.noPujaOrders);
                            PujaOrdersBinding pujaOrdersBinding3 = this.ordersActivity.binding;
                            VisibilityKt.gone(pujaOrdersBinding3.noPujaOrdersTv);
                            // The last-page flag is cleared first and set only when currentPage
                            // equals totalPages minus 1, which treats currentPage as zero-based:
                            // with 3 pages, it is set at currentPage 2.
                            OnlinePujaOrdersActivity.setLastPage(this.ordersActivity, false);
                            if (OnlinePujaOrdersActivity.getCurrentPage(this.ordersActivity) == OnlinePujaOrdersActivity.getTotalPages(this.ordersActivity) - 1) {
                                OnlinePujaOrdersActivity.setLastPage(this.ordersActivity, true);
                            }
                        } else {
                            // An empty page hides the list and shows both empty-state views; the
                            // order list, lastFetchSize and last-page flag keep their earlier
                            // values.
                            PujaOrdersBinding pujaOrdersBinding4 = this.ordersActivity.binding;
                            VisibilityKt.gone(pujaOrdersBinding4.livePujaOrdersRv);
                            PujaOrdersBinding pujaOrdersBinding5 = this.ordersActivity.binding;
                            VisibilityKt.visible(pujaOrdersBinding5.noPujaOrders);
                            PujaOrdersBinding pujaOrdersBinding6 = this.ordersActivity.binding;
                            VisibilityKt.visible(pujaOrdersBinding6.noPujaOrdersTv);
                        }
                    } else {
                        // A body whose success is false shows the same empty-state views and then
                        // calls showMessage.
                        PujaOrdersBinding pujaOrdersBinding7 = this.ordersActivity.binding;
                        VisibilityKt.gone(pujaOrdersBinding7.livePujaOrdersRv);
                        PujaOrdersBinding pujaOrdersBinding8 = this.ordersActivity.binding;
                        VisibilityKt.visible(pujaOrdersBinding8.noPujaOrders);
                        PujaOrdersBinding pujaOrdersBinding9 = this.ordersActivity.binding;
                        VisibilityKt.visible(pujaOrdersBinding9.noPujaOrdersTv);
                        this.ordersActivity.showMessage("");
                    }
                } else {
                    // A 200 with no body takes the same path as an unsuccessful one.
                    PujaOrdersBinding pujaOrdersBinding10 = this.ordersActivity.binding;
                    VisibilityKt.gone(pujaOrdersBinding10.livePujaOrdersRv);
                    PujaOrdersBinding pujaOrdersBinding11 = this.ordersActivity.binding;
                    VisibilityKt.visible(pujaOrdersBinding11.noPujaOrders);
                    PujaOrdersBinding pujaOrdersBinding12 = this.ordersActivity.binding;
                    VisibilityKt.visible(pujaOrdersBinding12.noPujaOrdersTv);
                    this.ordersActivity.showMessage("");
                }
            } else if (!this.ordersActivity.isFinishing()) {
                // The error body is read as text and parseHttpError builds an Ero from the
                // response, that text, the request URL and the code; its message is shown as an
                // alert.
                ErrorReporter errorReporter = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                String errorText = String.valueOf(errorBody != null ? errorBody.string() : null);
                String responseDetails = com.syrevo.app.android.AndroidHelpers.requestUrl(response);
                int code = response.code();
                Ero ero = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, errorReporter, errorText, responseDetails, code);
                this.ordersActivity.showAlert(ero.getMessage());
            }
            // Reached after every branch that didn't throw, including the 401 and
            // finishing-activity paths.
            if (!this.isSwipe) {
                this.ordersActivity.dismissProgressDialog();
            }
            PujaOrdersBinding pujaOrdersBinding13 = this.ordersActivity.binding;
            // The spinner is stopped for swipe and non-swipe loads alike.
            pujaOrdersBinding13.pujaOrdersSwipeRefresh.setRefreshing(false);
        } catch (Throwable thrown) {
            // A throw from any branch skips both steps above, leaving the dialog and spinner as
            // they were.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException of ResponseBody.string()) unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
