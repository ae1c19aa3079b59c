// Stand-in for the Sendbird Chat SDK's ConnectHandler (not served): the result of a connect.
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.user.User;

public interface ConnectHandler {
    void onConnected(User user, SendbirdException e);
}
