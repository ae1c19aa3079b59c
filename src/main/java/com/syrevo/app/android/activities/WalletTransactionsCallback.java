/*
 * Handles the reply to the first wallet-transaction page. A 401 goes to the token refresh with a
 * swipe-refresh action that keeps the same isRefresh flag. A 200 with a successful body sets the
 * balance, the total page count, the adapter rows and the last-page flag that the pagination
 * listener reads. Other codes show the parsed server error. The progress dialog and swipe spinner
 * are then cleared, unless reading the error body throws.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.AndroidHelpers;
import com.syrevo.app.android.adapter.WalletTransactionAdapter;
import com.syrevo.app.android.databinding.WalletFragmentBinding;
import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.model.WalletTransactionModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.LogHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The first page of wallet transactions: the balance (actual plus promo coins) and the rows, or
 * the empty state. isRefresh marks a pull-to-refresh load, which has no progress dialog.
 */
public final class WalletTransactionsCallback implements Callback<WalletTransactionModel> {
    final MyWalletActivity activity;
    final boolean isRefresh;

    public WalletTransactionsCallback(MyWalletActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailure(Call<WalletTransactionModel> call, Throwable t) {
        // A finishing screen or a cancelled call gets no UI update at all, not even a dismissed
        // dialog.
        if (activity.isFinishing() || call.isCanceled()) return;
        if (!isRefresh) activity.dismissProgressDialog();
        MyWalletActivity.getBinding(activity).walletSwipePull.setRefreshing(false);
        // Timeouts get their own dialog. Other errors show their message, or the exception's
        // toString when the message is null.
        if (t instanceof SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(activity);
        } else {
            activity.showAlert(t.getMessage() != null ? t.getMessage() : t.toString());
        }
    }

    @Override
    public void onResponse(Call<WalletTransactionModel> call, Response<WalletTransactionModel> response) {
        WalletFragmentBinding binding = MyWalletActivity.getBinding(activity);
        if (response.code() == 401) {
            activity.refreshAccessToken("wallet_transaction_listing", new MyWalletSwipeRefreshAction(activity, isRefresh));
            return;
        }
        if (response.code() == 200) {
            WalletTransactionModel body = response.body();
            if (body != null && body.getSuccess()) {
                // A missing balance counts as zero. For example, actual 12.5 with no promo shows
                // the symbol followed by 12.5 + 0 formatted to two decimals.
                double actual = body.getActualBalance() != null ? body.getActualBalance() : 0.0;
                double promo = body.getPromoBalance() != null ? body.getPromoBalance() : 0.0;
                binding.balanceAmtTv.setText(activity.getPaymentSymbol() + AppUtils.formatTwoDecimals(actual + promo));
                MyWalletActivity.setTotalPages(activity, body.getMetaData().getTotalPages());
                WalletTransactionAdapter adapter = MyWalletActivity.getAdapter(activity);
                // Rows are cleared before new ones are added, so this load replaces the list
                // instead of appending to it.
                adapter.clearItems();
                if (body.getWalletTransaction().isEmpty()) {
                    VisibilityKt.gone(binding.walletTransRv);
                    VisibilityKt.visible(binding.emptyRecharge);
                    VisibilityKt.visible(binding.noData);
                } else {
                    adapter.addItems(body.getWalletTransaction());
                    VisibilityKt.visible(binding.walletTransRv);
                    VisibilityKt.gone(binding.emptyRecharge);
                    VisibilityKt.gone(binding.noData);
                }
                // With currentPage 0 and totalPages 1, 0 >= 0 marks the last page, so further
                // loads stop. With totalPages 3, the flag stays false until the page reaches 2.
                MyWalletActivity.setLastPage(activity,
                        MyWalletActivity.getCurrentPage(activity) >= MyWalletActivity.getTotalPages(activity) - 1);
            } else {
                VisibilityKt.gone(binding.walletTransRv);
                VisibilityKt.visible(binding.emptyRecharge);
                VisibilityKt.visible(binding.noData);
            }
        } else if (!activity.isFinishing()) {
            try {
                ResponseBody errorBody = response.errorBody();
                activity.showAlert(AndroidHelpers.parseHttpError(response, LogHolder.Companion,
                        String.valueOf(errorBody != null ? errorBody.string() : null), AndroidHelpers.requestUrl(response),
                        response.code()).getMessage());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // This runs after the 200 branch and the error branch, even when the screen is finishing,
        // so the dialog and spinner stop in both cases.
        if (!isRefresh) activity.dismissProgressDialog();
        binding.walletSwipePull.setRefreshing(false);
    }
}
