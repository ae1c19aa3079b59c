package com.syrevo.app.android.adapter;

import android.view.View;

import androidx.paging.LoadState;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.LoadMoreBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Footer row for paging state. It shows a progress view while loading and an error area with retry
 * otherwise.
 */
public final class LoadStateViewHolder extends RecyclerView.ViewHolder {

   private final LoadMoreBinding binding;
    final LoadMoreAdapter loadStateAdapter;

    public LoadStateViewHolder(LoadMoreAdapter adapter, LoadMoreBinding binding, Function0<Unit> retry) {
        super(binding.getRootView());
        this.loadStateAdapter = adapter;
        this.binding = binding;
        // The retry listener is attached once per holder, not on every bind.
        binding.loadmoreErrorlayout.setOnClickListener(view -> retry.invoke());
    }

    public final void bindLoadState(LoadState loadState) {
        // The error text is set only for Error states. Any other state keeps the text the view
        // already had.
        if (loadState instanceof LoadState.Error) {
            this.binding.loadmoreErrortxt.setText("No internet connection");
        }
        View loadmoreProgress = this.binding.loadmoreProgress;
        boolean isLoading = loadState instanceof LoadState.Loading;
        // The progress view and the error views are never shown together.
        loadmoreProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        this.binding.loadmoreErrorlayout.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
        this.binding.loadmoreErrortxt.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
    }

}
