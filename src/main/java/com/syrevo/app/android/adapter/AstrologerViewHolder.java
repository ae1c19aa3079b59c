/*
 * Holds the views of an astrologer row and turns row clicks, long presses and taps on the
 * connect-again text into callbacks that receive the row's adapter position. The adapter fills the
 * row through the three getters.
 */
package com.syrevo.app.android.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.AstroConnectBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function1;

public final class AstrologerViewHolder extends RecyclerView.ViewHolder {
    private final CircleImageView ivAstroImage;
    private final TextView tvAstroName;
    private final TextView tvConnectAgain;


    public AstrologerViewHolder(AstroConnectBinding binding,
                                Function1 onItemClick,
                                Function1 onItemLongClick,
                                Function1 onConnectAgainClick) {
        super(binding.getRoot());
        this.ivAstroImage = binding.ivAstroImage;
        this.tvAstroName = binding.tvAstroName;
        this.tvConnectAgain = binding.tvConnectAgain;

        // The whole row and the connect-again text get separate listeners; a tap on the clickable
        // text is handled by its own listener, so only onConnectAgainClick sees it.
        this.itemView.setOnClickListener(new ItemClickListener(this, onItemClick, 0));
        this.tvConnectAgain.setOnClickListener(new ItemClickListener(this, onConnectAgainClick, 1));
        // The long-press listener consumes the event, so a long press does not also count as a row
        // click.
        this.itemView.setOnLongClickListener(new ItemLongClickListener(this, onItemLongClick));
    }

    public final CircleImageView getIvAstroImage() {
        return ivAstroImage;
    }

    public final TextView getTvAstroName() {
        return tvAstroName;
    }

    public final TextView getTvConnectAgain() {
        return tvConnectAgain;
    }


}
