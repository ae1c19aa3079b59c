/*
 * Lists cashback entries for the signed-in user and lets them claim one at a time. onCreate binds
 * the views, applies the saved language, and reads the currency symbol, subscription flag and user
 * id from preferences; subscribers get the list loaded, others see the empty state plus a prompt
 * that opens SubscriptionActivity. loadCashbackList and claimCashback both check connectivity,
 * call the Retrofit API with the stored token and pass the response to CashbackListCallback or
 * ClaimCashbackCallback. The static helpers read and write the private fields from outside the
 * instance. position is shared state: onClaimClicked sets it and removeClaimedItem reads it, so a
 * row must be recorded before its item is removed.
 */
package com.syrevo.app.android.activities;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.CashbackAdapter;
import com.syrevo.app.android.databinding.CashbackBinding;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.model.CashbackData;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.NetworkState;

import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

public final class ClaimCashbackActivity extends BaseActivity {

    // FIELDS
    public static final int DEFAULT_CODE = 0;

    /**
     * Null until onCreate finds every required view; onCreate throws rather than leave it unset.
     */
    private CashbackBinding binding;
    /**
     * Final, so the adapter and the static helpers always see the same list instance.
     */
    private final ArrayList<CashbackData> cashbackList = new ArrayList<>();
    private CashbackAdapter adapter;
    private String userId = "";
    /**
     * -1 means no row has been claimed yet; onClaimClicked overwrites it with the tapped index.
     */
    private int position = -1;
    /**
     * Read once in onCreate; it gates both the first load and swipe-to-refresh.
     */
    private boolean subscriptionStatus;
    /**
     * Filled in onCreate from AppUtils.getCurrencySymbol and exposed through getPaymentSymbol.
     */
    private String paymentSymbol = "";

    public final String getPaymentSymbol() { return paymentSymbol; }

    // ACTIVITY LAUNCHER
    private final ActivityResultLauncher<Intent> claimCashBackLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ClaimCashbackRefreshListener(this));

    // SWIPE TO REFRESH: reloads only for subscribed users with a network connection
    public static void refreshCashback(ClaimCashbackActivity activity) {
        if (activity.subscriptionStatus) {
            if (NetworkState.isNetworkAvailable(activity)) {
                // Existing rows are cleared before the reload so the new response does not append
                // to stale entries.
                CashbackAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.clearData();
                }
                // true skips the progress dialog, because the swipe spinner already shows
                // progress.
                activity.loadCashbackList(true);
                return;
            }
            // The spinner is stopped here by hand, since no request will finish and stop it.
            activity.binding.swipeCashback.setRefreshing(false);
            AppDialogs.showNoInternetDialog(activity);
            return;
        }
        activity.binding.swipeCashback.setRefreshing(false);
    }

    public static void openSubscription(ClaimCashbackActivity activity) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        // Going through claimCashBackLauncher sends the subscription result back to the listener
        // registered on that launcher.
        activity.claimCashBackLauncher.launch(intent);
    }

    public static void onSubscriptionResult(ClaimCashbackActivity activity, ActivityResult result) {
        // The prompt is hidden only when the screen returned RESULT_OK and the
        // premium_plan_status_updated flag is true; otherwise nothing changes.
        if (result.getResultCode() == RESULT_OK) {
            if (activity.sharedPreferenceUtil.getBoolean("premium_plan_status_updated", false)) {
                VisibilityKt.gone(activity.binding.tvSubscriptionStatus);
            }
        }
    }

    public static final void onClaimClicked(ClaimCashbackActivity activity, int position) {
        // Stored first because removeClaimedItem later removes the row at this index.
        activity.position = position;
        // The numeric id is sent as a string, and the coin value goes on as a double.
        activity.claimCashback(String.valueOf(activity.cashbackList.get(position).getId()),
                activity.cashbackList.get(activity.position).getCashBackCoin());
    }

    public static final CashbackAdapter getAdapter(ClaimCashbackActivity activity) {
        return activity.adapter;
    }

    public static final CashbackBinding getBinding(ClaimCashbackActivity activity) {
        return activity.binding;
    }

    public static final ArrayList getCashbackList(ClaimCashbackActivity activity) {
        return activity.cashbackList;
    }

    // Removes the claimed item and shows the empty state when nothing is left
    public static final void removeClaimedItem(ClaimCashbackActivity activity) {
        // Example: with 3 items and position 1, the list shrinks to 2, then row 1 is reported
        // removed and rows from index 1 for a count of 2 are reported changed.
        activity.cashbackList.remove(activity.position);
        RecyclerView.Adapter<?> adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyItemRemoved(activity.position);
        }
        RecyclerView.Adapter<?> adapter1 = activity.adapter;
        if (adapter1 != null) {
            adapter1.notifyItemRangeChanged(activity.position, activity.cashbackList.size());
        }
        // Once the last item is gone, the list is hidden and the empty-state animation and text
        // are shown.
        if (activity.cashbackList.size() == 0) {
            VisibilityKt.gone(activity.binding.rvCashback);
            VisibilityKt.visible(activity.binding.lavNoCashback);
            VisibilityKt.visible(activity.binding.tvNoCashback);
        }
    }

    public static final void setAdapter(ClaimCashbackActivity activity, CashbackAdapter adapter) {
        activity.adapter = adapter;
    }

    // METHODS
    public final void loadCashbackList(boolean isCheckLogin) {
        if (NetworkState.isNetworkAvailable(this)) {
            // The initial load (false) shows a blocking progress dialog; a refresh (true) relies
            // on the swipe spinner instead.
            if (!isCheckLogin) showProgressDialog();
            RetrofitInterface retrofitInterface = RetrofitClient.createApi();
            // Token and user uuid come from preferences, with "" as the default when a key is
            // missing.
            String token = String.valueOf(sharedPreferenceUtil.getString("token", ""));
            String userUuid = String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", ""));

            // userId is the value onCreate read from preferences and stays "" until then.
            retrofitInterface.cashbackList(token, userUuid, userId).
                    enqueue(new CashbackListCallback(this, isCheckLogin));
        } else {
            AppDialogs.showNoInternetDialog(this);
        }
    }

    public final void claimCashback(String id, double cashbackCoin) {
        if (NetworkState.isNetworkAvailable(this)) {
            showProgressDialog();
            // The request body is a map of string values, so the coin is turned into text.
            WeakHashMap<String, String> params = new WeakHashMap<>();
            params.put("id", id);
            // For example, a coin value of 25 is sent as "25.0", because String.valueOf on a
            // double always includes a decimal part.
            params.put("cashBackCoin", String.valueOf(cashbackCoin));

            RetrofitInterface retrofitInterface = RetrofitClient.createApi();
            String token = String.valueOf(sharedPreferenceUtil.getString("token", ""));
            // The id and coin are handed to the callback along with the activity.
            retrofitInterface.claimCashback(token, params).
                    enqueue(new ClaimCashbackCallback(this, id, cashbackCoin));
        } else {
            AppDialogs.showNoInternetDialog(this);
        }
    }

    // ON CREATE
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_claim_cashback, null, false);
        // missingId always holds the id of the view being looked up next, so if a lookup fails it
        // names the first view that was absent.
        int missingId = R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbarView != null) {
            CommonToolbarBinding appbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.lav_no_cashback;
            LottieAnimationView lavNoCashback = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lav_no_cashback);
            if (lavNoCashback != null) {
                missingId = R.id.rv_cashback;
                RecyclerView rvCashback = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_cashback);
                if (rvCashback != null) {
                    missingId = R.id.swipe_cashback;
                    SwipeRefreshLayout swipeCashback = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_cashback);
                    if (swipeCashback != null) {
                        missingId = R.id.tv_no_cashback;
                        TextView tvNoCashback = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_cashback);
                        if (tvNoCashback != null) {
                            missingId = R.id.tv_subscription_status;
                            TextView tvSubscriptionStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_subscription_status);
                            if (tvSubscriptionStatus != null) {
                                // The binding is built only when all six child views are found;
                                // any earlier miss leaves it null.
                                binding = new CashbackBinding((ConstraintLayout) rootView, appbar, lavNoCashback,
                                        rvCashback, swipeCashback, tvNoCashback, tvSubscriptionStatus);
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            // Example: if rv_cashback is absent, missingId is still R.id.rv_cashback, and its
            // resource name goes into the exception message.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.getRootView());

        // Applies the saved language, falling back to "en" when none is stored.
        BaseActivity.setDLocale(new Locale(
                String.valueOf(sharedPreferenceUtil.getString("language_id", "en"))));

        paymentSymbol = AppUtils.getCurrencySymbol(this);

        setupToolbar(getString(R.string.claim_cashback_text), binding.appbar);

        subscriptionStatus = sharedPreferenceUtil.getBoolean("premium_plan_status", false);

        userId = sharedPreferenceUtil.getString("user_id", "");

        // Swipe-to-refresh uses a ClaimCashbackRefreshListener, the same listener class that
        // receives the launcher's results.
        binding.swipeCashback.setOnRefreshListener(new ClaimCashbackRefreshListener(this));
        binding.tvSubscriptionStatus.setOnClickListener(view -> openSubscription(this));

        // Subscribers get the prompt hidden and a first load with the progress dialog. Everyone
        // else sees the empty state and the subscription prompt, and no request is made.
        if (subscriptionStatus) {
            VisibilityKt.gone(binding.tvSubscriptionStatus);
            loadCashbackList(false);
        } else {
            VisibilityKt.visible(binding.lavNoCashback);
            VisibilityKt.visible(binding.tvNoCashback);
            VisibilityKt.visible(binding.tvSubscriptionStatus);
        }
    }
}
