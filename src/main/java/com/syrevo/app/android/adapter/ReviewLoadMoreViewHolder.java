/*
 * Backs the load-more footer of the review list. It exposes the progress bar and error views so
 * the adapter can switch between loading and error, and turns a tap on the retry button or the
 * error area into a new load request.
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

public final class ReviewLoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final ReviewAdapter reviewAdapter;
    private final LinearLayout mErrorLayout;
    private final TextView mErrorTxt;
    private final ImageButton mRetryBtn;
    private final ProgressBar mProgressBar;

    public ReviewLoadMoreViewHolder(ReviewAdapter reviewAdapter, LoadMoreBinding loadMoreBinding) {
        super(loadMoreBinding.getRootView());
        this.reviewAdapter = reviewAdapter;
        this.mProgressBar = loadMoreBinding.loadmoreProgress;
        this.mRetryBtn = loadMoreBinding.loadmoreRetry;
        this.mErrorTxt = loadMoreBinding.loadmoreErrortxt;
        this.mErrorLayout = loadMoreBinding.loadmoreErrorlayout;
        // Both views share this holder as their listener; onClick tells them apart by id.
        this.mRetryBtn.setOnClickListener(this);
        this.mErrorLayout.setOnClickListener(this);
    }

    public final LinearLayout getErrorLayout() {
        return this.mErrorLayout;
    }

    public final TextView getErrorText() {
        return this.mErrorTxt;
    }

    public final ProgressBar getProgressBar() {
        return this.mProgressBar;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.loadmore_errorlayout || view.getId() == R.id.loadmore_retry) {
            // showRetry is called with an empty message and false before the callback's
            // onLoadRequested, so it runs before the load is requested; taps on any other view are
            // ignored.
            this.reviewAdapter.showRetry("", false);
            this.reviewAdapter.getMCallback().onLoadRequested();
        }
    }
}
