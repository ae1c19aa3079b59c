/*
 * One click listener class for three unrelated screens: the meaning of owner, payload and extra
 * depends on kind, and onClick casts them accordingly. Kind 0 handles a payment option tap in
 * OptionsFragment, while kind 1 and any other kind play received or sent audio in a chat adapter.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.syrevo.app.android.chat.adapter.ChatMessageAdapter;
import com.syrevo.app.android.chat.adapter.OtherAudioViewHolder;
import com.syrevo.app.android.chat.adapter.SentAudioViewHolder;

/**
 * Click listener shared by several screens; {@code kind} selects the click handler.
 */
public final class PaymentOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    /**
     * Passed to every handler; only kind 0 also gets the clicked view.
     */
    public final int position;

    /**
     * Position comes first here but is the last argument passed to each audio handler and the one
     * before the view for kind 0.
     */
    public PaymentOptionClickListener(int position, int kind, Object owner, Object payload, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PaymentOptionHandler.handleOptionClick((OptionsFragment) owner, (PaymentOption) payload, (PaymentMode) extra, position, view);
                return;
            case 1:
                OtherAudioViewHolder.playOtherAudio((ChatMessageAdapter) owner, (com.sendbird.android.message.j) payload, (OtherAudioViewHolder) extra, position);
                return;
            default:
                SentAudioViewHolder.playSentAudio((ChatMessageAdapter) owner, (com.sendbird.android.message.j) payload, (SentAudioViewHolder) extra, position);
        }
    }
}
