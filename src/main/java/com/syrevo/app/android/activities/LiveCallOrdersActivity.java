/*
 * Shows the user's live-call orders in a RecyclerView that is filled page by page from the
 * liveCallOrders API. onCreate binds the views, connects swipe-to-refresh to refreshOrders and
 * adds a scroll listener, then calls loadOrders for the first page. Later pages arrive through
 * onLoadRequested and fetchNextPage. The paging fields (current page, total pages, loading and
 * last-page flags, previous size) are shared with the response callbacks and the scroll listener
 * through the static accessors, which take the activity as an argument. Each load cancels both
 * Retrofit calls before starting its own, and onDestroy cancels them too.
 */
package com.syrevo.app.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.LiveCallOrdersAdapter;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.LiveCallOrdersBinding;
import com.syrevo.app.android.model.LiveCallOrdersData;
import com.syrevo.app.android.model.LiveCallOrdersModel;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LoadListener;
import com.syrevo.app.android.utilities.NetworkState;
import com.syrevo.app.android.utilities.PlanHolder;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;

/**
 * Lists the user's live-call orders as a paginated list. Mirrors
 * the pagination pattern of {@link LiveDarshanOrdersActivity} but uses
 * {@link LiveCallOrdersData} / {@link LiveCallOrdersAdapter}.
 */
public final class LiveCallOrdersActivity extends BaseActivity implements LoadListener {

    /**
     * Starting page number. It is 0 by default and refreshOrders resets it to 0. loadOrders copies
     * it into currentPage before each first-page request.
     */
    private int pageStart;
    /**
     * Limit sent with both the first-page and the next-page requests.
     */
    private int pageLimit = 20;
    int totalPages = 0;

    /**
     * First-page request, created by loadOrders.
     */
    private Call<LiveCallOrdersModel> orderListCall;
    /**
     * Following-page request, created by fetchNextPage. Both methods cancel both calls before
     * creating their own, so at most one of the two is left pending.
     */
    private Call<LiveCallOrdersModel> nextPageListCall;

    boolean mIsLoading = false;
    boolean mIsLastPage = false;
    /**
     * Takes pageStart's value, which is still 0 here because fields initialize in declaration
     * order and pageStart has no initializer.
     */
    int currentPage = pageStart;

    LiveCallOrdersBinding binding;
    private String paymentSymbol = "";

    LiveCallOrdersAdapter adapter;
    private LinearLayoutManager linearMgr;
    int previousSize;
    int lastFetchSize;

    /**
     * The same list object is passed to the adapter and returned by getOrdersList.
     */
    ArrayList<LiveCallOrdersData> ordersList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the layout's views by hand and fails on the first missing one.
        View view = getLayoutInflater().inflate(R.layout.activity_live_call_orders, null, false);
        // missingId is set before each lookup, so when a lookup returns null the exception below
        // names that view. For example, a layout without the recycler view fails naming
        // R.id.live_call_orders_rv.
        int missingId = R.id.appbar;
        View appbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            CommonToolbarBinding appbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.live_call_orders_rv;
            RecyclerView liveCallOrdersRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.live_call_orders_rv);
            if (liveCallOrdersRv != null) {
                missingId = R.id.live_orders_swipe_refresh;
                SwipeRefreshLayout liveOrdersSwipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.live_orders_swipe_refresh);
                if (liveOrdersSwipeRefresh != null) {
                    missingId = R.id.no_live_orders;
                    LottieAnimationView noLiveOrders = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_live_orders);
                    if (noLiveOrders != null) {
                        missingId = R.id.no_live_orders_tv;
                        TextView noLiveOrdersTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_live_orders_tv);
                        if (noLiveOrdersTv != null) {
                            binding = new LiveCallOrdersBinding(noLiveOrdersTv, (ConstraintLayout) view, liveCallOrdersRv,
                                    liveOrdersSwipeRefresh, noLiveOrders, appbar);
                            setContentView(binding.getRoot());

                            // Reads the saved language code, with "en" as the default, and passes
                            // it to setDLocale before the toolbar title string is read.
                            Locale myLocale = new Locale(String.valueOf(sharedPreferenceUtil.getString("language_id", "en")));
                            BaseActivity.setDLocale(myLocale);

                            setupToolbar(getString(R.string.live_call_orders), binding.appbar);
                            // Pull-to-refresh goes through refreshOrders, which empties the list
                            // and reloads from page 0.
                            binding.liveOrdersSwipeRefresh.setOnRefreshListener(() -> refreshOrders(this));

                            // The currency symbol is read once and handed to the adapter together
                            // with the shared list.
                            paymentSymbol = PlanHolder.Companion.getCurrencySymbol(this);
                            linearMgr = new LinearLayoutManager(this);

                            adapter = new LiveCallOrdersAdapter(this, this, ordersList, paymentSymbol);
                            binding.liveCallOrdersRv.setLayoutManager(linearMgr);
                            binding.liveCallOrdersRv.setAdapter(adapter);
                            // The scroll listener gets the activity and the layout manager. The
                            // static accessors below are how code outside this class reads and
                            // writes the paging fields.
                            binding.liveCallOrdersRv.addOnScrollListener(new LiveCallOrdersScrollListener(this, linearMgr));

                            // false makes the first load show the progress dialog rather than
                            // relying on the swipe spinner.
                            loadOrders(false);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With a connection, restarts paging at 0 and clears the adapter before reloading. Without
     * one, it turns off the swipe spinner, which SwipeRefreshLayout otherwise keeps showing, and
     * shows the no-internet dialog.
     */
    public static void refreshOrders(LiveCallOrdersActivity activity) {
        if (NetworkState.isNetworkAvailable(activity)) {
            activity.pageStart = 0;
            if (activity.adapter != null) activity.adapter.clear();
            // true skips the progress dialog because the swipe spinner is already visible.
            activity.loadOrders(true);
        } else {
            activity.binding.liveOrdersSwipeRefresh.setRefreshing(false);
            AppDialogs.showNoInternetDialog(activity);
        }
    }

    // Static accessors to the paging state.
    public static LiveCallOrdersAdapter getAdapter(LiveCallOrdersActivity activity) {
        return activity.adapter;
    }

    public static LiveCallOrdersBinding getBinding(LiveCallOrdersActivity activity) {
        return activity.binding;
    }

    public static int getCurrentPage(LiveCallOrdersActivity activity) {
        return activity.currentPage;
    }

    public static boolean isLastPage(LiveCallOrdersActivity activity) {
        return activity.mIsLastPage;
    }

    public static boolean isLoading(LiveCallOrdersActivity activity) {
        return activity.mIsLoading;
    }

    public static ArrayList<LiveCallOrdersData> getOrdersList(LiveCallOrdersActivity activity) {
        return activity.ordersList;
    }

    public static int getPreviousSize(LiveCallOrdersActivity activity) {
        return activity.previousSize;
    }

    public static int getTotalPages(LiveCallOrdersActivity activity) {
        return activity.totalPages;
    }

    /**
     * Apart from the reset in loadOrders, this is the only writer of currentPage, so it is how the
     * page number moves forward before fetchNextPage runs.
     */
    public static void setCurrentPage(LiveCallOrdersActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static void setLastFetchSize(LiveCallOrdersActivity activity, int lastFetchSize) {
        activity.lastFetchSize = lastFetchSize;
    }

    public static void setLastPage(LiveCallOrdersActivity activity, boolean mIsLastPage) {
        activity.mIsLastPage = mIsLastPage;
    }

    public static void setLoading(LiveCallOrdersActivity activity, boolean mIsLoading) {
        activity.mIsLoading = mIsLoading;
    }

    public static void setPreviousSize(LiveCallOrdersActivity activity, int previousSize) {
        activity.previousSize = previousSize;
    }

    public static void setTotalPages(LiveCallOrdersActivity activity, int totalPages) {
        activity.totalPages = totalPages;
    }

    /**
     * Restarts the list from pageStart. Without a connection it only shows the no-internet dialog,
     * and no request is made.
     */
    public void loadOrders(boolean isRefreshing) {
        if (NetworkState.isNetworkAvailable(LiveCallOrdersActivity.this)) {
            currentPage = pageStart;
            if (!isRefreshing) showProgressDialog();

            String userId = sharedPreferenceUtil.getString("user_id", "");
            // Cancelling both calls leaves the new first-page request as the only one pending.
            if (nextPageListCall != null) nextPageListCall.cancel();
            if (orderListCall != null) orderListCall.cancel();

            // Sends the saved token, user UUID and user ID (empty strings when not saved), along
            // with the page and the limit.
            orderListCall = RetrofitClient.createApi().liveCallOrders(
                    String.valueOf(sharedPreferenceUtil.getString("token", "")),
                    String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", "")),
                    userId, currentPage, pageLimit
            );

            if (orderListCall != null) {
                // isRefreshing is passed to the callback along with the activity.
                orderListCall.enqueue(new LiveCallOrdersResponseCallback(this, isRefreshing));
            }
        } else {
            AppDialogs.showNoInternetDialog(LiveCallOrdersActivity.this);
        }
    }

    /**
     * Requests the page held in currentPage, which this method does not change, after adding a
     * loading footer to the adapter. Unlike loadOrders, it makes no network check.
     */
    public void fetchNextPage() {
        adapter.addLoadingFooter();

        String userId = sharedPreferenceUtil.getString("user_id", "");
        if (nextPageListCall != null) nextPageListCall.cancel();
        if (orderListCall != null) orderListCall.cancel();

        nextPageListCall = RetrofitClient.createApi().liveCallOrders(
                String.valueOf(sharedPreferenceUtil.getString("token", "")),
                String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", "")),
                userId, currentPage, pageLimit
        );

        if (nextPageListCall != null) {
            // Next-page responses go to a different callback class from the first-page one.
            nextPageListCall.enqueue(new LiveCallOrdersPageCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled when the screen is destroyed, not when it stops, since
        // nothing would restart them on return.
        if (nextPageListCall != null) nextPageListCall.cancel();
        if (orderListCall != null) orderListCall.cancel();
        super.onDestroy();
    }

    /**
     * LoadListener entry point, which delegates to fetchNextPage.
     */
    @Override
    public void onLoadRequested() {
        fetchNextPage();
    }
}
