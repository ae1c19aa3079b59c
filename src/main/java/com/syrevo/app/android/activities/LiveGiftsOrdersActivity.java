/*
 * Shows the signed-in user's gift orders as a paged list fetched with Retrofit's giftsTransactions
 * call, authenticated by the token, user_uuid_api and user_id values from shared preferences.
 * onCreate binds the views, applies the saved language and gives the adapter the currency symbol.
 * It then wires pull-to-refresh and a scroll listener and calls loadOrders for the first page.
 * loadOrders restarts from pageStart and cancels any pending requests, while loadNextPage asks for
 * currentPage with a loading footer shown. Responses go to separate callback objects, and static
 * accessors expose the adapter, binding and paging state (current page, total pages, loading and
 * last-page flags) outside the instance.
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
import com.syrevo.app.android.adapter.LiveOrdersAdapter;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.LiveOrdersBinding;
import com.syrevo.app.android.model.LiveOrders;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.LoadListener;
import com.syrevo.app.android.utilities.NetworkState;

import java.util.Locale;

import retrofit2.Call;

public final class LiveGiftsOrdersActivity extends BaseActivity implements LoadListener {
    public static final int DEFAULT_VALUE;
    private LiveOrdersAdapter adapter;
    private LiveOrdersBinding binding;
    private LinearLayoutManager linearMgr;
    private boolean mIsLastPage;
    private boolean mIsLoading;
    private Call<LiveOrders> nextPageListCall;
    private Call<LiveOrders> orderListCall;
    private int pageStart;
    private int totalPages;
    /**
     * Page size sent with every request, first page and following pages alike.
     */
    private int pageLimit = 20;
    /**
     * Field initializers run in declaration order, so this copies pageStart while it still holds
     * its default 0, and currentPage starts at page 0.
     */
    private int currentPage = pageStart;
    /**
     * Stays empty until onCreate reads the currency symbol, which happens before the adapter is
     * built with it.
     */
    private String paymentSymbol = "";

    static {
        DEFAULT_VALUE = 0;
    }

    /** Pull-to-refresh: reloads from the first page, or stops the spinner when offline. */
    public static void refresh(LiveGiftsOrdersActivity activity) {
        // Offline, the reload is skipped and the spinner is stopped below, since no request would
        // complete to stop it.
        if (NetworkState.isNetworkAvailable(activity)) {
            // Resets the first-page index so loadOrders asks for page 0 again, even if an earlier
            // value was different.
            activity.pageStart = 0;
            LiveOrdersAdapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.clear();
            }
            activity.loadOrders(true);
            return;
        }
        activity.binding.liveOrdersSwipeRefresh.setRefreshing(false);
        AppDialogs.showNoInternetDialog(activity);
    }

    public static final LiveOrdersAdapter getAdapter(LiveGiftsOrdersActivity activity) {
        return activity.adapter;
    }

    public static final LiveOrdersBinding getBinding(LiveGiftsOrdersActivity activity) {
        return activity.binding;
    }

    public static final int getCurrentPage(LiveGiftsOrdersActivity activity) {
        return activity.currentPage;
    }

    public static final boolean isLastPage(LiveGiftsOrdersActivity activity) {
        return activity.mIsLastPage;
    }

    public static final boolean isLoading(LiveGiftsOrdersActivity activity) {
        return activity.mIsLoading;
    }

    public static final int getTotalPages(LiveGiftsOrdersActivity activity) {
        return activity.totalPages;
    }

    public static final void setCurrentPage(LiveGiftsOrdersActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static final void setLastPage(LiveGiftsOrdersActivity activity, boolean mIsLastPage) {
        activity.mIsLastPage = mIsLastPage;
    }

    public static final void setLoading(LiveGiftsOrdersActivity activity, boolean mIsLoading) {
        activity.mIsLoading = mIsLoading;
    }

    public static final void setTotalPages(LiveGiftsOrdersActivity activity, int totalPages) {
        activity.totalPages = totalPages;
    }

    /** Loads the first page of gift orders; the progress dialog is skipped on pull-to-refresh. */
    public final void loadOrders(boolean isRefresh) {
        if (NetworkState.isNetworkAvailable(this)) {
            // Every full load starts from pageStart, so a refresh after scrolling to later pages
            // requests the first page again rather than the page reached.
            currentPage = pageStart;
            if (!isRefresh) {
                showProgressDialog();
            }
            // Both pending requests are cancelled so a response from an earlier first-page or
            // next-page request cannot arrive after this one; cancelled calls end in onFailure, as
            // the onDestroy note says.
            Call<LiveOrders> orderListCall = this.orderListCall;
            if (orderListCall != null) {
                orderListCall.cancel();
            }
            Call<LiveOrders> nextPageListCall = this.nextPageListCall;
            if (nextPageListCall != null) {
                nextPageListCall.cancel();
            }
            // user_id, token and user_uuid_api are the keys LoginActivity.matchOtp stores after a
            // successful OTP check; the token already carries its "Bearer " prefix, so it is
            // passed unchanged.
            String userId = sharedPreferenceUtil.getString("user_id", "");
            Call<LiveOrders> pendingOrderListCall = this.orderListCall;
            if (pendingOrderListCall != null) {
                pendingOrderListCall.cancel();
            }
            Call<LiveOrders> pendingNextPageListCall = this.nextPageListCall;
            if (pendingNextPageListCall != null) {
                pendingNextPageListCall.cancel();
            }
            RetrofitInterface api = RetrofitClient.createApi();
            String token = String.valueOf(sharedPreferenceUtil.getString("token", ""));
            // Sent in this order: token, user UUID, user id, page number and page size, e.g. page
            // 0 with size 20 on the first load.
            Call<LiveOrders> call = api.giftsTransactions(token,
                    String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", "")),
                    userId, currentPage, pageLimit);
            // The call is kept so the next loadOrders, loadNextPage or onDestroy can cancel it.
            this.orderListCall = call;
            if (call != null) {
                // The isRefresh flag travels with the callback, so the response handler knows
                // which kind of load it ends.
                call.enqueue(new LiveGiftsOrdersCallback(this, isRefresh));
            }
            return;
        }
        // Offline, nothing is requested and currentPage keeps the value it already had.
        AppDialogs.showNoInternetDialog(this);
    }

    /** Requests the next page of gift orders. */
    public final void loadNextPage() {
        // Only an earlier next-page call is cancelled; a first-page request still in flight is
        // left running.
        Call<LiveOrders> nextPageListCall = this.nextPageListCall;
        if (nextPageListCall != null) {
            nextPageListCall.cancel();
        }
        LiveOrdersAdapter adapter = this.adapter;
        if (adapter != null) {
            // The footer is added before the request is built, so the list shows it while the page
            // is fetched.
            adapter.addLoadingFooter();
        }
        RetrofitInterface api = RetrofitClient.createApi();
        String token = String.valueOf(sharedPreferenceUtil.getString("token", ""));
        String userUuid = String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", ""));
        // currentPage is sent as it stands, so it must already hold the page wanted; this method
        // never advances it, and outside loadOrders only setCurrentPage changes it.
        Call<LiveOrders> call = api.giftsTransactions(token, userUuid,
                String.valueOf(sharedPreferenceUtil.getString("user_id", "")),
                currentPage, pageLimit);
        // Kept so a later loadNextPage, loadOrders or onDestroy can cancel it.
        this.nextPageListCall = call;
        if (call != null) {
            call.enqueue(new LiveGiftsNextPageCallback(this));
        }
    }

    @Override
    public final void onLoadRequested() {
        // Requests arriving through the LoadListener interface go straight to the next-page load.
        loadNextPage();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_live_orders, null, false);
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception below names that view; e.g. a layout without live_sessions_rv ends with that
        // resource name in the message.
        int missingId = R.id.appbar;
        View appbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            CommonToolbarBinding toolbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.live_orders_swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.live_orders_swipe_refresh);
            if (swipeRefresh != null) {
                missingId = R.id.live_sessions_rv;
                RecyclerView ordersList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.live_sessions_rv);
                if (ordersList != null) {
                    missingId = R.id.no_live_orders;
                    LottieAnimationView noOrdersAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_live_orders);
                    if (noOrdersAnimation != null) {
                        missingId = R.id.no_live_orders_tv;
                        TextView noOrdersText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_live_orders_tv);
                        if (noOrdersText != null) {
                            // The binding is stored before anything else runs, since the toolbar,
                            // refresh listener and list setup below all read it.
                            setContentView((this.binding = new LiveOrdersBinding(noOrdersText,
                                    (ConstraintLayout) view, ordersList, swipeRefresh, noOrdersAnimation, toolbar)).getRoot());
                            // The saved language_id, defaulting to "en", sets the locale passed to
                            // BaseActivity.
                            Locale locale = new Locale(String.valueOf(sharedPreferenceUtil.getString("language_id", "en")));
                            BaseActivity.setDLocale(locale);
                            paymentSymbol = AppUtils.getCurrencySymbol(this);
                            String title = getString(R.string.live_gifts_order);
                            setupToolbar(title, binding.appbar);
                            // The lambda calls the static refresh with this activity, which does
                            // the network check and spinner handling.
                            binding.liveOrdersSwipeRefresh
                                    .setOnRefreshListener(() -> refresh(this));
                            this.linearMgr = new LinearLayoutManager(this);
                            adapter = new LiveOrdersAdapter(this, this, paymentSymbol);
                            binding.liveSessionsRv.setLayoutManager(this.linearMgr);
                            binding.liveSessionsRv.setAdapter(adapter);
                            RecyclerView liveSessionsRv = binding.liveSessionsRv;
                            LinearLayoutManager linearMgr = this.linearMgr;
                            // The scroll listener gets the same layout manager the list uses, and
                            // is added only after the adapter is attached.
                            liveSessionsRv.addOnScrollListener(new LiveGiftsPaginationListener(this, linearMgr));
                            // The first load runs last, once the list, adapter and listeners
                            // exist, and with false so the progress dialog is shown.
                            loadOrders(false);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above failed; getResourceName turns the numeric ID
        // into its name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Pending requests are cancelled when the activity is destroyed, not when it stops, since
        // nothing would restart them on return. Calls that have not completed then reach their
        // callbacks through onFailure.
        Call<LiveOrders> orderListCall = this.orderListCall;
        if (orderListCall != null) {
            orderListCall.cancel();
        }
        Call<LiveOrders> nextPageListCall = this.nextPageListCall;
        if (nextPageListCall != null) {
            nextPageListCall.cancel();
        }
        super.onDestroy();
    }
}
