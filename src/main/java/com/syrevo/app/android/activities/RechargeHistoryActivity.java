/*
 * Shows the user's recharge orders in a paged RecyclerView with swipe-to-refresh. onCreate binds
 * the views by hand, builds the adapter and a scroll listener, then calls loadOrders(false) for
 * the first page. A swipe goes through refreshOrders, which resets pageStart and calls
 * loadOrders(true). Both first-page and next-page loads call the same rechargeHistory API with the
 * stored token, user UUID and user id, plus the page number and page size as strings. The paging
 * state lives here but is driven from outside through the static accessors, and onDestroy cancels
 * any request still held.
 */
package com.syrevo.app.android.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.RechargeHistoryAdapter;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.RechargeHistoryBinding;
import com.syrevo.app.android.model.RechargeOrderData;
import com.syrevo.app.android.model.RechargeOrderModel;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.LoadListener;
import com.syrevo.app.android.utilities.NetworkState;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;

public final class RechargeHistoryActivity extends BaseActivity implements LoadListener {

    /**
     * The first page index; page numbers sent to the server start from this value.
     */
    public static final int DEFAULT_PAGE_START = 0;

    private RechargeHistoryAdapter adapter;

    private RechargeHistoryBinding binding;

    /**
     * lastFetchSize, mIsLastPage, mIsLoading, previousSize and totalPages are written only through
     * the static setters below, never by this class's own methods.
     */
    private int lastFetchSize;

    private LinearLayoutManager linearMgr;

    private boolean mIsLastPage;

    private boolean mIsLoading;

    private Call<RechargeOrderModel> nextPageListCall;

    private Call<RechargeOrderModel> orderListCall;

    /**
     * The page a fresh load starts from. refreshOrders resets it to DEFAULT_PAGE_START before
     * reloading, and loadOrders copies it into currentPage.
     */
    private int pageStart;

    private int previousSize;

    private int totalPages;



    /**
     * Page size, sent as the last request argument, so each request carries the text "20".
     */
    private int pageLimit = 20;

    /**
     * Initialised from pageStart, which is still 0 here because fields initialise in declaration
     * order.
     */
    private int currentPage = pageStart;

    /**
     * Both symbols are set in onCreate before the adapter is built, so the adapter never receives
     * these empty defaults.
     */
    private String paymentSymbol = "";

    private String rechargeValueSymbol = "";

    /**
     * Starts empty; the same reference is handed to the adapter in onCreate and returned by
     * getOrdersList.
     */
    private ArrayList<RechargeOrderData> ordersList = new ArrayList<>();

    /**
     * Checks the network itself before calling loadOrders so that, when offline, it can stop the
     * swipe spinner. The offline branch of loadOrders does not stop it.
     */
    public static void refreshOrders(RechargeHistoryActivity rechargeHistoryActivity) {
        if (NetworkState.isNetworkAvailable(rechargeHistoryActivity)) {
            rechargeHistoryActivity.pageStart = DEFAULT_PAGE_START;
            rechargeHistoryActivity.loadOrders(true);
            return;
        }
        RechargeHistoryBinding rechargeHistoryBinding = rechargeHistoryActivity.binding;
        // Offline: the spinner stops and no request is made, so currentPage and the list stay as
        // they were.
        rechargeHistoryBinding.rechargeHistorySwipeRefresh.setRefreshing(false);
        AppDialogs.showNoInternetDialog(rechargeHistoryActivity);
    }

    // Accessors used by the list callbacks and the scroll listener.
    public static final RechargeHistoryAdapter getAdapter(RechargeHistoryActivity activity) {
        return activity.adapter;
    }

    public static final RechargeHistoryBinding getBinding(RechargeHistoryActivity activity) {
        return activity.binding;
    }

    public static final int getCurrentPage(RechargeHistoryActivity activity) {
        return activity.currentPage;
    }

    public static final int getLastFetchSize(RechargeHistoryActivity activity) {
        return activity.lastFetchSize;
    }

    public static final boolean isLastPage(RechargeHistoryActivity activity) {
        return activity.mIsLastPage;
    }

    public static final boolean isLoading(RechargeHistoryActivity activity) {
        return activity.mIsLoading;
    }

    public static final ArrayList getOrdersList(RechargeHistoryActivity activity) {
        return activity.ordersList;
    }

    public static final int getPreviousSize(RechargeHistoryActivity activity) {
        return activity.previousSize;
    }

    public static final int getTotalPages(RechargeHistoryActivity activity) {
        return activity.totalPages;
    }

    public static final void setCurrentPage(RechargeHistoryActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static final void setLastFetchSize(RechargeHistoryActivity activity, int lastFetchSize) {
        activity.lastFetchSize = lastFetchSize;
    }

    public static final void setLastPage(RechargeHistoryActivity activity, boolean mIsLastPage) {
        activity.mIsLastPage = mIsLastPage;
    }

    public static final void setLoading(RechargeHistoryActivity activity, boolean mIsLoading) {
        activity.mIsLoading = mIsLoading;
    }

    public static final void setPreviousSize(RechargeHistoryActivity activity, int previousSize) {
        activity.previousSize = previousSize;
    }

    public static final void setTotalPages(RechargeHistoryActivity activity, int totalPages) {
        activity.totalPages = totalPages;
    }

    /**
     * Adds the loading footer before the request so the list shows progress while the page is
     * fetched. Unlike loadOrders, it neither checks the network nor changes currentPage, so the
     * page requested is whatever currentPage holds when this is called.
     */
    public final void loadNextPage() {
        this.adapter.addLoadingFooter();
        Call<RechargeOrderModel> call = RetrofitClient.createApi().rechargeHistory(
                String.valueOf(this.sharedPreferenceUtil.getString("token", "")),
                String.valueOf(this.sharedPreferenceUtil.getString("user_uuid_api", "")),
                String.valueOf(this.sharedPreferenceUtil.getString("user_id", "")),
                String.valueOf(this.currentPage),
                String.valueOf(this.pageLimit)
                );
        // Kept so onDestroy can cancel it. A null call is never enqueued.
        this.nextPageListCall = call;
        if (call != null) {
            call.enqueue(new RechargeHistoryNextPageCallback(this));
        }
    }

    /**
     * When isSwipe is true the call comes from a swipe refresh and the progress dialog is
     * skipped. The same flag goes to the callback.
     */
    public final void loadOrders(boolean isSwipe) {
        if (NetworkState.isNetworkAvailable(this)) {
            // Every first-page load restarts from pageStart. For example, a swipe after scrolling
            // to currentPage 3 asks for page 0 again.
            this.currentPage = this.pageStart;
            if (!isSwipe) {
                showProgressDialog();
            }
            Call<RechargeOrderModel> call = RetrofitClient.createApi().rechargeHistory(
                            String.valueOf(this.sharedPreferenceUtil.getString("token", "")),
                            String.valueOf(this.sharedPreferenceUtil.getString("user_uuid_api", "")),
                            String.valueOf(this.sharedPreferenceUtil.getString("user_id", "")),
                            String.valueOf(this.currentPage),
                            String.valueOf(this.pageLimit)
            );
            // Each load replaces the previous reference without cancelling it, so onDestroy can
            // only cancel the latest first-page call.
            this.orderListCall = call;
            if (call != null) {
                call.enqueue(new RechargeHistoryCallback(this, isSwipe));
                return;
            }
            return;
        }
        AppDialogs.showNoInternetDialog(this);
    }

    @Override
    public final void onLoadRequested() {
        loadNextPage();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; each required child is looked up below before the binding is
        // built.
        View view = layoutInflater.inflate(R.layout.activity_recharge_history, null, false);
        // missingId always holds the id being looked up next, so when a lookup returns null the
        // exception names that view. For example, a missing recharge_order_rv leaves missingId at
        // R.id.recharge_order_rv.
        int missingId = R.id.appbar;
        View appbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            CommonToolbarBinding appbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.empty_recharge;
            LottieAnimationView emptyRecharge = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.empty_recharge);
            if (emptyRecharge != null) {
                missingId = R.id.empty_recharge_tv;
                TextView emptyRechargeTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.empty_recharge_tv);
                if (emptyRechargeTv != null) {
                    missingId = R.id.recharge_history_swipe_refresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recharge_history_swipe_refresh);
                    if (swipeRefresh != null) {
                        missingId = R.id.recharge_order_rv;
                        RecyclerView orderRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recharge_order_rv);
                        if (orderRv != null) {
                            this.binding = new RechargeHistoryBinding(emptyRechargeTv, (ConstraintLayout) view, orderRv, swipeRefresh, emptyRecharge, appbar);
                            setContentView(this.binding.getRoot());
                            // The locale comes from the stored language_id and falls back to "en"
                            // when none is stored.
                            BaseActivity.setDLocale(new Locale(String.valueOf(this.sharedPreferenceUtil.getString("language_id", "en"))));
                            String currencySymbol = AppUtils.getCurrencySymbol(this);
                            this.paymentSymbol = currencySymbol;
                            // rechargeValueSymbol keeps the currency symbol only when it equals
                            // this one escaped symbol; any other symbol becomes "$". paymentSymbol
                            // keeps the raw value.
                            this.rechargeValueSymbol = currencySymbol.equals("\u20b9") ? "\u20b9" : "$";
                            String string = getString(R.string.recharge_history);
                            RechargeHistoryBinding rechargeHistoryBinding = this.binding;
                            setupToolbar(string, rechargeHistoryBinding.appbar);
                            this.linearMgr = new LinearLayoutManager(this);
                            RechargeHistoryBinding rechargeHistoryBinding2 = this.binding;
                            rechargeHistoryBinding2.rechargeOrderRv.setLayoutManager(this.linearMgr);
                            RechargeHistoryAdapter rechargeHistoryAdapter = new RechargeHistoryAdapter(this, this, this.ordersList, this.paymentSymbol, this.rechargeValueSymbol);
                            this.adapter = rechargeHistoryAdapter;
                            RechargeHistoryBinding rechargeHistoryBinding3 = this.binding;
                            rechargeHistoryBinding3.rechargeOrderRv.setAdapter(rechargeHistoryAdapter);
                            RechargeHistoryBinding rechargeHistoryBinding4 = this.binding;
                            rechargeHistoryBinding4.rechargeOrderRv.setNestedScrollingEnabled(false);
                            RechargeHistoryBinding rechargeHistoryBinding5 = this.binding;
                            rechargeHistoryBinding5.rechargeHistorySwipeRefresh.setOnRefreshListener(() -> refreshOrders(this));
                            RechargeHistoryBinding rechargeHistoryBinding6 = this.binding;
                            RecyclerView recyclerView = rechargeHistoryBinding6.rechargeOrderRv;
                            LinearLayoutManager linearLayoutManager = this.linearMgr;
                            recyclerView.addOnScrollListener(new RechargeHistoryScrollListener(this, linearLayoutManager));
                            // The first load passes false, so the progress dialog is shown instead
                            // of the swipe spinner.
                            loadOrders(false);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. getResourceName turns missingId into a readable name
        // for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Both the first-page call and the next-page call are cancelled when the screen is
        // destroyed, not when it stops, since nothing would restart them on return. A cancelled
        // Retrofit call reports to onFailure, not onResponse.
        Call<RechargeOrderModel> call = this.orderListCall;
        if (call != null) {
            call.cancel();
        }
        Call<RechargeOrderModel> call2 = this.nextPageListCall;
        if (call2 != null) {
            call2.cancel();
        }
        super.onDestroy();
    }
}
