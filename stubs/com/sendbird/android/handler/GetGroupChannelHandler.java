// Stand-in for the Sendbird Chat SDK's GroupChannelCallbackHandler (not served): the channel asked
// for, or the error.
package com.sendbird.android.handler;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;

public interface GetGroupChannelHandler {
    void onResult(GroupChannel channel, SendbirdException e);
}
