/*
 * Footer row for RecommendedAstroAdapter that shows either progress or an error with retry. Its
 * views are cached for the adapter to toggle. A tap on the retry button or the error layout resets
 * the footer through the adapter and then asks the adapter's callback for another page.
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

public final class LoadMoreErrorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final RecommendedAstroAdapter recommendedAstroAdapter;
    private final ProgressBar mProgressBar;
    private final ImageButton mRetryBtn;
    private final TextView mErrorTxt;
    private final LinearLayout mErrorLayout;

    public LoadMoreErrorViewHolder(RecommendedAstroAdapter adapter, LoadMoreBinding binding) {
        super(binding.getRootView());

        this.recommendedAstroAdapter = adapter;
        this.mProgressBar = binding.loadmoreProgress;
        this.mRetryBtn = binding.loadmoreRetry;
        this.mErrorTxt = binding.loadmoreErrortxt;
        this.mErrorLayout = binding.loadmoreErrorlayout;
        // The holder is the listener for both targets, so onClick tells them apart only by view
        // id.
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
        if (id == R.id.loadmore_errorlayout || id == R.id.loadmore_retry) {
            // The reset comes first, with an empty message, so any state the load request sets on
            // the footer is not replaced afterwards.
            this.recommendedAstroAdapter.finishPageLoad("", false);
            this.recommendedAstroAdapter.getMCallback().onLoadRequested();
        }
    }
}
