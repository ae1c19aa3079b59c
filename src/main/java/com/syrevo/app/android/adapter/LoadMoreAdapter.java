package com.syrevo.app.android.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syrevo.app.android.databinding.LoadMoreBinding;

/**
 * Paging footer adapter. It passes the same retry action to every footer holder it creates.
 */
public final class LoadMoreAdapter extends androidx.paging.t0 {

   private final kotlin.jvm.functions.a retry;

    public LoadMoreAdapter(kotlin.jvm.functions.a retry) {
        this.retry = retry;
    }

    @Override
    public final LoadStateViewHolder a(ViewGroup parent) {

        LoadMoreBinding binding = LoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new LoadStateViewHolder(this, binding, this.retry);
    }

    public final kotlin.jvm.functions.a getRetry() {
        return this.retry;
    }
}
