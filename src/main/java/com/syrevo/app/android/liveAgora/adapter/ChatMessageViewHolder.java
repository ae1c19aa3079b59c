/*
 * Holds the views of one chat message row, taken from its view binding, and forwards taps on the
 * row to a Kotlin callback with the row's adapter position. Taps on the first row are not
 * forwarded. The getters give binding code access to the text, avatar, follower label, report icon
 * and gift layout.
 */
package com.syrevo.app.android.liveAgora.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.MessageItemBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatMessageViewHolder extends RecyclerView.ViewHolder
{
    private TextView messageText;
    private CircleImageView ivUserPic;
    private TextView messageUser;
    private TextView messageTime;
    private TextView tvIsFollower;
    private AppCompatImageView ivReport;
    private RelativeLayout rlGift;

    public ChatMessageViewHolder(MessageItemBinding binding, kotlin.jvm.functions.Function1 onClick)
    {
        super(binding.getRoot());

        messageText = binding.messageText;
        messageUser = binding.messageUser;
        messageTime = binding.messageTime;
        tvIsFollower = binding.tvIsFollower;
        ivReport = binding.ivReport;
        rlGift = binding.rlGift;
        ivUserPic = binding.userImg;
        // The position is read when the row is tapped, not when the holder is built, because a
        // holder is reused for different rows.
        this.itemView.setOnClickListener(view -> {
            // Position 0 and NO_POSITION (-1, a holder no longer bound) are skipped.
            if (getAbsoluteAdapterPosition() > 0) {
                // The int position is boxed to an Integer when passed to the untyped Function1.
                onClick.invoke(getAbsoluteAdapterPosition());
            }
        });
    }

    public final AppCompatImageView getIvReport()
    {
        return this.ivReport;
    }

    public final CircleImageView getIvUserPic()
    {
        return this.ivUserPic;
    }

    public final TextView getMessageText()
    {
        return this.messageText;
    }

    public final TextView getMessageUser()
    {
        return this.messageUser;
    }

    public final RelativeLayout getRlGift()
    {
        return this.rlGift;
    }

    public final TextView getTvIsFollower()
    {
        return this.tvIsFollower;
    }
}
