/*
 * Handles the reply for one more page of MyWalletActivity's transaction list. It reads and writes
 * that activity's paging state (the loading flag, total pages and last page) through its static
 * accessors and changes the shared adapter. On a 401 it hands MyWalletPageRetryAction to the token
 * refresh, so loadNextPage runs again afterwards.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.adapter.WalletTransactionAdapter;
import com.syrevo.app.android.model.WalletTransactionModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The next page of wallet transactions: the loading footer goes, the rows are appended. A failed
 * page turns the footer into a retry row.
 */
public final class NextPageCallback implements Callback<WalletTransactionModel> {
    final MyWalletActivity activity;

    public NextPageCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<WalletTransactionModel> call, Throwable t) {
        // A cancelled call or a finishing activity changes nothing, and the loading footer stays
        // as it was.
        if (activity.isFinishing() || call.isCanceled()) return;
        MyWalletActivity.getAdapter(activity).showRetry(String.valueOf(t.getMessage()), true);
    }

    @Override
    public void onResponse(Call<WalletTransactionModel> call, Response<WalletTransactionModel> response) {
        if (response.code() == 401) {
            activity.refreshAccessToken("wallet_transaction_listing", new MyWalletPageRetryAction(activity));
            return;
        }
        WalletTransactionAdapter adapter = MyWalletActivity.getAdapter(activity);
        WalletTransactionModel body = response.body();
        // Error replies leave the loading flag untouched. Only a successful page calls
        // setLoading(false).
        if (response.code() != 200 || body == null || !body.getSuccess()) {
            adapter.showRetry(response.message(), true);
            return;
        }
        adapter.removeLoadingFooter();
        MyWalletActivity.setLoading(activity, false);
        adapter.addItems(body.getWalletTransaction());
        MyWalletActivity.setTotalPages(activity, body.getMetaData().getTotalPages());
        // Pages are zero-based. With currentPage 4 and totalPages 5, 4 >= 4 marks the last page.
        // The >= also counts any page past the total as the last one.
        MyWalletActivity.setLastPage(activity,
                MyWalletActivity.getCurrentPage(activity) >= MyWalletActivity.getTotalPages(activity) - 1);
    }
}
