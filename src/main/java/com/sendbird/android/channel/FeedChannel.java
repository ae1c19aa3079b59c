/*
 * Presents a feed channel as a BaseChannel whose name, cover URL, creation time and JSON come from
 * an inner GroupChannel built from the same contexts and JSON. The superclass is also built from
 * the client context, tracker and channel context, so toString and toSummaryString print both the
 * group's text and the base text.
 */
package com.sendbird.android.channel;

import com.sendbird.android.internal.channel.ChannelContext;
import com.sendbird.android.internal.main.ClientContext;
import com.sendbird.android.internal.message.MessageTracker;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

public final class FeedChannel extends BaseChannel {
    public static final FeedChannelCompanion Companion = new FeedChannelCompanion();
    private final GroupChannel groupChannel;

    public FeedChannel(ClientContext clientContext, ChannelContext channelContext, MessageTracker messageTracker, JsonObject jsonObject) {
        super(clientContext, messageTracker, channelContext);
        // The JSON object is handed only to the inner group, not to the superclass.
        this.groupChannel = new GroupChannel(clientContext, channelContext, messageTracker, jsonObject);
    }

    @Override
    public final String toSummaryString() {
        return "FeedChannel(groupChannel=" + this.groupChannel.toSummaryString() + ") " + super.toSummaryString();
    }

    public final GroupChannel getGroupChannel() {
        return this.groupChannel;
    }

    @Override
    public final String toString() {
        return "FeedChannel(groupChannel=" + this.groupChannel + ") " + super.toString();
    }

    @Override
    public final String getName() {
        return this.groupChannel.getName();
    }

    @Override
    public final String getCoverUrl() {
        return this.groupChannel.getCoverUrl();
    }

    @Override
    public final long getCreatedAt() {
        return this.groupChannel.getCreatedAt();
    }

    @Override
    public final void setCreatedAt(long createdAt) {
        // Updates only the inner group, which getCreatedAt reads back; the superclass setter is
        // not called.
        this.groupChannel.updateCreatedAt(createdAt);
    }

    @Override
    public final void setName(String str) {
        this.groupChannel.updateName(str);
    }

    @Override
    public final void setCoverUrl(String str) {
        this.groupChannel.updateCoverUrl(str);
    }

    @Override
    public final synchronized JsonObject toJson(JsonObject jsonObject) {
        this.groupChannel.toJson(jsonObject);
        // Runs after the group has written its fields so that the channel_type member ends up as
        // "feed", since addProperty replaces an existing member of the same name.
        jsonObject.addProperty("channel_type", ChannelType.FEED.getValue());
        return jsonObject;
    }

    @Override
    public final void toJsonExtended(JsonObject jsonObject) {
        this.groupChannel.toJsonExtended(jsonObject);
    }
}
