/*
 * Binds a low-balance banner row: picks one of three banner drawables from the adapter's
 * per-position recharge type and wires the recharge button to the adapter's recharge-now callback.
 */
package com.syrevo.app.android.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.BalanceLowItemBinding;

public final class RechargeBannerViewHolder extends BaseChatViewHolder {
    private final BalanceLowItemBinding binding;

    public RechargeBannerViewHolder(ChatMessageAdapter chatMessageAdapter, BalanceLowItemBinding binding) {
        super(chatMessageAdapter, binding);
        this.binding = binding;
    }

    /**
     * position indexes getListMinRecharge(); type 3 picks the recharge-three banner, 2 the ending-two
     * banner, null or any other value the ending-soon banner.
     */
    public final void bind(int position) {
        Context context = binding.getRoot().getContext();
        // The element is cast to Integer, so a non-Integer element throws ClassCastException; a
        // null element fails both number checks and falls to the ending-soon banner.
        Integer rechargeMessageType = (Integer)chatMessageAdapter.getListMinRecharge().get(position);
        Drawable drawable;
        if (rechargeMessageType != null && rechargeMessageType == 3) {
            drawable = ContextCompat.getDrawable(context, R.drawable.chat_recharge_three);
        } else {
            // The same index is read a second time; value 2 selects the ending-two drawable.
            Integer bannerType = (Integer)chatMessageAdapter.getListMinRecharge().get(position);
            if (bannerType != null && bannerType == 2) {
                drawable = ContextCompat.getDrawable(context, R.drawable.chat_ending_two);
            } else {
                drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.chat_ending_soon
                );
            }
        }
        // The lambda calls getOnRechargeNowClicked at click time, so the callback current when
        // tapped is invoked, not the one present at bind.
        binding.btnRecharge.setOnClickListener(v -> this.chatMessageAdapter.getOnRechargeNowClicked().invoke());
        binding.ivBanner.setImageDrawable(drawable);
    }
}
