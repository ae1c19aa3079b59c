/*
 * Loads the first page of the premium kundli orders list and updates PremiumKundliOrdersActivity's
 * list, paging fields and visibility. A 401 starts a token refresh with a
 * PremiumKundliSwipeRefreshAction carrying isSwipe. A successful 200 sets the total pages and,
 * when there are items, replaces the list and sets the last fetch size and last-page flag. Other
 * codes show a parsed error alert. Every response and failure stops the swipe spinner, and the
 * progress dialog is dismissed only when the load was not a swipe.
 */
package com.syrevo.app.android.activities;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.PremiumServicesModel;
import com.syrevo.app.android.model.ServicesData;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LogHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PremiumKundliOrdersFirstPageCallback implements Callback {
    final PremiumKundliOrdersActivity activity;
    final boolean isSwipe;

    public PremiumKundliOrdersFirstPageCallback(PremiumKundliOrdersActivity activity, boolean isSwipe) {
        this.activity = activity;
        this.isSwipe = isSwipe;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (!isSwipe) {
            activity.dismissProgressDialog();
        }
        activity.binding.kundliOrdersSwipeRefresh.setRefreshing(false);
        // Only a timeout produces a dialog. Other failures are silent apart from stopping the
        // dialog and the refresh spinner.
        if (!activity.isFinishing() && (t instanceof SocketTimeoutException)) {
            AppDialogs.INSTANCE.showTimeoutFailure(activity);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            PremiumServicesModel premiumServicesModel;
            List<ServicesData> data;
            if (response.code() == 401) {
                activity.refreshAccessToken("live_call_orders_list",
                        new PremiumKundliSwipeRefreshAction(activity, isSwipe));
            } else if (response.code() == 200) {
                if (response.body() != null && (premiumServicesModel = (PremiumServicesModel) response.body()) != null && premiumServicesModel.getSuccess()) {
                    PremiumServicesModel premiumServicesModel2 = (PremiumServicesModel) response.body();
                    PremiumServicesModel pageModel = (PremiumServicesModel) response.body();
                    // Total pages is set before the item count is checked, so an empty first page
                    // still updates it.
                    PremiumKundliOrdersActivity.setTotalPages(activity, pageModel != null ? pageModel.getPageCount() : null);
                    int size;
                    // A missing body or data list counts as zero items and falls to the empty
                    // state.
                    if (premiumServicesModel2 != null && (data = premiumServicesModel2.getData()) != null) {
                        size = data.size();
                    } else {
                        size = 0;
                    }
                    if (size > 0) {
                        // The first page replaces the whole list rather than appending to it.
                        PremiumKundliOrdersActivity.getOrdersList(activity).clear();
                        PremiumKundliOrdersActivity.getOrdersList(activity).addAll((Collection) (premiumServicesModel2 != null ? premiumServicesModel2.getData() : null));
                        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = PremiumKundliOrdersActivity.getAdapter(activity);
                        if (adapter != null) {
                            // The change range starts at the stored previous size and spans the
                            // full new list size: with previousSize 0 and 10 orders it covers
                            // positions 0 to 9.
                            adapter.notifyItemRangeChanged(PremiumKundliOrdersActivity.getPreviousSize(activity), PremiumKundliOrdersActivity.getOrdersList(activity).size());
                        }
                        // lastFetchSize records the list size after this page.
                        PremiumKundliOrdersActivity.setLastFetchSize(activity, PremiumKundliOrdersActivity.getOrdersList(activity).size());
                        VisibilityKt.visible(activity.binding.kundliOrdersRv);
                        VisibilityKt.gone(activity.binding.noKundliOrders);
                        VisibilityKt.gone(activity.binding.noKundliOrdersTv);
                        // The last-page flag is reset on each load, then set when the current page
                        // equals totalPages - 1, so pages count from zero: with 3 pages, current
                        // page 2 is the last.
                        PremiumKundliOrdersActivity.setLastPage(activity, false);
                        if (PremiumKundliOrdersActivity.getCurrentPage(activity) == PremiumKundliOrdersActivity.getTotalPages(activity) - 1) {
                            PremiumKundliOrdersActivity.setLastPage(activity, true);
                        }
                    } else {
                        VisibilityKt.gone(activity.binding.kundliOrdersRv);
                        VisibilityKt.visible(activity.binding.noKundliOrders);
                        VisibilityKt.visible(activity.binding.noKundliOrdersTv);
                    }
                } else {
                    VisibilityKt.gone(activity.binding.kundliOrdersRv);
                    VisibilityKt.visible(activity.binding.noKundliOrders);
                    VisibilityKt.visible(activity.binding.noKundliOrdersTv);
                    // A false success flag shows the empty state and also calls showMessage.
                    activity.showMessage("");
                }
            } else if (!activity.isFinishing()) {
                // The raw error body is read as text, and a missing body becomes the string "null"
                // through String.valueOf.
                Ero ero = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, LogHolder.Companion, String.valueOf(response.errorBody() == null ? null : response.errorBody().string()), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                activity.showAlert(ero.getMessage());
            }
            if (!isSwipe) {
                activity.dismissProgressDialog();
            }
            activity.binding.kundliOrdersSwipeRefresh.setRefreshing(false);
        } catch (IOException e) {
            // errorBody().string() may throw IOException, which is rethrown without wrapping.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
