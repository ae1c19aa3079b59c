/*
 * Footer row for LiveCallOrdersAdapter's list; it holds the progress bar, retry button, error text
 * and error layout from LoadMoreBinding. The adapter reaches the progress bar, error layout and
 * error text through the getters. Taps on the retry button or the error layout come back here and
 * hand control to the adapter, first through its showError with false and then through its
 * callback's onLoadRequested.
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

public final class LiveCallOrdersLoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    final LiveCallOrdersAdapter liveCallOrdersAdapter;
    private final ProgressBar mProgressBar;
    private final ImageButton mRetryBtn;
    private final TextView mErrorTxt;
    private final LinearLayout mErrorLayout;

    public LiveCallOrdersLoadMoreViewHolder(final LiveCallOrdersAdapter liveCallOrdersAdapter, LoadMoreBinding binding) {
        super(binding.getRootView());
        this.liveCallOrdersAdapter = liveCallOrdersAdapter;
    mProgressBar = binding.loadmoreProgress;
    mRetryBtn = binding.loadmoreRetry;
    mErrorTxt = binding.loadmoreErrortxt;
    mErrorLayout = binding.loadmoreErrorlayout;
    mRetryBtn.setOnClickListener(this);
    mErrorLayout.setOnClickListener(this);
    }

    public final ProgressBar getMProgressBar() {
        return mProgressBar;
    }

    public final LinearLayout getMErrorLayout() {
        return mErrorLayout;
    }

    public final TextView getMErrorTxt() {
        return mErrorTxt;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Only the two views registered with this listener pass the check; any other id returns
        // without touching the adapter.
        if (id != R.id.loadmore_errorlayout && id != R.id.loadmore_retry) {
            return;
        }
        liveCallOrdersAdapter.showError("", false);
        liveCallOrdersAdapter.getMCallBack().onLoadRequested();
    }
}
