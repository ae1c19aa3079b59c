/*
 * Supplies the footer row that Paging shows for load states, using a LoadStateViewHolder that
 * switches between a progress view and an error message that can be tapped to retry. The retry
 * function given to the constructor is handed to every holder it creates.
 */
package com.syrevo.app.android.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import com.syrevo.app.android.databinding.LoadMoreBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreAdapter extends LoadStateAdapter<LoadStateViewHolder> {

   private final Function0<Unit> retry;

    public LoadMoreAdapter(Function0<Unit> retry) {
        this.retry = retry;
    }

    @Override
    public final LoadStateViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {

        LoadMoreBinding binding = LoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new LoadStateViewHolder(this, binding, this.retry);
    }

    @Override
    public final void onBindViewHolder(LoadStateViewHolder holder, LoadState loadState) {
        // Called with the current LoadState, and the holder decides which views are visible.
        holder.bindLoadState(loadState);
    }

    public final Function0<Unit> getRetry() {
        return this.retry;
    }
}
