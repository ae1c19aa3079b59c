/*
 * Row holder for the wallet transaction list: it keeps the TransactionItemBinding and copies its
 * title, amount and date text views and the clItem layout into fields, and getters return those
 * four views to whatever binds the row.
 */
package com.syrevo.app.android.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.TransactionItemBinding;

import org.jetbrains.annotations.NotNull;

public final class WalletTransactionViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    private final ConstraintLayout clItem;
    @NotNull
    private final TransactionItemBinding binding;
    @NotNull
    private final TextView tvTransactionAmount;
    @NotNull
    private final TextView tvTransactionDate;
    @NotNull
    private final TextView tvTransactionTitle;



    public WalletTransactionViewHolder(@NotNull TransactionItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.tvTransactionTitle = binding.tvTransactionTitle;
        this.tvTransactionAmount = binding.tvTransactionAmount;
        this.tvTransactionDate = binding.tvTransactionDate;
        // All fields are final and assigned once in this constructor, so each getter returns the
        // same view instance for as long as the holder lives and is never null after construction.
        this.clItem = binding.clItem;
    }

    @NotNull
    public final ConstraintLayout getClItem() {
        return this.clItem;
    }

    @NotNull
    public final TextView getTransactionAmount() {
        return this.tvTransactionAmount;
    }

    @NotNull
    public final TextView getTransactionDate() {
        return this.tvTransactionDate;
    }

    @NotNull
    public final TextView getTransactionTitle() {
        return this.tvTransactionTitle;
    }
}
