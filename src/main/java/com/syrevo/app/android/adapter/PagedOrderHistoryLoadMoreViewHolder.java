/*
 * Footer row for the paged order history list with a progress bar, error text and retry button. A
 * tap on the retry button or the error area calls showError on the adapter with an empty message
 * and false, then calls onLoadRequested on the adapter's callback, read through the static
 * getCallback accessor. The getters expose the progress bar, error text and error layout to the
 * adapter.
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

public final class PagedOrderHistoryLoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView mErrorTxt;
    private final LinearLayout mErrorLayout;
    private final ProgressBar mProgressBar;
    private final ImageButton mRetryBtn;
    /**
     * Package-private reference to the owning adapter; onClick uses it to reach the callback.
     */
    final PagedOrderHistoryAdapter orderHistoryAdapter;

    public PagedOrderHistoryLoadMoreViewHolder(PagedOrderHistoryAdapter pagedOrderHistoryAdapter, LoadMoreBinding loadMoreBinding) {
        super(loadMoreBinding.getRootView());
        this.orderHistoryAdapter = pagedOrderHistoryAdapter;
        LoadMoreBinding binding = loadMoreBinding;
        this.mProgressBar = binding.loadmoreProgress;
        this.mRetryBtn = binding.loadmoreRetry;
        this.mErrorTxt = binding.loadmoreErrortxt;
        this.mErrorLayout = binding.loadmoreErrorlayout;
        this.mRetryBtn.setOnClickListener(this);   // assign the listener to retry button
        this.mErrorLayout.setOnClickListener(this); // assign the listener to the error layout
    }

    public final LinearLayout getErrorLayout() {
        return this.mErrorLayout;
    }

    public final TextView getErrorTxt() {
        return this.mErrorTxt;
    }

    public final ProgressBar getProgressBar() {
        return this.mProgressBar;
    }

    public final void onClick(View view) {
        int id = view.getId();
        // Only the two views registered above get past this check; every other id returns without
        // a load request.
        if (id != R.id.loadmore_errorlayout && id != R.id.loadmore_retry) {
            return;
        }
        this.orderHistoryAdapter.showError("", false);
        PagedOrderHistoryAdapter.getCallback(this.orderHistoryAdapter).onLoadRequested();
    }
}
