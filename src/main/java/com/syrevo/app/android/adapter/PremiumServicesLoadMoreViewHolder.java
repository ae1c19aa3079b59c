/*
 * Footer row of the premium services history that shows a loading spinner or an error with a
 * retry. Taps on the retry button or the error layout both reach onClick. It hides the retry state
 * in PremiumServicesAdapter and then asks the adapter's callback for the next page.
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

public final class PremiumServicesLoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final LinearLayout mErrorLayout;
    private final ProgressBar mProgressBar;
    private final ImageButton mRetryBtn;
    private final TextView mErrorTxt;
    final PremiumServicesAdapter historyAdapter;

    public PremiumServicesLoadMoreViewHolder(PremiumServicesAdapter historyAdapter, LoadMoreBinding loadmoreBinding) {
        super(loadmoreBinding.getRootView());
        this.historyAdapter = historyAdapter;
        this.mProgressBar = loadmoreBinding.loadmoreProgress;
        this.mRetryBtn = loadmoreBinding.loadmoreRetry;
        this.mErrorTxt = loadmoreBinding.loadmoreErrortxt;
        this.mErrorLayout = loadmoreBinding.loadmoreErrorlayout;
        // Both views register this holder as their listener, so onClick tells them apart by view
        // id.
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
        if (id == R.id.loadmore_errorlayout || id == R.id.loadmore_retry) {
            // showRetry is called with false and an empty message, which hides the retry state
            // before the load request goes out.
            this.historyAdapter.showRetry(false, "");
            this.historyAdapter.getMCallBack().onLoadRequested();
        }
    }
}
