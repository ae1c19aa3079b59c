/*
 * Holds the views of one chat-history row and reports a tap on the row as the row's adapter
 * position. The constructor copies each needed view out of the generated binding once, so binding
 * code can reach them through the getters without looking them up again. It puts one click
 * listener on the whole item view. That listener goes through onChatAgainClick, which passes the
 * position to the callback given at construction only while the holder still has a valid position.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.PanditOrderItemBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import kotlin.jvm.functions.Function1;

public final class ChatHistoryViewHolder extends RecyclerView.ViewHolder {
    private final TextView astroName;
    private final TextView orderDate;
    private final CircleImageView astroPic;
    private final ConstraintLayout orderButton;
    private final TextView orderType;
    private final ImageView orderIcon;
    /**
     * Called with the row's absolute adapter position, boxed as an Integer; the value it returns
     * is ignored.
     */
    private final Function1 chatAgainClick;
    private final PanditOrderItemBinding itemBinding;

    public ChatHistoryViewHolder(PanditOrderItemBinding binding, Function1 chatAgainClick) {
        super(binding.getRoot());
        itemBinding = binding;
        this.chatAgainClick = chatAgainClick;
        TextView textView = binding.tvPanditName;
        astroName = textView;
        TextView textView2 = binding.tvDate;
        orderDate = textView2;
        CircleImageView circleImageView = binding.ivPanditImage;
        astroPic = circleImageView;
        ConstraintLayout constraintLayout = binding.orderBtn;
        orderButton = constraintLayout;
        TextView textView3 = binding.tvOrderType;
        orderType = textView3;
        ImageView view = binding.ivOrderType;
        orderIcon = view;
        itemView.setOnClickListener(v -> onChatAgainClick(this));
    }

    public static void onChatAgainClick(ChatHistoryViewHolder viewHolder) {
        // getAbsoluteAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is not
        // tied to a position, for example during a removal animation; this check drops such taps
        // so the callback never receives -1.
        if (viewHolder.getAbsoluteAdapterPosition() >= 0) {
            viewHolder.chatAgainClick.invoke(viewHolder.getAbsoluteAdapterPosition());
        }
    }

    public final TextView getAstroName() {
        return this.astroName;
    }

    public final CircleImageView getAstroPic() {
        return this.astroPic;
    }

    public final ConstraintLayout getOrderButton() {
        return this.orderButton;
    }

    public final TextView getOrderDate() {
        return this.orderDate;
    }

    public final ImageView getOrderIcon() {
        return this.orderIcon;
    }

    public final TextView getOrderType() {
        return this.orderType;
    }
}
