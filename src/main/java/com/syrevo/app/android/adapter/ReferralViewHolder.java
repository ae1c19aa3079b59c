/*
 * Holds the binding of one referral row so ReferralAdapter can set its views on bind, and keeps a
 * reference to the adapter that created it.
 */
package com.syrevo.app.android.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.DepositSignUpBinding;

public final class ReferralViewHolder extends RecyclerView.ViewHolder {
    private final DepositSignUpBinding binding;
    final ReferralAdapter referralAdapter;

    public ReferralViewHolder(ReferralAdapter referralAdapter, DepositSignUpBinding binding) {
        super(binding.getRoot());
        this.referralAdapter = referralAdapter;
        this.binding = binding;
    }

    public final DepositSignUpBinding getBinding() {
        return this.binding;
    }
}
