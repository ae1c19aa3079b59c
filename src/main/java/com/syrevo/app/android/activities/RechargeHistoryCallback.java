/*
 * Handles a page of recharge order history for RechargeHistoryActivity, reading the activity's
 * binding, order list, adapter and paging values through its static accessors. A 200 reply with a
 * successful, non-empty body replaces the list, refreshes the adapter and recomputes the last-page
 * flag. A 401 asks the activity to refresh the access token, and any other outcome shows the
 * empty-state views. The isSwipe flag decides whether the progress dialog is dismissed, and both
 * methods stop the swipe-refresh indicator.
 */
package com.syrevo.app.android.activities;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.databinding.RechargeHistoryBinding;
import com.syrevo.app.android.model.RechargeOrderData;
import com.syrevo.app.android.model.RechargeOrderModel;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.AppDialogs;

import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw Callback, so response.body() is cast to RechargeOrderModel at each use.
 */
public final class RechargeHistoryCallback implements Callback {

    final RechargeHistoryActivity activity;
    /**
     * True for a swipe-triggered load; in that case the progress dialog is left alone and only the
     * refresh indicator is stopped.
     */
    final boolean isSwipe;

    public RechargeHistoryCallback(RechargeHistoryActivity rechargeHistoryActivity, boolean isSwipe) {
        this.activity = rechargeHistoryActivity;
        this.isSwipe = isSwipe;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // For a normal load, the dialog closes and the list gives way to the empty-state image and
        // text; a swipe failure keeps the current list on screen.
        if (!this.isSwipe) {
            this.activity.dismissProgressDialog();
            RechargeHistoryBinding rechargeHistoryBinding = null;
            RechargeHistoryActivity rechargeHistoryActivity = this.activity;
            RechargeHistoryBinding binding = RechargeHistoryActivity.getBinding(rechargeHistoryActivity);
            VisibilityKt.gone(binding.rechargeOrderRv);
            RechargeHistoryActivity rechargeHistoryActivity2 = this.activity;
            RechargeHistoryBinding binding2 = RechargeHistoryActivity.getBinding(rechargeHistoryActivity2);
            VisibilityKt.visible(binding2.emptyRecharge);
            RechargeHistoryActivity rechargeHistoryActivity3 = this.activity;
            RechargeHistoryBinding binding3 = RechargeHistoryActivity.getBinding(rechargeHistoryActivity3);
            if (binding3 != null) {
                rechargeHistoryBinding = binding3;
            }
            VisibilityKt.visible(rechargeHistoryBinding.emptyRechargeTv);
        }
        // Runs for swipe and normal loads alike, without the isFinishing check used for the alert
        // below.
        RechargeHistoryActivity.getBinding(this.activity).rechargeHistorySwipeRefresh.setRefreshing(false);
        // Only a timeout gets an alert, and only while the activity is not finishing.
        if (!this.activity.isFinishing() && (t instanceof SocketTimeoutException)) {
            AppDialogs companion = AppDialogs.INSTANCE;
            RechargeHistoryActivity baseActivity = this.activity;
            companion.getClass();
            AppDialogs.showTimeoutFailure(baseActivity);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            RechargeOrderModel body;
            List<RechargeOrderData> data;
            // Hands the refresh to the activity with the key recharge_history_listing and a
            // RechargeHistoryRefreshLambda carrying the same activity and isSwipe flag; the dialog
            // and indicator below are still cleared.
            if (response.code() == 401) {
                this.activity.refreshAccessToken("recharge_history_listing", new RechargeHistoryRefreshLambda(this.activity, this.isSwipe));
            } else if (response.code() != 200) {
                // For other non-200 codes, the empty state is shown and the error body, read once
                // with string(), is parsed into the alert message; a missing body is parsed as the
                // text "null".
                if (!this.activity.isFinishing()) {
                    RechargeHistoryActivity rechargeHistoryActivity = this.activity;
                    RechargeHistoryBinding binding = RechargeHistoryActivity.getBinding(rechargeHistoryActivity);
                    VisibilityKt.gone(binding.rechargeOrderRv);
                    RechargeHistoryActivity rechargeHistoryActivity2 = this.activity;
                    RechargeHistoryBinding binding2 = RechargeHistoryActivity.getBinding(rechargeHistoryActivity2);
                    VisibilityKt.visible(binding2.emptyRecharge);
                    RechargeHistoryActivity rechargeHistoryActivity3 = this.activity;
                    RechargeHistoryBinding binding3 = RechargeHistoryActivity.getBinding(rechargeHistoryActivity3);
                    VisibilityKt.visible(binding3.emptyRechargeTv);
                    ErrorReporter companion = ErrorReporter.INSTANCE;
                    ResponseBody errorBody = response.errorBody();
                    String errorBodyText = String.valueOf(errorBody != null ? errorBody.string() : null);
                    String message = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, companion, errorBodyText,
                            com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code()).getMessage();
                    RechargeHistoryActivity rechargeHistoryActivity4 = this.activity;
                    rechargeHistoryActivity4.showAlert(message);
                }
            } else if (response.body() == null || (body = (RechargeOrderModel) response.body()) == null || !body.getSuccess()) {
                RechargeHistoryActivity rechargeHistoryActivity5 = this.activity;
                RechargeHistoryBinding binding4 = RechargeHistoryActivity.getBinding(rechargeHistoryActivity5);
                VisibilityKt.gone(binding4.rechargeOrderRv);
                RechargeHistoryActivity rechargeHistoryActivity6 = this.activity;
                RechargeHistoryBinding binding5 = RechargeHistoryActivity.getBinding(rechargeHistoryActivity6);
                VisibilityKt.visible(binding5.emptyRecharge);
                RechargeHistoryActivity rechargeHistoryActivity7 = this.activity;
                RechargeHistoryBinding binding6 = RechargeHistoryActivity.getBinding(rechargeHistoryActivity7);
                VisibilityKt.visible(binding6.emptyRechargeTv);
            } else {
                RechargeHistoryActivity rechargeHistoryActivity8 = this.activity;
                RechargeOrderModel body2 = (RechargeOrderModel) response.body();
                // The page count is stored even when the data list turns out empty; a null body or
                // page stores null.
                RechargeHistoryActivity.setTotalPages(rechargeHistoryActivity8, body2 != null ? body2.getPage() : null);
                RechargeOrderModel body3 = (RechargeOrderModel) response.body();
                // A null or empty data list shows the empty state instead.
                if (body3 != null && (data = body3.getData()) != null && data.size() > 0) {
                    RechargeHistoryBinding bindingShown = RechargeHistoryActivity.getBinding(this.activity);
                    VisibilityKt.visible(bindingShown.rechargeOrderRv);
                    VisibilityKt.gone(bindingShown.emptyRecharge);
                    VisibilityKt.gone(bindingShown.emptyRechargeTv);
                    // Clearing before addAll means the list holds only this reply's orders, not
                    // earlier pages.
                    RechargeHistoryActivity.getOrdersList(this.activity).clear();
                    RechargeHistoryActivity.getOrdersList(this.activity).addAll(((RechargeOrderModel) response.body()).getData());
                    RechargeHistoryActivity rechargeHistoryActivity9 = this.activity;
                    // Records how many orders this reply held.
                    RechargeHistoryActivity.setLastFetchSize(rechargeHistoryActivity9, ((RechargeOrderModel) response.body()).getData().size());
                    // A null adapter is skipped, leaving the list updated without a redraw.
                    androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = RechargeHistoryActivity.getAdapter(rechargeHistoryActivity9);
                    if (adapter != null) {
                        // The whole list was replaced, so the adapter is told the full data set
                        // changed.
                        adapter.notifyDataSetChanged();
                    }
                    // Reset first so a value from an earlier load cannot carry over.
                    RechargeHistoryActivity.setLastPage(this.activity, false);
                    RechargeHistoryActivity rechargeHistoryActivity10 = this.activity;
                    // currentPage is compared as zero-based: with 3 total pages, currentPage 2
                    // equals 3 - 1 and marks the last page, while currentPage 1 leaves the flag
                    // false.
                    if (RechargeHistoryActivity.getCurrentPage(rechargeHistoryActivity10) == RechargeHistoryActivity.getTotalPages(rechargeHistoryActivity10) - 1) {
                        RechargeHistoryActivity.setLastPage(this.activity, true);
                    }
                } else {
                    RechargeHistoryActivity rechargeHistoryActivity11 = this.activity;
                    RechargeHistoryBinding binding7 = RechargeHistoryActivity.getBinding(rechargeHistoryActivity11);
                    VisibilityKt.gone(binding7.rechargeOrderRv);
                    RechargeHistoryActivity rechargeHistoryActivity12 = this.activity;
                    RechargeHistoryBinding binding8 = RechargeHistoryActivity.getBinding(rechargeHistoryActivity12);
                    VisibilityKt.visible(binding8.emptyRecharge);
                    RechargeHistoryActivity rechargeHistoryActivity13 = this.activity;
                    RechargeHistoryBinding binding9 = RechargeHistoryActivity.getBinding(rechargeHistoryActivity13);
                    VisibilityKt.visible(binding9.emptyRechargeTv);
                }
            }
            // Closes the progress dialog only for non-swipe loads, after any branch above,
            // including the 401 path.
            if (!this.isSwipe) {
                this.activity.dismissProgressDialog();
            }
            RechargeHistoryActivity rechargeHistoryActivity14 = this.activity;
            RechargeHistoryBinding binding10 = RechargeHistoryActivity.getBinding(rechargeHistoryActivity14);
            // The indicator is stopped on every reply, so a swipe does not stay spinning after a
            // response.
            binding10.rechargeHistorySwipeRefresh.setRefreshing(false);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
