/*
 * Relays a media player's completion to the chat screen. The message, its list position, its icon
 * view and its media address are fixed at construction, and onCompletion passes all five, with the
 * activity, unchanged to NewChatBaseActivity.onPlaybackCompleted.
 */
package com.syrevo.app.android.chat.activity;

import android.media.MediaPlayer;
import android.widget.ImageView;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final NewChatActivity activity;
    public final com.sendbird.android.message.j message;
    public final int position;
    public final ImageView imageView;
    public final String mediaUrl;

    public AudioCompletionListener(
            NewChatActivity activity,
            com.sendbird.android.message.j message,
            int position,
            ImageView imageView,
            String mediaUrl
    ) {
        this.activity = activity;
        this.message = message;
        this.position = position;
        this.imageView = imageView;
        this.mediaUrl = mediaUrl;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The player argument is not used, because everything the handler needs was captured when
        // it was built.
        NewChatBaseActivity.onPlaybackCompleted(
                this.activity,
                this.message,
                this.position,
                this.imageView,
                this.mediaUrl
        );
    }
}
