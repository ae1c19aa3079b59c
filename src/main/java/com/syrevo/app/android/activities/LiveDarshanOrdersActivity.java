/*
 * Shows the user's live darshan orders in a RecyclerView that is filled page by page, 15 orders
 * per request, from the liveDarshanOrder API. onCreate binds the views, connects swipe-to-refresh
 * to refreshOrders and adds a scroll listener, then loadOrders fetches the first page. Further
 * pages come through onLoadRequested and fetchNextPage. All paging fields are private, so the
 * callbacks and the scroll listener, which receive the activity, change them through the static
 * accessors. Each load cancels any pending request first, and onDestroy cancels both.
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
import com.syrevo.app.android.adapter.LiveDarshanOrdersAdapter;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.LiveDarshanOrdersBinding;
import com.syrevo.app.android.model.LiveDarshanOrdersData;
import com.syrevo.app.android.model.LiveDarshanOrdersModel;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LoadListener;
import com.syrevo.app.android.utilities.NetworkState;

import java.util.ArrayList;

import retrofit2.Call;

public final class LiveDarshanOrdersActivity extends BaseActivity implements LoadListener{

    /**
     * Starting page number. It is 0 by default, refreshOrders resets it to 0, and loadOrders
     * copies it into currentPage.
     */
    private int pageStart;
    /**
     * Limit sent with both requests. It is smaller than the 20 used by the live-call list.
     */
    private int pageLimit = 15;
    private int totalPages = 0;

    /**
     * First-page request, created by loadOrders.
     */
    private Call<LiveDarshanOrdersModel> orderListCall;
    /**
     * Following-page request, created by fetchNextPage. Each of the two methods cancels both calls
     * before creating its own.
     */
    private Call<LiveDarshanOrdersModel> nextPageListCall;

    private boolean mIsLoading = false;
    private boolean mIsLastPage = false;
    /**
     * Receives 0, because pageStart is declared above without an initializer.
     */
    private int currentPage = pageStart;

    private LiveDarshanOrdersBinding binding;

    private LiveDarshanOrdersAdapter liveDarshanOrderAdapter;
    private LinearLayoutManager linearMgr;

    private int previousPageSize;
    private int lastFetchSize;

    /**
     * The same list object is passed to the adapter and returned by getOrdersList.
     */
    private ArrayList<LiveDarshanOrdersData> ordersList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the layout's views by hand and fails on the first missing one.
        View view = getLayoutInflater().inflate(R.layout.activity_live_darshan_orders, null, false);
        // missingId moves ahead of each lookup, so the exception names the first view that was not
        // found. For example, a missing text view fails naming R.id.no_live_darshan_tv.
        int missingId = R.id.appbar;
        View appbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            CommonToolbarBinding appbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.live_darshan_orders_rv;
            RecyclerView liveDarshanOrdersRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.live_darshan_orders_rv);
            if (liveDarshanOrdersRv != null) {
                missingId = R.id.live_darshan_swipe_refresh;
                SwipeRefreshLayout liveDarshanSwipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.live_darshan_swipe_refresh);
                if (liveDarshanSwipeRefresh != null) {
                    // The root is cast once here and passed to the binding in two argument
                    // positions.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = R.id.no_live_darshan_orders;
                    LottieAnimationView noLiveDarshanOrders = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_live_darshan_orders);
                    if (noLiveDarshanOrders != null) {
                        missingId = R.id.no_live_darshan_tv;
                        TextView noLiveDarshanTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_live_darshan_tv);
                        if (noLiveDarshanTv != null) {
                            binding = new LiveDarshanOrdersBinding(rootLayout, appbar, liveDarshanOrdersRv,
                                    liveDarshanSwipeRefresh, rootLayout, noLiveDarshanOrders, noLiveDarshanTv);
                            setContentView(binding.getRoot());

                            setupToolbar(getString(R.string.live_darshan_gift), binding.appbar);
                            // Pull-to-refresh goes through refreshOrders, which clears the adapter
                            // and reloads from page 0.
                            binding.liveDarshanSwipeRefresh.setOnRefreshListener(() -> refreshOrders(this));

                            linearMgr = new LinearLayoutManager(this);

                            liveDarshanOrderAdapter = new LiveDarshanOrdersAdapter(this, this, ordersList);
                            binding.liveDarshanOrdersRv.setLayoutManager(linearMgr);
                            binding.liveDarshanOrdersRv.setAdapter(liveDarshanOrderAdapter);
                            // The scroll listener gets the activity and the layout manager and
                            // reaches the private paging state only through the accessors below.
                            binding.liveDarshanOrdersRv.addOnScrollListener(new LiveDarshanOrdersScrollListener(this, linearMgr));

                            // false shows the progress dialog for the first load.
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
     * With a connection, resets pageStart to 0 and empties the adapter before reloading without
     * the progress dialog. Without one, it stops the swipe spinner so it does not keep showing,
     * and shows the no-internet dialog.
     */
    public static void refreshOrders(LiveDarshanOrdersActivity activity) {
        if (NetworkState.isNetworkAvailable(activity)) {
            activity.pageStart = 0;
            if(activity.liveDarshanOrderAdapter != null)activity.liveDarshanOrderAdapter.clear();
            activity.loadOrders(true);
        } else {
            activity.binding.liveDarshanSwipeRefresh.setRefreshing(false);
            AppDialogs.showNoInternetDialog(activity);
        }
    }

    // Static accessors to the paging state.
    public static LiveDarshanOrdersBinding getBinding(LiveDarshanOrdersActivity activity) {
        return activity.binding;
    }

    public static int getCurrentPage(LiveDarshanOrdersActivity activity) {
        return activity.currentPage;
    }

    public static LiveDarshanOrdersAdapter getLiveDarshanOrderAdapter(LiveDarshanOrdersActivity activity) {
        return activity.liveDarshanOrderAdapter;
    }

    public static boolean isLastPage(LiveDarshanOrdersActivity activity) {
        return activity.mIsLastPage;
    }

    public static boolean isLoading(LiveDarshanOrdersActivity activity) {
        return activity.mIsLoading;
    }

    public static ArrayList<LiveDarshanOrdersData> getOrdersList(LiveDarshanOrdersActivity activity) {
        return activity.ordersList;
    }

    public static int getPreviousPageSize(LiveDarshanOrdersActivity activity) {
        return activity.previousPageSize;
    }

    public static int getTotalPages(LiveDarshanOrdersActivity activity) {
        return activity.totalPages;
    }

    /**
     * Apart from the reset in loadOrders, this is the only writer of currentPage, so it sets the
     * page that fetchNextPage will request.
     */
    public static void setCurrentPage(LiveDarshanOrdersActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static void setLastFetchSize(LiveDarshanOrdersActivity activity, int lastFetchSize) {
        activity.lastFetchSize = lastFetchSize;
    }

    public static void setLastPage(LiveDarshanOrdersActivity activity, boolean mIsLastPage) {
        activity.mIsLastPage = mIsLastPage;
    }

    public static void setLoading(LiveDarshanOrdersActivity activity, boolean mIsLoading) {
        activity.mIsLoading = mIsLoading;
    }

    public static void setPreviousPageSize(LiveDarshanOrdersActivity activity, int previousPageSize) {
        activity.previousPageSize = previousPageSize;
    }

    public static void setTotalPages(LiveDarshanOrdersActivity activity, int totalPages) {
        activity.totalPages = totalPages;
    }

    /**
     * Starts the list over from pageStart. With no connection, it only shows the no-internet
     * dialog.
     */
    public void loadOrders(boolean isRefreshing) {
        if (NetworkState.isNetworkAvailable(LiveDarshanOrdersActivity.this)) {
            currentPage = pageStart;
            if(!isRefreshing) showProgressDialog();

            String user_id = sharedPreferenceUtil.getString("user_id", "");

            // Both calls are cancelled so that only the new first-page request stays pending.
            if (nextPageListCall != null) nextPageListCall.cancel();
            if (orderListCall != null) orderListCall.cancel();

            // This request carries no token, only the user ID, user UUID, page and limit. The
            // saved IDs default to empty strings.
            orderListCall = RetrofitClient.createApi().liveDarshanOrder(user_id, String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", "")), currentPage, pageLimit);

            // First-page results go to LiveDarshanOrdersCallback, which also receives
            // isRefreshing.
            if(orderListCall != null) orderListCall.enqueue(new LiveDarshanOrdersCallback(this, isRefreshing));
        }else AppDialogs.showNoInternetDialog(LiveDarshanOrdersActivity.this);
    }

    /**
     * Adds the adapter's loading footer, then requests the page held in currentPage without
     * changing it or checking the network.
     */
    public void fetchNextPage() {

        liveDarshanOrderAdapter.addLoadingFooter();

        String user_id = sharedPreferenceUtil.getString("user_id", "");

        if (nextPageListCall != null) nextPageListCall.cancel();
        if (orderListCall != null) orderListCall.cancel();

        nextPageListCall = RetrofitClient.createApi().liveDarshanOrder(user_id, String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", "")), currentPage, pageLimit);

        // Following pages go to LiveDarshanOrdersResponseCallback, a different class from the
        // first-page callback.
        if(nextPageListCall != null) nextPageListCall.enqueue(new LiveDarshanOrdersResponseCallback(this));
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
