/*
 * Shows the stored user's online puja orders as a paged list with swipe-to-refresh, fetched with
 * Retrofit. onCreate binds the layout, sets the toolbar title, attaches the adapter and a scroll
 * listener, then calls loadOrders(false) for the first page; loadNextPage fetches later pages with
 * the same getOnlinePujaOrder request, sending currentPage and pageLimit. Both loaders read the
 * token, user_uuid_api and user_id preferences and cancel whichever of the two stored calls is
 * still pending before enqueuing their own, so at most one of them is pending at a time. Static
 * getters and setters expose the paging state (page, loading and last-page flags, sizes, list) to
 * code that holds the activity.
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
import com.syrevo.app.android.adapter.PremiumServicesAdapter;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.PujaOrdersBinding;
import com.syrevo.app.android.model.PremiumServicesModel;
import com.syrevo.app.android.model.ServicesData;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LoadListener;
import com.syrevo.app.android.utilities.NetworkState;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Implements LoadListener so that onLoadRequested can drive the next-page fetch.
 */
public final class OnlinePujaOrdersActivity extends BaseActivity implements LoadListener {
    public PujaOrdersBinding binding;
    /**
     * lastFetchSize, previousSize and totalPages are only written and read through the static
     * accessors below; no other method in this class touches them.
     */
    private int lastFetchSize;
    /**
     * Pending next-page request; cancelled by both loaders and by onDestroy.
     */
    private Call<PremiumServicesModel> nextPageListCall;
    /**
     * Pending first-page request; cancelled by both loaders and by onDestroy.
     */
    private Call<PremiumServicesModel> orderListCall;
    private int previousSize;
    private int totalPages;
    private PremiumServicesAdapter adapter;
    private LinearLayoutManager linearMgr;
    private boolean mIsLastPage;
    private boolean mIsLoading;
    /**
     * Page index a full reload starts from; it is 0, and refreshOrders sets it to 0 again.
     */
    private int pageStart;
    /**
     * Number of orders asked for per page, sent with every request.
     */
    private int pageLimit = 20;
    /**
     * pageStart is declared above, so this starts at 0. loadOrders resets it to pageStart, while
     * loadNextPage sends it as it stands and never advances it itself.
     */
    private int currentPage = pageStart;
    /**
     * Passed to the adapter constructor in onCreate and returned by getOrdersList.
     */
    private ArrayList<ServicesData> ordersList = new ArrayList<>();
    private String serviceType = "OnlinePuja";

    /**
     * Swipe-refresh entry point. With a network it clears the adapter and reloads with fromRefresh
     * true, so no progress dialog covers the swipe spinner. Without one it stops the spinner here,
     * because the no-network branch of loadOrders only shows the dialog and would leave it
     * spinning.
     */
    public static void refreshOrders(OnlinePujaOrdersActivity activity) {
        if (NetworkState.isNetworkAvailable(activity)) {
            activity.pageStart = 0;
            PremiumServicesAdapter temp = activity.adapter;
            // The adapter is assigned only in onCreate.
            if (temp != null) {
                temp.clear();
            }
            activity.loadOrders(true);
        } else {
            PujaOrdersBinding binding = activity.binding;
            binding.pujaOrdersSwipeRefresh.setRefreshing(false);
            AppDialogs.showNoInternetDialog(activity);
        }
    }

    public static final PremiumServicesAdapter getAdapter(OnlinePujaOrdersActivity activity) {
        return activity.adapter;
    }

    public static final int getCurrentPage(OnlinePujaOrdersActivity activity) {
        return activity.currentPage;
    }

    public static final boolean isLastPage(OnlinePujaOrdersActivity activity) {
        return activity.mIsLastPage;
    }

    public static final boolean isLoading(OnlinePujaOrdersActivity activity) {
        return activity.mIsLoading;
    }

    public static final ArrayList<ServicesData> getOrdersList(OnlinePujaOrdersActivity activity) {
        return activity.ordersList;
    }

    public static final int getPreviousSize(OnlinePujaOrdersActivity activity) {
        return activity.previousSize;
    }

    public static final int getTotalPages(OnlinePujaOrdersActivity activity) {
        return activity.totalPages;
    }

    public static final void setCurrentPage(OnlinePujaOrdersActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static final void setLastFetchSize(OnlinePujaOrdersActivity activity, int lastFetchSize) {
        activity.lastFetchSize = lastFetchSize;
    }

    public static final void setLastPage(OnlinePujaOrdersActivity activity, boolean mIsLastPage) {
        activity.mIsLastPage = mIsLastPage;
    }

    public static final void setLoading(OnlinePujaOrdersActivity activity, boolean mIsLoading) {
        activity.mIsLoading = mIsLoading;
    }

    public static final void setPreviousSize(OnlinePujaOrdersActivity activity, int previousSize) {
        activity.previousSize = previousSize;
    }

    public static final void setTotalPages(OnlinePujaOrdersActivity activity, int totalPages) {
        activity.totalPages = totalPages;
    }

    /**
     * Fetches the page at currentPage and hands the response to OnlinePujaOrdersCallback. Unlike
     * loadOrders it does not check the network or show a progress dialog; it adds the adapter's
     * loading footer instead. The footer call needs the adapter that onCreate builds.
     */
    public final void loadNextPage() {
        PremiumServicesAdapter temp = this.adapter;
        PremiumServicesAdapter temp2 = temp;

        temp2.addLoadingFooter();
        SharedPreferenceUtil sharedPreferenceUtil = this.sharedPreferenceUtil;
        SharedPreferenceUtil prefsManager = sharedPreferenceUtil;
        String userId = prefsManager.getString("user_id", "");

        Call<PremiumServicesModel> temp4 = this.nextPageListCall,
                call = temp4;

        // Both pending calls are cancelled first, as in loadOrders, so only the request started
        // below stays pending.
        if (call != null) {
            call.cancel();
        }

        Call<PremiumServicesModel> temp5 = this.orderListCall,
                call2 = temp5;

        if (call2 != null) {

            call2.cancel();
        }
        RetrofitInterface api = RetrofitClient.createApi();
        RetrofitInterface val = api;
        SharedPreferenceUtil prefs = this.sharedPreferenceUtil;
        // Missing token or user_uuid_api preferences are sent as empty strings, as is a missing
        // user_id.
        String token = String.valueOf(prefs.getString("token", ""));
        prefs = this.sharedPreferenceUtil;
        Call<PremiumServicesModel> call3 = val.getOnlinePujaOrder(token,
                String.valueOf(prefs.getString("user_uuid_api", "")), userId, this.currentPage, this.pageLimit);

        // Kept in nextPageListCall so onDestroy and any later load can cancel it.
        this.nextPageListCall = call3;

        Call<PremiumServicesModel> temp6 = this.nextPageListCall,
                q = temp6;

        if (q != null) {
            q.enqueue(new OnlinePujaOrdersCallback(this));
        }
    }

    /**
     * Fetches the first page and passes fromRefresh on to OnlinePujaOrdersFirstPageCallback. The
     * progress dialog appears only when this is not a swipe refresh. Without a network it shows
     * the no-internet dialog and leaves currentPage and the pending calls untouched.
     */
    public final void loadOrders(boolean fromRefresh) {
        if (NetworkState.isNetworkAvailable(this)) {
            // Reset before the request is built: if currentPage had reached 3, the reload still
            // asks for page 0.
            this.currentPage = pageStart;
            if (!fromRefresh) {
                showProgressDialog();
            }
            SharedPreferenceUtil sharedPreferenceUtil = this.sharedPreferenceUtil;
            SharedPreferenceUtil v1 = sharedPreferenceUtil;
            String userId = v1.getString("user_id", "");
            Call<PremiumServicesModel> temp = this.nextPageListCall,
                    call = temp;

            // The next-page call is cancelled as well as the previous first-page call, so only
            // this request stays pending.
            if (call != null) {
                Call<PremiumServicesModel> temp1 = this.nextPageListCall,
                        call1 = temp1;

                call1.cancel();
            }
            Call<PremiumServicesModel> temp2 = this.orderListCall,
                    call2 = temp2;

            if (call2 != null) {
                Call<PremiumServicesModel> call3 = this.orderListCall;

                call3.cancel();
            }
            RetrofitInterface api = RetrofitClient.createApi();
            RetrofitInterface val = api;
            SharedPreferenceUtil prefs = this.sharedPreferenceUtil;
            String secondHook = String.valueOf(prefs.getString("token", ""));
            prefs = this.sharedPreferenceUtil;
            Call<PremiumServicesModel> call4 = val.getOnlinePujaOrder(secondHook, String.valueOf(prefs.getString("user_uuid_api", "")), userId,
                    this.currentPage, this.pageLimit);
            // Kept in orderListCall so onDestroy, loadNextPage and the next loadOrders can cancel it.
            this.orderListCall = call4;


            Call<PremiumServicesModel> call5 = this.orderListCall;
            Call<PremiumServicesModel> temp11 = call5,
                    a = temp11;

            if (a != null) {
                a.enqueue(new OnlinePujaOrdersFirstPageCallback(this, fromRefresh));

            }
        } else {
            AppDialogs.showNoInternetDialog(this);
        }
    }

    /**
     * Only forwards to loadNextPage, so network handling and page numbering are exactly those of
     * loadNextPage.
     */
    @Override
    public final void onLoadRequested() {
        loadNextPage();
    }

    /**
     * Builds PujaOrdersBinding by hand. Each required child is looked up in turn, and missingId is
     * set before each lookup, so the exception at the end names the first view absent from the
     * layout.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater temp1 = getLayoutInflater();
        View view = temp1.inflate(R.layout.activity_online_puja_orders, null, false);
        // id of the view reported if it is missing from the layout
        int missingId = R.id.appbar;
        View appbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            CommonToolbarBinding appbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.live_puja_orders_rv;
            RecyclerView ordersRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.live_puja_orders_rv);
            if (ordersRv != null) {
                missingId = R.id.no_puja_orders;
                LottieAnimationView noOrdersAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_puja_orders);
                if (noOrdersAnimation != null) {
                    missingId = R.id.no_puja_orders_tv;
                    TextView noOrdersText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_puja_orders_tv);
                    if (noOrdersText != null) {
                        missingId = R.id.puja_orders_swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.puja_orders_swipe_refresh);
                        if (swipeRefresh != null) {
                            this.binding = new PujaOrdersBinding(noOrdersText, (ConstraintLayout) view, ordersRv, swipeRefresh,
                                    noOrdersAnimation, appbar);
                            setContentView(this.binding.getRoot());
                            String currencySymbol = AppUtils.getCurrencySymbol(this);
                            // Title choice: online_puja_orders when the currency symbol equals the
                            // one checked character, healing_orders for any other symbol.
                            boolean IS_IN = AppUtils.getCurrencySymbol(this).equals("\u20b9");
                            if (!IS_IN) {
                                String title = getString(R.string.healing_orders);
                                setupToolbar(title, this.binding.appbar);
                            } else {
                                String title = getString(R.string.online_puja_orders);
                                setupToolbar(title, this.binding.appbar);
                            }
                            PujaOrdersBinding binding = this.binding;

                            // A swipe goes through refreshOrders, which checks the network before
                            // clearing and reloading.
                            binding.pujaOrdersSwipeRefresh.setOnRefreshListener(() -> refreshOrders(this));
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

                            this.linearMgr = linearLayoutManager;
                            PremiumServicesAdapter premiumServicesHistoryAdapter = new PremiumServicesAdapter(this, this, this.ordersList, currencySymbol, this.serviceType);
                            PremiumServicesAdapter premiumServicesHistoryAdapter2 = premiumServicesHistoryAdapter;
                            this.adapter = premiumServicesHistoryAdapter2;
                            PujaOrdersBinding pujaOrdersBinding2 = this.binding,
                                    binding2 = pujaOrdersBinding2;

                            binding2.livePujaOrdersRv.setLayoutManager(this.linearMgr);
                            PujaOrdersBinding pujaOrdersBinding3 = this.binding,
                                    binding3 = pujaOrdersBinding3;

                            binding3.livePujaOrdersRv.setAdapter(this.adapter);
                            RecyclerView recyclerView;
                            PujaOrdersBinding pujaOrdersBinding4 = this.binding,
                                    binding4 = pujaOrdersBinding4;

                            recyclerView = binding4.livePujaOrdersRv;
                            // The scroll listener gets the same layout manager the RecyclerView
                            // uses.
                            OnlinePujaOrdersScrollListener temp4 = new OnlinePujaOrdersScrollListener(this, this.linearMgr);

                            recyclerView.addOnScrollListener(temp4);
                            // The first load is not a refresh, so the progress dialog is shown.
                            loadOrders(false);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout without
        // no_puja_orders_tv leaves missingId at that id, and the message ends with its resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Both requests are cancelled so neither keeps running once the screen is destroyed; a
        // stop leaves them, since nothing would restart them on return.
        Call<PremiumServicesModel> temp = this.nextPageListCall, call = temp;
        if (call != null) {
            Call<PremiumServicesModel> temp1 = this.nextPageListCall,
                    call2 = temp1;

            call2.cancel();
        }
        Call<PremiumServicesModel> temp2 = this.orderListCall,
                call3 = temp2;

        if (call3 != null) {
            Call<PremiumServicesModel> temp3 = this.orderListCall;

            temp3.cancel();

        }
        super.onDestroy();

    }
}
