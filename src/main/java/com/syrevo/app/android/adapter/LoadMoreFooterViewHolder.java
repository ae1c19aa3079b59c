/*
 * Footer row for AstrologerAdapter's paged list. It exposes its progress bar and error views for
 * the adapter to switch between. On a retry tap, it clears the error through showRetry and then
 * requests the next page from the adapter's callback, which it reaches through a static accessor.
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

public final class LoadMoreFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    final AstrologerAdapter astrologerAdapter;

    private final ProgressBar mProgressBar;
    private final ImageButton mRetryBtn;
    private final TextView mErrorTxt;
    private final LinearLayout mErrorLayout;

    public LoadMoreFooterViewHolder(AstrologerAdapter adapter, LoadMoreBinding binding) {
        super(binding.getRootView());

        this.astrologerAdapter = adapter;
        this.mProgressBar = binding.loadmoreProgress;
        this.mRetryBtn = binding.loadmoreRetry;
        this.mErrorTxt = binding.loadmoreErrortxt;
        this.mErrorLayout = binding.loadmoreErrorlayout;
        // Both the retry button and the whole error layout use this holder as their listener, so
        // tapping the error message area also retries.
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
        // A click from any other view id falls through without a reload.
        if (id == R.id.loadmore_errorlayout || id == R.id.loadmore_retry) {
            // showRetry runs before onLoadRequested, so footer state set by the reload is not
            // overwritten by this reset.
            astrologerAdapter.showRetry("", false);
            AstrologerAdapter.getMCallback(astrologerAdapter).onLoadRequested();
        }
    }
}
