/*
 * Row holder for the recharge history list: the constructor copies the payment type image, date,
 * recharge amount, credit amount and status views out of a RechargeHistoryItemBinding, and the
 * getters hand them back so the code that fills each row needs no further view lookups.
 */
package com.syrevo.app.android.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.RechargeHistoryItemBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

public final class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    private final CircleImageView ivPaymentType;
    @NotNull
    private final TextView status;
    @NotNull
    private final TextView tvCreditAmt;
    @NotNull
    private final TextView tvDate;
    @NotNull
    private final TextView tvRechargeAmt;

    /**
     * Every field is final and set here from the binding, so each getter returns the same view for
     * the life of the holder.
     */
    public PaymentHistoryViewHolder(@NotNull RechargeHistoryItemBinding binding) {
        super(binding.getRoot());
        this.ivPaymentType = binding.paymentTypeIv;
        this.tvDate = binding.tvDate;
        this.tvRechargeAmt = binding.tvRechargeAmt;
        this.tvCreditAmt = binding.tvCreditAmt;
        this.status = binding.tvStatusData;
    }

    @NotNull
    public final CircleImageView getPaymentTypeIv() {
        return this.ivPaymentType;
    }

    @NotNull
    public final TextView getStatus() {
        return this.status;
    }

    @NotNull
    public final TextView getCreditAmt() {
        return this.tvCreditAmt;
    }

    @NotNull
    public final TextView getDate() {
        return this.tvDate;
    }

    @NotNull
    public final TextView getRechargeAmt() {
        return this.tvRechargeAmt;
    }

}
