/*
 * Receives one page of live gift orders for LiveGiftsOrdersActivity and updates its list,
 * pagination state and empty view. A 401 hands a refresh lambda to the activity's token refresh. A
 * 200 with a successful body stores the page count and appends items, or shows the empty state.
 * Any other status shows a parsed error alert while the screen is alive. Every path that does not
 * throw stops the loading indicators, and the swipe flag decides whether the progress dialog is
 * part of that.
 */
package com.syrevo.app.android.activities;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.adapter.LiveOrdersAdapter;
import com.syrevo.app.android.model.Ero;
import com.syrevo.app.android.model.LiveOrders;
import com.syrevo.app.android.model.LiveOrdersData;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveGiftsOrdersCallback implements Callback<LiveOrders> {
    /**
     * When true, both callbacks skip dismissing the progress dialog and only stop the
     * swipe-refresh spinner.
     */
    final boolean isSwipe;
    final LiveGiftsOrdersActivity screen;

    public LiveGiftsOrdersCallback(LiveGiftsOrdersActivity liveGiftsOrdersActivity, boolean isSwipe) {
        this.screen = liveGiftsOrdersActivity;
        this.isSwipe = isSwipe;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (!this.isSwipe) {
            this.screen.dismissProgressDialog();
        }
        // The swipe spinner is stopped on every failure, whatever the swipe flag.
        LiveGiftsOrdersActivity.getBinding(this.screen).liveOrdersSwipeRefresh.setRefreshing(false);
        // The timeout dialog appears only for SocketTimeoutException and only while the activity
        // is not finishing. Other failures just clear the indicators.
        if (!this.screen.isFinishing() && (t instanceof SocketTimeoutException)) {
            AppDialogs.showTimeoutFailure(this.screen);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (response.code() == 401) {
                // The lambda is built from the same screen and swipe flag as this callback. The
                // indicator cleanup below still runs after this branch.
                this.screen.refreshAccessToken("live_gift_orders_list", new LiveGiftsRefreshLambda(this.screen, this.isSwipe));
            } else if (response.code() == 200) {
                if (response.body() != null) {
                    LiveOrders liveOrders = (LiveOrders) response.body();
                    // Only a body whose success flag is set is used. A missing body or an
                    // unsuccessful one falls to showMessage with an empty string.
                    if (liveOrders != null ? liveOrders.getSuccess() : null) {
                        LiveOrders currentOrders = (LiveOrders) response.body();
                        LiveOrders pagedOrders = (LiveOrders) response.body();
                        // The page count is stored before items are added, so the last-page check
                        // below compares against this response's total.
                        LiveGiftsOrdersActivity.setTotalPages(this.screen, pagedOrders != null ? pagedOrders.getPageCount() : null);
                        List<LiveOrdersData> data;
                        int size;
                        if (currentOrders != null && (data = currentOrders.getData()) != null) {
                            size = data.size();
                        } else {
                            size = 0;
                        }
                        // A null body or a null data list counts as size 0 and takes the
                        // empty-state branch.
                        if (size > 0) {
                            LiveOrdersAdapter adapter = LiveGiftsOrdersActivity.getAdapter(this.screen);
                            if (adapter != null) {
                                adapter.addItems(currentOrders.getData());
                            }
                            LiveGiftsOrdersActivity.setLastPage(this.screen, false);
                            // This treats the current page as zero-based. With 3 total pages,
                            // current page 2 equals 3 - 1 and sets lastPage true. Page 1 leaves it
                            // false.
                            if (LiveGiftsOrdersActivity.getCurrentPage(this.screen) == LiveGiftsOrdersActivity.getTotalPages(this.screen) - 1) {
                                LiveGiftsOrdersActivity.setLastPage(this.screen, true);
                            }
                        } else {
                            // Any page with no rows hides the list and shows the no-orders image
                            // and text, even if earlier pages were already loaded.
                            VisibilityKt.gone(LiveGiftsOrdersActivity.getBinding(this.screen).liveSessionsRv);
                            VisibilityKt.visible(LiveGiftsOrdersActivity.getBinding(this.screen).noLiveOrders);
                            VisibilityKt.visible(LiveGiftsOrdersActivity.getBinding(this.screen).noLiveOrdersTv);
                        }
                    } else {
                        this.screen.showMessage("");
                    }
                } else {
                    this.screen.showMessage("");
                }
            } else if (!this.screen.isFinishing()) {
                ErrorReporter companion = LogHolder.Companion;
                ResponseBody errorBody = response.errorBody();
                // The error body is read as a string; a missing body becomes the text "null"
                // through String.valueOf. It is combined with the request URL and status code to
                // build the Ero whose message is shown.
                Ero ero = com.syrevo.app.android.AndroidHelpers.parseHttpError(response, companion, String.valueOf(errorBody != null ? errorBody.string() : null), com.syrevo.app.android.AndroidHelpers.requestUrl(response), response.code());
                this.screen.showAlert(ero.getMessage());
            }
            // Reached after the 401, 200 and error branches alike, so the indicators are cleared
            // for every status that does not throw.
            if (!this.isSwipe) {
                this.screen.dismissProgressDialog();
            }
            LiveGiftsOrdersActivity.getBinding(this.screen).liveOrdersSwipeRefresh.setRefreshing(false);
        } catch (Throwable t) {
            // Any exception, such as an IOException from reading the error body, propagates
            // unchanged and skips the indicator cleanup above.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (error body reading) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
