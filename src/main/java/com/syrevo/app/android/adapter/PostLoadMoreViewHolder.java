/*
 * Footer row of the post list that shows either a loading spinner or an error with a retry. The
 * retry button and the error layout both send taps here. Either one clears the error in
 * PostAdapter and then asks the adapter's callback to load more posts.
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

public final class PostLoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final PostAdapter postAdapter;
    private final ProgressBar mProgressBar;
    private final LinearLayout mErrorLayout;
    private final ImageButton mRetryBtn;
    private final TextView mErrorTxt;

    public PostLoadMoreViewHolder(PostAdapter postAdapter, LoadMoreBinding loadmoreBinding) {
        super(loadmoreBinding.getRootView());
        this.postAdapter = postAdapter;
        this.mProgressBar = loadmoreBinding.loadmoreProgress;
        this.mRetryBtn = loadmoreBinding.loadmoreRetry;
        this.mErrorTxt = loadmoreBinding.loadmoreErrortxt;
        this.mErrorLayout = loadmoreBinding.loadmoreErrorlayout;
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
    public void onClick(View view) {
        int id = view.getId();
        // Both views share this listener, and the id check limits reloads to taps on those two
        // views.
        if (id == R.id.loadmore_errorlayout || id == R.id.loadmore_retry) {
            // The error is hidden first, so the footer leaves the error state before the new load
            // is requested.
            this.postAdapter.showError("", false);
            this.postAdapter.getMCallback().onLoadRequested();
        }
    }
}
