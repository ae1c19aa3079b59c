/*
 * Handles one page of live darshan orders for LiveDarshanOrdersActivity. A successful 200 stores
 * the page count, replaces the list on page 0 or appends to it otherwise, and tells the adapter
 * what changed. It then shows the list and updates the last-page flag. An empty page, or success
 * false, shows the empty-state views instead, and other codes show a parsed error alert while the
 * activity is alive. Every outcome stops the swipe-refresh spinner, but the progress dialog is
 * dismissed only for loads not started by a swipe.
 */
package com.syrevo.app.android.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.databinding.LiveDarshanOrdersBinding;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.LiveDarshanOrdersData;
import com.syrevo.app.android.model.LiveDarshanOrdersModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;
import java.util.Collection;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveDarshanOrdersCallback implements Callback {
    final LiveDarshanOrdersActivity activity;
    final boolean isSwipe;

    /**
     * isSwipe marks a pull-to-refresh load, for which only the swipe spinner is stopped and the
     * progress dialog is left alone.
     */
    public LiveDarshanOrdersCallback(LiveDarshanOrdersActivity owner, boolean isSwipe) {
        this.activity = owner;
        this.isSwipe = isSwipe;
    }

    public final void onResponse(Call call, Response response) {
        int i = 0;
        try {
            if (response.code() == 200) {
                response.body();
                boolean success = ((LiveDarshanOrdersModel) response.body()).getSuccess();
                LiveDarshanOrdersBinding b;
                if (success) {
                    LiveDarshanOrdersModel liveDarshanOrdersModel2 = (LiveDarshanOrdersModel) response.body();
                    LiveDarshanOrdersActivity liveDarshanOrdersActivity = this.activity;
                    LiveDarshanOrdersModel liveDarshanOrdersModel = (LiveDarshanOrdersModel) response.body();
                    List<LiveDarshanOrdersData> list = null;
                    // totalPages is set from pageCount, or to null when the body is null.
                    LiveDarshanOrdersActivity.setTotalPages(liveDarshanOrdersActivity, liveDarshanOrdersModel != null ? liveDarshanOrdersModel.getPageCount() : null);
                    if (liveDarshanOrdersModel2 != null) {
                        list = liveDarshanOrdersModel2.getData();
                    }
                    // A null list leaves the count at 0, so the empty-state branch is taken.
                    if (list != null) {
                        i = list.size();
                    }
                    LiveDarshanOrdersBinding b2;
                    if (i > 0) {
                        // The list is cleared only for the first page; later pages are appended.
                        if (LiveDarshanOrdersActivity.getCurrentPage(this.activity) == 0) {
                            LiveDarshanOrdersActivity.getOrdersList(this.activity).clear();
                        }
                        List ordersList = LiveDarshanOrdersActivity.getOrdersList(this.activity);
                        // start is the list size before the append: the index of the first new
                        // item and the offset used for the insert notification.
                        int start = ordersList.size();
                        ordersList.addAll((Collection) (liveDarshanOrdersModel2 != null ? liveDarshanOrdersModel2.getData() : null));
                        RecyclerView.Adapter adapter = LiveDarshanOrdersActivity.getLiveDarshanOrderAdapter(this.activity);
                        if (adapter != null) {
                            // A fresh list refreshes everything; otherwise the appended items are
                            // reported inserted. Example: loadedCount 10 with 10 new items
                            // notifies start 10, count 10.
                            if (start == 0) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyItemRangeInserted(start, ordersList.size() - start);
                            }
                        }
                        LiveDarshanOrdersActivity liveDarshanOrdersActivity2 = this.activity;
                        // previousPageSize records the whole list size after the append, e.g. 20
                        // after two pages of 10.
                        LiveDarshanOrdersActivity.setPreviousPageSize(liveDarshanOrdersActivity2, LiveDarshanOrdersActivity.getOrdersList(liveDarshanOrdersActivity2).size());
                        b2 = LiveDarshanOrdersActivity.getBinding(this.activity);
                        VisibilityKt.visible(b2.liveDarshanOrdersRv);
                        b2 = LiveDarshanOrdersActivity.getBinding(this.activity);
                        VisibilityKt.gone(b2.noLiveDarshanOrders);
                        b2 = LiveDarshanOrdersActivity.getBinding(this.activity);
                        VisibilityKt.gone(b2.noLiveDarshanTv);
                        LiveDarshanOrdersActivity.setLastPage(this.activity, false);
                        // The last-page flag is reset first, then set when the current page is the
                        // final zero-based page, e.g. currentPage 2 with totalPages 3.
                        if (LiveDarshanOrdersActivity.getCurrentPage(this.activity) == LiveDarshanOrdersActivity.getTotalPages(this.activity) - 1) {
                            LiveDarshanOrdersActivity.setLastPage(this.activity, true);
                        }
                    } else {
                        // An empty page hides the list and shows both empty-state views, leaving
                        // the list contents and the last-page flag as they were.
                        b = LiveDarshanOrdersActivity.getBinding(this.activity);
                        VisibilityKt.gone(b.liveDarshanOrdersRv);
                        b = LiveDarshanOrdersActivity.getBinding(this.activity);
                        VisibilityKt.visible(b.noLiveDarshanOrders);
                        b = LiveDarshanOrdersActivity.getBinding(this.activity);
                        VisibilityKt.visible(b.noLiveDarshanTv);
                    }
                } else {
                    // A body with success false shows the same empty state and calls showMessage
                    // with an empty string.
                    b = LiveDarshanOrdersActivity.getBinding(this.activity);
                    VisibilityKt.gone(b.liveDarshanOrdersRv);
                    b = LiveDarshanOrdersActivity.getBinding(this.activity);
                    VisibilityKt.visible(b.noLiveDarshanOrders);
                    b = LiveDarshanOrdersActivity.getBinding(this.activity);
                    VisibilityKt.visible(b.noLiveDarshanTv);
                    this.activity.showMessage("");
                }
            } else if (!this.activity.isFinishing()) {
                // Codes other than 200 parse the error body text, written as "null" when the body
                // is absent, and show the parsed message in an alert.
                ErrorReporter companion = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                Ero parseError = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, companion,
                        String.valueOf(errorBody != null ? errorBody.string() : null),
                        com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                this.activity.showAlert(parseError.getMessage());
            }
            // The progress dialog is dismissed only for loads that were not started by a swipe.
            if (!this.isSwipe) {
                this.activity.dismissProgressDialog();
            }
            LiveDarshanOrdersBinding binding = LiveDarshanOrdersActivity.getBinding(this.activity);
            // The spinner is stopped for every response, including when the activity is finishing.
            binding.liveDarshanSwipeRefresh.setRefreshing(false);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final void onFailure(Call call, Throwable t) {
        // On failure the refresh indicator is stopped, and the dialog for non-swipe loads.
        if (!this.isSwipe) {
            this.activity.dismissProgressDialog();
        }
        LiveDarshanOrdersActivity.getBinding(this.activity).liveDarshanSwipeRefresh.setRefreshing(false);
        // Only a SocketTimeoutException shows the timeout dialog, and only while the activity is
        // alive.
        if (!this.activity.isFinishing() && (t instanceof SocketTimeoutException)) {
            AppDialogs appDialogs = AppDialogs.INSTANCE;
            LiveDarshanOrdersActivity liveDarshanOrdersActivity = this.activity;
            appDialogs.showTimeoutFailure(liveDarshanOrdersActivity);
        }
    }

    // Rethrows checked exceptions (e.g. from ResponseBody.string()) unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
