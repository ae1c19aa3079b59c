/*
 * Footer row holder used by WalletTransactionAdapter, built the same way as the recharge-history
 * footer: it takes the progress bar, error layout, retry button and error text from a
 * LoadMoreBinding and exposes all but the button through getters. Clicks on the button or the
 * error layout go to onClick, which first calls showRetry with an empty message and false, then
 * calls onLoadRequested on the adapter's callback.
 */
package com.syrevo.app.android.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.LoadMoreBinding;

import org.jetbrains.annotations.NotNull;

public final class LoadMoreErrorHolderAlt extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ProgressBar mProgressBar;
    private final LinearLayout mErrorLayout;
    private final ImageButton mRetryBtn;
    private final TextView mErrorTxt;
    final WalletTransactionAdapter walletTransactionAdapter;

    public LoadMoreErrorHolderAlt(WalletTransactionAdapter walletTransactionAdapter,
                                  @NotNull  LoadMoreBinding binding) {
        super(binding.getRoot());

        this.walletTransactionAdapter = walletTransactionAdapter;
        this.mProgressBar = binding.loadmoreProgress;
        this.mRetryBtn = binding.loadmoreRetry;
        this.mErrorTxt = binding.loadmoreErrortxt;
        this.mErrorLayout = binding.loadmoreErrorlayout;
        this.mRetryBtn.setOnClickListener(this);
        // Both listeners point at this holder, so the error row as a whole acts as a retry target.
        this.mErrorLayout.setOnClickListener(this);

    }

    @NotNull
    public final LinearLayout getErrorLayout() {
        return this.mErrorLayout;
    }

    @NotNull
    public final TextView getErrorTxt() {
        return this.mErrorTxt;
    }

    @NotNull
    public final ProgressBar getProgressBar() {
        return this.mProgressBar;
    }

    @Override
    public final void onClick(@NotNull View view) {
        int id = view.getId();
        // Ids other than the two loadmore views are ignored.
        if (id != R.id.loadmore_errorlayout && id != R.id.loadmore_retry) {
            return;
        }
        walletTransactionAdapter.showRetry("", false);
        walletTransactionAdapter.getMCallback().onLoadRequested();
    }

}
