/*
 * Holds a ClientContext reference and exposes nothing else.
 */
package com.sendbird.android.internal.user;

import com.sendbird.android.internal.main.ClientContext;

public final class UserContextHolder {
    private final ClientContext context;
    public UserContextHolder(ClientContext context) {
        this.context = context;
    }
}
