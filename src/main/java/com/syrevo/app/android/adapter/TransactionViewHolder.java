/*
 * Holds the views of one premium services history row, read once from the generated binding: name,
 * picture, date, amount spent, status, transaction id and order id. It also keeps a reference to
 * the adapter that created it.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.PremiumServicesHistoryItemBinding;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    final PremiumServicesAdapter historyAdapter;

    private final TextView name;
    private final ImageView ivPic;
    private final TextView orderDate;
    private final TextView amountSpent;
    private final TextView status;
    private final TextView transactionId;
    private final TextView idOrderData;

    public TransactionViewHolder(PremiumServicesAdapter historyAdapter,
                                 PremiumServicesHistoryItemBinding binding) {
        super(binding.getRootView());
        this.historyAdapter = historyAdapter;

        // Field names differ from binding names: idOrderData comes from tvOrderData, status from
        // tvStatusData, transactionId from tvTransactionData and orderDate from tvDate. Check this
        // mapping before renaming layout ids.
        this.amountSpent = binding.tvAmountSpent;
        this.idOrderData = binding.tvOrderData;
        this.name = binding.tvName;
        this.orderDate = binding.tvDate;
        this.ivPic = binding.ivImage;
        this.status = binding.tvStatusData;
        this.transactionId = binding.tvTransactionData;
    }

    public final TextView getAmountSpent() {
        return this.amountSpent;
    }

    public final TextView getIdOrderData() {
        return this.idOrderData;
    }

    public final ImageView getIvPic() {
        return this.ivPic;
    }

    public final TextView getName() {
        return this.name;
    }

    public final TextView getOrderDate() {
        return this.orderDate;
    }

    public final TextView getStatus() {
        return this.status;
    }

    public final TextView getTransactionId() {
        return this.transactionId;
    }

}
