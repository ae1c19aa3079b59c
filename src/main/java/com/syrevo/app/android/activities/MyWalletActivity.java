/*
 * Shows the wallet screen: a paged list of wallet transactions fetched through the Retrofit API,
 * with pull-to-refresh and a recharge button. reloadTransactions resets to the first page and
 * cancels both in-flight calls before enqueueing a new first-page request. loadNextPage runs when
 * the LoadListener hook fires: it adds a loading footer and requests whatever page currentPage
 * holds. The paging state lives in fields that static accessors expose for reading and writing
 * from outside the class, and onStop cancels both pending calls.
 */
package com.syrevo.app.android.activities;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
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
import com.syrevo.app.android.adapter.WalletTransactionAdapter;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.WalletFragmentBinding;
import com.syrevo.app.android.model.WalletTransactionModel;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.LoadListener;
import com.syrevo.app.android.utilities.NetworkState;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import retrofit2.Call;

public final class MyWalletActivity extends BaseActivity implements LoadListener {
    public static final int DEFAULT_INT = 0;
    private WalletFragmentBinding binding;
    private LinearLayoutManager linearMgr;
    private WalletTransactionAdapter adapter;
    /**
     * Loading flag, read and written only through the static isLoading and setLoading accessors.
     */
    private boolean mIsLoading;
    /**
     * Last-page flag, read and written only through the static isLastPage and setLastPage
     * accessors.
     */
    private boolean mIsLastPage;
    /**
     * First page index, reset to 0 by refreshWallet and copied into currentPage by
     * reloadTransactions.
     */
    private int pageStart;
    private String userId = "";
    private String paymentSymbol = "";
    private String rechargeValueSymbol = "";
    /**
     * Page size sent with every request: 20 items per page.
     */
    private int pageLimit = 20;
    /**
     * First-page and next-page requests are tracked separately, so a reload can cancel both while
     * paging cancels only its own previous call.
     */
    private Call<WalletTransactionModel> orderListCall;
    private Call<WalletTransactionModel> nextPageListCall;
    /**
     * Takes pageStart's value at construction, which is 0 because pageStart is declared above and
     * not yet set.
     */
    private int currentPage = pageStart;
    private int totalPages;

    /**
     * Runs on a pull-to-refresh. When online, it resets pageStart to 0, clears the list and
     * reloads with isRefresh true, so no progress dialog covers the swipe spinner. When offline,
     * it only stops the spinner and shows the no-internet dialog.
     */
    public static void refreshWallet(MyWalletActivity activity) {
        if (NetworkState.isNetworkAvailable(activity)) {
            activity.pageStart = 0;
            WalletTransactionAdapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.clearItems();
            }
            activity.reloadTransactions(true);
            return;
        }
        WalletFragmentBinding binding = activity.binding;
        // Without this line the spinner started by the pull would keep spinning, because no
        // request is made to end it.
        binding.walletSwipePull.setRefreshing(false);
        AppDialogs.showNoInternetDialog(activity);
    }

    // Static accessors for the activity's paging state.
    public static final WalletTransactionAdapter getAdapter(MyWalletActivity activity) {
        return activity.adapter;
    }

    public static final WalletFragmentBinding getBinding(MyWalletActivity activity) {
        return activity.binding;
    }

    public static final int getCurrentPage(MyWalletActivity activity) {
        return activity.currentPage;
    }

    public static final boolean isLastPage(MyWalletActivity activity) {
        return activity.mIsLastPage;
    }

    public static final boolean isLoading(MyWalletActivity activity) {
        return activity.mIsLoading;
    }

    public static final int getTotalPages(MyWalletActivity activity) {
        return activity.totalPages;
    }

    /**
     * None of these setters validate their input, so callers must keep currentPage within the page
     * range they track.
     */
    public static final void setCurrentPage(MyWalletActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static final void setLastPage(MyWalletActivity activity, boolean mIsLastPage) {
        activity.mIsLastPage = mIsLastPage;
    }

    public static final void setLoading(MyWalletActivity activity, boolean mIsLoading) {
        activity.mIsLoading = mIsLoading;
    }

    public static final void setTotalPages(MyWalletActivity activity, int totalPages) {
        activity.totalPages = totalPages;
    }

    public final String getPaymentSymbol() {
        return paymentSymbol;
    }

    /** Looks up a required child view and fails with its resource name when it is missing. */
    private static View requireView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    public final void reloadTransactions(final boolean isRefresh) {
        // Skips the reload once the activity is finishing or destroyed, for example when a refresh
        // arrives after the user leaves.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (NetworkState.isNetworkAvailable(this)) {
            // Every reload starts again from pageStart, so with pageStart 0 and pageLimit 20 it
            // asks for page 0 with 20 items.
            currentPage = pageStart;
            if (!isRefresh) {
                // The dialog appears only on the first load; a refresh relies on the swipe spinner
                // instead.
                showProgressDialog();
            }
            Call<WalletTransactionModel> orderListCall = this.orderListCall;
            if (orderListCall != null) {
                // Both pending calls are cancelled so that a stale first-page or next-page
                // response cannot land after this reset.
                orderListCall.cancel();
            }
            Call<WalletTransactionModel> nextPageListCall = this.nextPageListCall;
            if (nextPageListCall != null) {
                nextPageListCall.cancel();
            }
            RetrofitInterface api = RetrofitClient.createApi();
            SharedPreferenceUtil prefsManager = this.sharedPreferenceUtil;
            orderListCall = api.walletTransaction(
                    String.valueOf(prefsManager.getString("token", "")),
                    String.valueOf(prefsManager.getString("user_uuid_api", "")),
                    this.userId, this.currentPage, this.pageLimit);
            this.orderListCall = orderListCall;
            if (orderListCall == null) {
                return;
            }
            // The isRefresh flag is passed on to the callback along with the activity.
            orderListCall.enqueue(new WalletTransactionsCallback(this, isRefresh));
            return;
        }
        // Offline on a direct reload, only the dialog is shown; unlike refreshWallet, the swipe
        // spinner is not touched here.
        AppDialogs.showNoInternetDialog(this);
    }

    @Override
    public final void onLoadRequested() {
        loadNextPage();
    }

    /**
     * currentPage is not advanced here: the request uses whatever value the field holds, so the
     * next page has to be set first, for example through setCurrentPage. Only the previous
     * next-page call is cancelled, not a pending first-page call, and the network is not checked.
     */
    public final void loadNextPage() {
        Call<WalletTransactionModel> nextPageListCall;
        Call<WalletTransactionModel> nextPageListCall2 = this.nextPageListCall;
        if (nextPageListCall2 != null) {
            nextPageListCall2.cancel();
        }
        WalletTransactionAdapter adapter = this.adapter;
        if (adapter != null) {
            // The footer is added before the request is enqueued, so it shows while the page
            // loads.
            adapter.addLoadingFooter();
        }
        RetrofitInterface api = RetrofitClient.createApi();
        SharedPreferenceUtil prefsManager = this.sharedPreferenceUtil;
        nextPageListCall = api.walletTransaction(
                String.valueOf(prefsManager.getString("token", "")),
                String.valueOf(prefsManager.getString("user_uuid_api", "")),
                this.userId, this.currentPage, this.pageLimit);
        this.nextPageListCall = nextPageListCall;
        if (nextPageListCall == null) {
            return;
        }
        nextPageListCall.enqueue(new NextPageCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.activity_my_wallet, null, false);
        CommonToolbarBinding appbar = CommonToolbarBinding.bind(requireView(root, R.id.appbar));
        TextView balanceAmtTv = (TextView) requireView(root, R.id.balance_amt_tv);
        ConstraintLayout clTotalBalance = (ConstraintLayout) requireView(root, R.id.cl_total_balance);
        LottieAnimationView emptyRecharge = (LottieAnimationView) requireView(root, R.id.empty_recharge);
        TextView noData = (TextView) requireView(root, R.id.no_data);
        TextView rechargeTv = (TextView) requireView(root, R.id.recharge_tv);
        TextView tvTotalBal = (TextView) requireView(root, R.id.tv_total_bal);
        View viewVr = requireView(root, R.id.view_vr);
        ConstraintLayout walletCl = (ConstraintLayout) requireView(root, R.id.wallet_cl);
        SwipeRefreshLayout walletSwipePull = (SwipeRefreshLayout) requireView(root, R.id.wallet_swipe_pull);
        RecyclerView walletTransRv = (RecyclerView) requireView(root, R.id.wallet_trans_rv);
        // As in the orders screen, the layout's root element must be a ConstraintLayout for this
        // cast to succeed.
        WalletFragmentBinding createdBinding = new WalletFragmentBinding((ConstraintLayout) root,
                appbar, balanceAmtTv, clTotalBalance, emptyRecharge, noData, rechargeTv, tvTotalBal,
                viewVr, walletCl, walletSwipePull, walletTransRv);
        this.binding = createdBinding;
        setContentView(createdBinding.getRoot());
        String string = getString(R.string.my_wallet);
        WalletFragmentBinding walletFragmentBinding = this.binding;
        setupToolbar(string, walletFragmentBinding.appbar);
        SharedPreferenceUtil prefsManager = this.sharedPreferenceUtil;
        // The user id is read once here and sent with every transaction request.
        this.userId = String.valueOf(prefsManager.getString("user_id", ""));
        this.paymentSymbol = AppUtils.getCurrencySymbol(this);
        // The rupee sign maps to itself and any other symbol maps to a dollar sign, so a euro
        // symbol yields "$".
        this.rechargeValueSymbol = !this.paymentSymbol.equals("₹") ? "$" : "₹";
        WalletFragmentBinding walletFragmentBinding2 = this.binding;
        walletFragmentBinding2.walletSwipePull.setOnRefreshListener(() -> refreshWallet(this));
        WalletFragmentBinding walletFragmentBinding3 = this.binding;
        // The recharge screen is opened with an empty Intent.
        walletFragmentBinding3.rechargeTv.setOnClickListener(view -> AppUtils.openRechargeScreen(this, new Intent()));
        this.linearMgr = new LinearLayoutManager(this);
        // The activity fills the first two constructor arguments, followed by the currency symbol.
        this.adapter = new WalletTransactionAdapter(this, this, this.paymentSymbol);
        WalletFragmentBinding walletFragmentBinding4 = this.binding;
        walletFragmentBinding4.walletTransRv.setLayoutManager(this.linearMgr);
        WalletFragmentBinding walletFragmentBinding5 = this.binding;
        walletFragmentBinding5.walletTransRv.setAdapter(this.adapter);
        WalletFragmentBinding walletFragmentBinding6 = this.binding;
        // The scroll listener receives the activity and the same layout manager set on the list
        // below.
        walletFragmentBinding6.walletTransRv.addOnScrollListener(new com.syrevo.app.android.activities.WalletPaginationListener(this, linearMgr));
        // The first load passes isRefresh false, so the progress dialog is shown.
        reloadTransactions(false);
    }

    @Override
    public final void onStop() {
        // Retrofit reports a cancelled call to its callback's onFailure, so the callbacks can
        // still run once after these cancels.
        Call<WalletTransactionModel> orderListCall = this.orderListCall;
        if (orderListCall != null) {
            orderListCall.cancel();
        }
        Call<WalletTransactionModel> nextPageListCall = this.nextPageListCall;
        if (nextPageListCall != null) {
            nextPageListCall.cancel();
        }
        super.onStop();
    }
}
