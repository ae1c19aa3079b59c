/*
 * Shows a paged list of the user's premium kundli orders, with pull-to-refresh. onCreate binds the
 * views, attaches an adapter over ordersList and a PremiumKundliPaginationListener, then calls
 * loadOrders for the first page, answered by PremiumKundliOrdersFirstPageCallback. Scrolling
 * reaches onLoadRequested, which calls loadNextPage to request currentPage through
 * PremiumKundliOrdersCallback. The paging state lives in private fields reached from outside
 * through the static accessors at the end. Both loads cancel any pending call first, so a newer
 * request replaces an older one.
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
import com.syrevo.app.android.model.PremiumServicesModel;
import com.syrevo.app.android.model.ServicesData;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.adapter.PremiumServicesAdapter;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.KundliOrdersBinding;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.LoadListener;
import com.syrevo.app.android.utilities.NetworkState;
import com.syrevo.app.android.utilities.PlanHolder;

import java.util.ArrayList;

import retrofit2.Call;

public final class PremiumKundliOrdersActivity extends BaseActivity implements LoadListener {

    /**
     * Pages count from 0: a fresh or refreshed load sends 0 as the page value.
     */
    public static final int DEFAULT_PAGE_START = 0;
    public KundliOrdersBinding binding;
    /**
     * Number of orders asked for per request; sent unchanged with every call.
     */
    private int pageLimit = 20;
    /**
     * Starts at 0 and is only ever set back to 0 by refreshOrders; loadOrders copies it into
     * currentPage.
     */
    private int pageStart;
    /**
     * Page number sent by both loadOrders and loadNextPage. loadNextPage sends it as it stands, so
     * code outside must advance it through setCurrentPage before each next-page request, or the
     * same page is fetched again.
     */
    private int currentPage = DEFAULT_PAGE_START;
    /**
     * mIsLoading, mIsLastPage and totalPages are read and written only through the static
     * accessors below.
     */
    private boolean mIsLoading = false;
    private boolean mIsLastPage = false;
    private int totalPages;
    private ArrayList<ServicesData> ordersList = new ArrayList<>();
    private PremiumServicesAdapter adapter;
    private LinearLayoutManager linearMgr;
    /**
     * previousSize and lastFetchSize are likewise set from outside through setPreviousSize and
     * setLastFetchSize.
     */
    private int previousSize;
    private int lastFetchSize;
    /**
     * Only one fetch stays live: every new request cancels both calls first, and onDestroy cancels
     * both
     */
    private Call<PremiumServicesModel> orderListCall, nextPageListCall;
    /**
     * Passed to the adapter to tell it which kind of premium service these rows are.
     */
    private String serviceType = "PremiumKundli";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_premium_kundli_orders, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.appbar;
        View appbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbarView != null) {
            CommonToolbarBinding appbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.kundli_orders_rv;
            RecyclerView kundliOrdersRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.kundli_orders_rv);
            if (kundliOrdersRv != null) {
                missingId = R.id.kundli_orders_swipe_refresh;
                SwipeRefreshLayout kundliOrdersSwipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.kundli_orders_swipe_refresh);
                if (kundliOrdersSwipeRefresh != null) {
                    missingId = R.id.no_kundli_orders;
                    LottieAnimationView noKundliOrders = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.no_kundli_orders);
                    if (noKundliOrders != null) {
                        missingId = R.id.no_kundli_orders_tv;
                        TextView noKundliOrdersTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.no_kundli_orders_tv);
                        if (noKundliOrdersTv != null) {
                            binding = new KundliOrdersBinding(noKundliOrdersTv, (ConstraintLayout) rootView, kundliOrdersRv, kundliOrdersSwipeRefresh, noKundliOrders, appbar);
                            setContentView(binding.getRoot());
                            setupToolbar(getString(R.string.premium_kundli_orders), binding.appbar);

                            // Pull-to-refresh goes through the static refreshOrders, which resets
                            // paging before loading.
                            binding.kundliOrdersSwipeRefresh.setOnRefreshListener(() -> refreshOrders(this));
                            PlanHolder.Companion.getClass();
                            // Read once here and handed to the adapter, so the rows keep this
                            // symbol for the life of the screen.
                            String currencySymbol = AppUtils.getCurrencySymbol(this);

                            linearMgr = new LinearLayoutManager(this);
                            // The adapter is given the ordersList instance that getOrdersList
                            // returns.
                            adapter = new PremiumServicesAdapter(this, this, ordersList, currencySymbol, serviceType);
                            binding.kundliOrdersRv.setLayoutManager(linearMgr);
                            binding.kundliOrdersRv.setAdapter(adapter);
                            // The listener receives this activity as its LoadListener, whose
                            // onLoadRequested runs loadNextPage.
                            binding.kundliOrdersRv.addOnScrollListener(new PremiumKundliPaginationListener(this, linearMgr));
                            // The first load passes false, so the progress dialog is shown while
                            // page 0 is fetched.
                            loadOrders(false);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        // For example, when the recycler view is absent the message names R.id.kundli_orders_rv,
        // since missingId is updated just before each lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static so the swipe lambda can call it. Online, it resets pageStart to 0 and clears the
     * adapter before loading, so the refreshed first page replaces the list instead of being added
     * after it.
     */
    public static void refreshOrders(PremiumKundliOrdersActivity premiumKundliOrdersActivity) {
        if (NetworkState.isNetworkAvailable(premiumKundliOrdersActivity)) {
            premiumKundliOrdersActivity.pageStart = 0;
            if (null != premiumKundliOrdersActivity.adapter) {
                premiumKundliOrdersActivity.adapter.clear();
            }
            premiumKundliOrdersActivity.loadOrders(true);
        } else {
            // Offline, no request will end the refresh, so the spinner is stopped here or it would
            // keep turning; the list shown stays as it was.
            premiumKundliOrdersActivity.binding.kundliOrdersSwipeRefresh.setRefreshing(false);
            AppDialogs.showNoInternetDialog(premiumKundliOrdersActivity);
        }
    }

    /**
     * Stops requests once the screen is destroyed (a stop leaves them, since nothing would restart
     * them on return); with Retrofit, a cancelled call reports to its callback's onFailure
     */
    @Override
    public void onDestroy() {
        if (null != nextPageListCall)
            nextPageListCall.cancel();
        if (null != orderListCall)
            orderListCall.cancel();
        super.onDestroy();
    }

    /**
     * isSwipe is true for pull-to-refresh and suppresses the progress dialog. Offline, only the
     * no-internet dialog is shown and currentPage is left as it was
     */
    public void loadOrders(boolean isSwipe) {
        if (NetworkState.isNetworkAvailable(this)) {
            // Restarts paging: with pageStart at 0, the request below asks for page 0 and later
            // pages count on from there.
            currentPage = pageStart;
            if (!isSwipe)
                showProgressDialog();
            // Falls back to an empty user id when none is stored.
            String string = sharedPreferenceUtil.getString("user_id", "");
            if (null != nextPageListCall)
                nextPageListCall.cancel();
            if (null != orderListCall)
                orderListCall.cancel();
            RetrofitInterface api = RetrofitClient.INSTANCE.createApi();
            // Arguments are token, user uuid, user id, page and page size; for the first load that
            // is page 0 with 20 items.
            orderListCall = api.premiumKundliOrder(String.valueOf(sharedPreferenceUtil.getString("token", "")), String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", "")), string, currentPage, pageLimit);
            if (null != orderListCall) {
                // isSwipe goes with the callback, so the reply is handled knowing whether a swipe
                // or the dialog started it.
                orderListCall.enqueue(new PremiumKundliOrdersFirstPageCallback(this, isSwipe));
                return;
            }
            return;
        }
        AppDialogs.showNoInternetDialog(this);
    }

    @Override
    public void onLoadRequested() {
        // Pagination requests are served by loadNextPage, which, unlike loadOrders, makes no
        // network check first.
        loadNextPage();
    }

    public void loadNextPage() {
        // The loading footer is added before the request so it shows while the page is fetched.
        adapter.addLoadingFooter();
        String string = sharedPreferenceUtil.getString("user_id", "");
        if (null != nextPageListCall)
            nextPageListCall.cancel();
        // A pending first-page load is cancelled too, so only the next-page reply reaches the
        // list.
        if (null != orderListCall)
            orderListCall.cancel();
        RetrofitInterface api = RetrofitClient.INSTANCE.createApi();
        nextPageListCall = api.premiumKundliOrder(String.valueOf(sharedPreferenceUtil.getString("token", "")), String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", "")), string, currentPage, pageLimit);
        if (null != nextPageListCall) {
            // The reply is handled by PremiumKundliOrdersCallback rather than the first-page
            // callback, so the two kinds of load are treated apart.
            nextPageListCall.enqueue(new PremiumKundliOrdersCallback(this));
        }
    }

    /**
     * Each static accessor below reads or writes one private field directly; this one hands out
     * the live list itself, not a copy.
     */
    public static final ArrayList getOrdersList(PremiumKundliOrdersActivity premiumKundliOrdersActivity) {
        return premiumKundliOrdersActivity.ordersList;
    }

    public static final int getCurrentPage(PremiumKundliOrdersActivity premiumKundliOrdersActivity) {
        return premiumKundliOrdersActivity.currentPage;
    }

    public static final PremiumServicesAdapter getAdapter(PremiumKundliOrdersActivity premiumKundliOrdersActivity) {
        return premiumKundliOrdersActivity.adapter;
    }

    public static final boolean isLastPage(PremiumKundliOrdersActivity premiumKundliOrdersActivity) {
        return premiumKundliOrdersActivity.mIsLastPage;
    }

    public static final boolean isLoading(PremiumKundliOrdersActivity premiumKundliOrdersActivity) {
        return premiumKundliOrdersActivity.mIsLoading;
    }

    public static final int getPreviousSize(PremiumKundliOrdersActivity premiumKundliOrdersActivity) {
        return premiumKundliOrdersActivity.previousSize;
    }

    public static final int getTotalPages(PremiumKundliOrdersActivity premiumKundliOrdersActivity) {
        return premiumKundliOrdersActivity.totalPages;
    }

    /**
     * The value set here is what the next loadNextPage sends as its page.
     */
    public static final void setCurrentPage(PremiumKundliOrdersActivity premiumKundliOrdersActivity, int currentPage) {
        premiumKundliOrdersActivity.currentPage = currentPage;
    }

    public static final void setLastFetchSize(PremiumKundliOrdersActivity premiumKundliOrdersActivity, int lastFetchSize) {
        premiumKundliOrdersActivity.lastFetchSize = lastFetchSize;
    }

    public static final void setLastPage(PremiumKundliOrdersActivity premiumKundliOrdersActivity, boolean isLastPage) {
        premiumKundliOrdersActivity.mIsLastPage = isLastPage;
    }

    public static final void setLoading(PremiumKundliOrdersActivity premiumKundliOrdersActivity, boolean isLoading) {
        premiumKundliOrdersActivity.mIsLoading = isLoading;
    }

    public static final void setPreviousSize(PremiumKundliOrdersActivity premiumKundliOrdersActivity, int previousSize) {
        premiumKundliOrdersActivity.previousSize = previousSize;
    }

    public static final void setTotalPages(PremiumKundliOrdersActivity premiumKundliOrdersActivity, int totalPages) {
        premiumKundliOrdersActivity.totalPages = totalPages;
    }
}
