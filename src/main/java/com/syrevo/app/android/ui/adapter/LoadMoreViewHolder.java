/*
 * Holds the progress bar and error views of a load-more footer row that belongs to
 * AstrologerAdapter, and exposes them through getters so the adapter can show or hide them. Both
 * the retry button and the error layout send their clicks to this holder's onClick.
 */
package com.syrevo.app.android.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.LoadMoreBinding;

public final class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final AstrologerAdapter astrologerAdapter;
    private final ProgressBar mProgressBar;
    private final ImageButton mRetryBtn;
    private final TextView mErrorTxt;
    private final LinearLayout mErrorLayout;

    public LoadMoreViewHolder(AstrologerAdapter adapter, LoadMoreBinding binding) {
        // The row's root view comes from the binding's getRootView.
        super(binding.getRootView());
        this.astrologerAdapter = adapter;
        this.mProgressBar = binding.loadmoreProgress;
        this.mRetryBtn = binding.loadmoreRetry;
        this.mErrorTxt = binding.loadmoreErrortxt;
        this.mErrorLayout = binding.loadmoreErrorlayout;
        // The same listener is registered on both views, so a tap on either one lands in onClick.
        this.mRetryBtn.setOnClickListener(this);
        this.mErrorLayout.setOnClickListener(this);
    }

    public final ProgressBar getProgressBar() {
        return this.mProgressBar;
    }

    public final TextView getErrorTxt() {
        return this.mErrorTxt;
    }

    public final LinearLayout getErrorLayout() {
        return this.mErrorLayout;
    }

    @Override
    public void onClick(View view) {
        // Retry clicks are received but trigger no action
        view.getId();
    }
}
