/*
 * Shows a paged list of the astrologer's profile gift orders, with pull-to-refresh. onCreate binds
 * the views, attaches an OrderListAdapter over ordersList and a
 * ProfileGiftOrderPaginationListener, then calls loadOrders for the first page, answered by
 * ProfileGiftFetchCallback. Scrolling reaches onLoadRequested, which calls loadNextPage to request
 * currentPage through ProfileGiftLoadCallback. Paging state is kept in fields reached from outside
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
import com.syrevo.app.android.model.ProfileGiftData;
import com.syrevo.app.android.model.ProfileGiftModel;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.adapter.OrderListAdapter;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.ProfileGiftBinding;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LoadListener;
import com.syrevo.app.android.utilities.NetworkState;

import java.util.ArrayList;

import retrofit2.Call;

public final class ProfileGiftOrderActivity extends BaseActivity implements LoadListener {
    /**
     * Orders asked for per request; 15 here, sent unchanged with each call.
     */
    private int pageLimit = 15;
    /**
     * Starts at 0 and is only ever set back to 0 by refreshOrders; loadOrders copies it into
     * currentPage.
     */
    private int pageStart;
    /**
     * Field initializers run in order, so this copies pageStart's default of 0. loadNextPage sends
     * it as it stands, so it must be advanced through setCurrentPage before each next-page
     * request.
     */
    int currentPage = pageStart;

    /**
     * lastFetchSize and previousPageSize are set from outside through the static setters below.
     */
    int lastFetchSize;
    int previousPageSize;

    boolean mIsLoading = false;
    boolean mIsLastPage = false;
    int totalPages;

    /**
     * The adapter is given this list instance, which getOrdersList also returns.
     */
    ArrayList<ProfileGiftData> ordersList = new ArrayList<>();
    OrderListAdapter astroProfileAdapter;
    private LinearLayoutManager linearMgr;
    /**
     * Package-visible and also handed out by getBinding, so code outside can reach the swipe
     * layout and empty-state views.
     */
    ProfileGiftBinding binding;
    /**
     * At most one of these is in flight; each new request and onDestroy cancel both
     */
    private Call<ProfileGiftModel> orderListCall, nextPageListCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.astrologer_gift_order, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.appbar;
        View appbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbarView != null) {
            CommonToolbarBinding appbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.no_profile_gift_orders;
            LottieAnimationView noProfileGiftOrders = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.no_profile_gift_orders);
            if (noProfileGiftOrders != null) {
                missingId = R.id.no_profile_gift_tv;
                TextView noProfileGiftTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.no_profile_gift_tv);
                if (noProfileGiftTv != null) {
                    missingId = R.id.profile_gift_orders_rv;
                    RecyclerView profileGiftOrdersRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.profile_gift_orders_rv);
                    if (profileGiftOrdersRv != null) {
                        missingId = R.id.profile_gift_swipe_refresh;
                        SwipeRefreshLayout profileGiftSwipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.profile_gift_swipe_refresh);
                        if (profileGiftSwipeRefresh != null) {
                            binding = new ProfileGiftBinding(noProfileGiftTv, (ConstraintLayout) rootView, profileGiftOrdersRv, profileGiftSwipeRefresh, noProfileGiftOrders, appbar);
                            setContentView(binding.getRoot());
                            setupToolbar(getString(R.string.astro_profile_gift), binding.appbar);

                            // Pull-to-refresh goes through the static refreshOrders, which resets
                            // paging before loading.
                            binding.profileGiftSwipeRefresh.setOnRefreshListener(() -> refreshOrders(this));
                            linearMgr = new LinearLayoutManager(this);

                            astroProfileAdapter = new OrderListAdapter(this, this, ordersList);
                            binding.profileGiftOrdersRv.setLayoutManager(linearMgr);
                            binding.profileGiftOrdersRv.setAdapter(astroProfileAdapter);
                            // The listener receives this activity as its LoadListener, whose
                            // onLoadRequested runs loadNextPage.
                            binding.profileGiftOrdersRv.addOnScrollListener(new ProfileGiftOrderPaginationListener(this, linearMgr));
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
        // For example, when the swipe layout is absent the message names
        // R.id.profile_gift_swipe_refresh, since missingId is updated just before each lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static so the swipe lambda can call it. Online, it sets pageStart to 0 and empties the
     * adapter with clearAll before loading, so the refreshed first page replaces the list rather
     * than adding to it.
     */
    public static void refreshOrders(ProfileGiftOrderActivity profileGiftOrderActivity) {
        if (NetworkState.isNetworkAvailable(profileGiftOrderActivity)) {
            profileGiftOrderActivity.pageStart = 0;

            if (null != profileGiftOrderActivity.astroProfileAdapter) {
                profileGiftOrderActivity.astroProfileAdapter.clearAll();
            }
            profileGiftOrderActivity.loadOrders(true);
        } else {
            // Offline, nothing would end the refresh, so the spinner is stopped here; the current
            // list stays on screen.
            profileGiftOrderActivity.binding.profileGiftSwipeRefresh.setRefreshing(false);
            AppDialogs.showNoInternetDialog(profileGiftOrderActivity);
        }
    }

    /**
     * Cancels both calls so they stop running after the screen is destroyed (a stop leaves them,
     * since nothing would restart them on return)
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
     * isSwipe is true only for pull-to-refresh and suppresses the progress dialog; offline,
     * paging state is left untouched
     */
    public void loadOrders(boolean isSwipe) {
        if (NetworkState.isNetworkAvailable(this)) {
            // Restarts paging from pageStart, which is 0, so the request below asks for the first
            // page.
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
            // Arguments are token, user uuid, user id, page and page size; a first load sends page
            // 0 with 15 items.
            orderListCall = api.astrologerProfileGiftOrder(sharedPreferenceUtil.getString("token", ""), String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", "")), string, currentPage, pageLimit);
            if (null != orderListCall) {
                // isSwipe goes with the callback, so the reply is handled knowing how the load was
                // started.
                orderListCall.enqueue(new ProfileGiftFetchCallback(this, isSwipe));
                return;
            }
            return;
        }
        AppDialogs.showNoInternetDialog(this);
    }

    @Override
    public void onLoadRequested() {
        // Pagination requests go to loadNextPage, which makes no network check before its request.
        loadNextPage();
    }

    public void loadNextPage() {
        // The loading footer goes in before the request so it shows while the page is fetched.
        astroProfileAdapter.addLoadingFooter();

        String string = sharedPreferenceUtil.getString("user_id", "");
        if (null != nextPageListCall)
            nextPageListCall.cancel();
        // A pending first-page load is cancelled too, so only this reply reaches the list.
        if (null != orderListCall)
            orderListCall.cancel();

        RetrofitInterface api = RetrofitClient.INSTANCE.createApi();
        nextPageListCall = api.astrologerProfileGiftOrder(String.valueOf(sharedPreferenceUtil.getString("token", "")), String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", "")), string, currentPage, pageLimit);
        if (null != nextPageListCall) {
            // The reply goes to ProfileGiftLoadCallback, kept apart from the first-page callback.
            nextPageListCall.enqueue(new ProfileGiftLoadCallback(this));
        }
    }

    /**
     * Each static accessor below reads or writes one field directly; this one returns the live
     * list, not a copy.
     */
    public static final ArrayList getOrdersList(ProfileGiftOrderActivity profileGiftOrderActivity) {
        return profileGiftOrderActivity.ordersList;
    }

    public static final int getCurrentPage(ProfileGiftOrderActivity profileGiftOrderActivity) {
        return profileGiftOrderActivity.currentPage;
    }

    public static final OrderListAdapter getAstroProfileAdapter(ProfileGiftOrderActivity profileGiftOrderActivity) {
        return profileGiftOrderActivity.astroProfileAdapter;
    }

    public static final boolean isLastPage(ProfileGiftOrderActivity profileGiftOrderActivity) {
        return profileGiftOrderActivity.mIsLastPage;
    }

    public static final boolean isLoading(ProfileGiftOrderActivity profileGiftOrderActivity) {
        return profileGiftOrderActivity.mIsLoading;
    }

    public static final int getPreviousPageSize(ProfileGiftOrderActivity profileGiftOrderActivity) {
        return profileGiftOrderActivity.previousPageSize;
    }

    public static final int getTotalPages(ProfileGiftOrderActivity profileGiftOrderActivity) {
        return profileGiftOrderActivity.totalPages;
    }

    /**
     * The value set here is the page the next loadNextPage asks for.
     */
    public static final void setCurrentPage(ProfileGiftOrderActivity profileGiftOrderActivity, int currentPage) {
        profileGiftOrderActivity.currentPage = currentPage;
    }

    public static final ProfileGiftBinding getBinding(ProfileGiftOrderActivity profileGiftOrderActivity) {
        return profileGiftOrderActivity.binding;
    }

    public static final void setLastFetchSize(ProfileGiftOrderActivity profileGiftOrderActivity, int lastFetchSize) {
        profileGiftOrderActivity.lastFetchSize = lastFetchSize;
    }

    public static final void setLastPage(ProfileGiftOrderActivity profileGiftOrderActivity, boolean isLastPage) {
        profileGiftOrderActivity.mIsLastPage = isLastPage;
    }

    public static final void setLoading(ProfileGiftOrderActivity profileGiftOrderActivity, boolean isLoading) {
        profileGiftOrderActivity.mIsLoading = isLoading;
    }

    public static final void setPreviousPageSize(ProfileGiftOrderActivity profileGiftOrderActivity, int previousPageSize) {
        profileGiftOrderActivity.previousPageSize = previousPageSize;
    }

    public static final void setTotalPages(ProfileGiftOrderActivity profileGiftOrderActivity, int totalPages) {
        profileGiftOrderActivity.totalPages = totalPages;
    }
}
