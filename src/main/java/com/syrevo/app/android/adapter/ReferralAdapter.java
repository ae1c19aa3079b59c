/*
 * Lists referred users, one row each, with a masked mobile number and two icons that mark whether
 * sign-up and deposit are done. onCreateViewHolder looks up the four child views of the row
 * layout, fails with the first missing one named, and wraps them in a binding held by a
 * ReferralViewHolder. onBindViewHolder reads the Referral at that position and sets the text and
 * both icons.
 */
package com.syrevo.app.android.adapter;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.DepositSignUpBinding;
import com.syrevo.app.android.model.ReferralUsersHistoryData;

import java.util.List;

public final class ReferralAdapter extends RecyclerView.Adapter {
    /**
     * May be null, which getItemCount treats as empty; in that case onBindViewHolder is never
     * called, so it can read the list without a check.
     */
    private final List<ReferralUsersHistoryData.Referral> userList;

    public ReferralAdapter(List<ReferralUsersHistoryData.Referral> list) {
        this.userList = list;
    }

    @Override
    public int getItemCount() {
        List<ReferralUsersHistoryData.Referral> list = this.userList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReferralUsersHistoryData.Referral referral = this.userList.get(position);
        DepositSignUpBinding binding = ((ReferralViewHolder) viewHolder).getBinding();
        // INVISIBLE still keeps the icon's space, so rows stay aligned whether or not a step is
        // done.
        int depositVisibility = View.INVISIBLE;
        // Both icons are set on every bind, the hidden case included, because a recycled row may
        // still show an icon from the entry it held before.
        binding.signUpIv.setVisibility(referral.getSignupDone() ? View.VISIBLE : View.INVISIBLE);
        if (referral.getDepositDone()) {
            depositVisibility = View.VISIBLE;
        }
        binding.depositIv.setVisibility(depositVisibility);
        // The number is shown exactly as getMaskedMobile returns it; no masking is done here.
        binding.userReferNumber.setText(referral.getMaskedMobile());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.referandearnlistlayout, viewGroup, false);
        // id of the child view that is checked next, reported if it is missing
        int missingId = R.id.deposit_iv;
        ImageView depositIv = (ImageView) ViewBindings.findChildViewById(view, R.id.deposit_iv);
        if (depositIv != null) {
            missingId = R.id.lll;
            LinearLayout lll = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lll);
            if (lll != null) {
                missingId = R.id.signUp_iv;
                ImageView signUpIv = (ImageView) ViewBindings.findChildViewById(view, R.id.signUp_iv);
                if (signUpIv != null) {
                    missingId = R.id.user_refer_number;
                    TextView userReferNumber = (TextView) ViewBindings.findChildViewById(view, R.id.user_refer_number);
                    if (userReferNumber != null) {
                        // The root must be a RelativeLayout for this cast. Views were checked in
                        // the order deposit_iv, lll, signUp_iv, user_refer_number.
                        DepositSignUpBinding binding = new DepositSignUpBinding((RelativeLayout) view, depositIv, lll, signUpIv, userReferNumber);
                        return new ReferralViewHolder(this, binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
