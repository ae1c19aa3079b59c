/*
 * Footer row for FollowingAdapter's paged list that shows a loading spinner or an error with
 * retry. The adapter toggles the views through the getters, and a retry tap resets the footer and
 * asks the adapter's callback to load again.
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

public final class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    final FollowingAdapter followingAdapter;

    private final ProgressBar mProgressBar;
    private final ImageButton mRetryBtn;
    private final TextView mErrorTxt;
    private final LinearLayout mErrorLayout;

    public LoadMoreViewHolder(FollowingAdapter adapter, LoadMoreBinding binding) {
        super(binding.getRootView());

        this.followingAdapter = adapter;
        this.mProgressBar = binding.loadmoreProgress;
        this.mRetryBtn = binding.loadmoreRetry;
        this.mErrorTxt = binding.loadmoreErrortxt;
        this.mErrorLayout = binding.loadmoreErrorlayout;
        // One listener instance, this holder, serves both the retry button and the error layout.
        this.mRetryBtn.setOnClickListener(this);
        this.mErrorLayout.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the two retry targets are handled; a click on any other view that uses this
        // listener does nothing.
        if (id == R.id.loadmore_errorlayout || id == R.id.loadmore_retry) {
            // showRetry runs before onLoadRequested, so anything the reload sets on the footer is
            // not overwritten by this reset.
            followingAdapter.showRetry("", false);
            followingAdapter.getCallback().onLoadRequested();
        }
    }
}
