/*
 * Bridges XorJsonSerializer to ActionWrapper: ActionWrapperCompanion parses each tree, and each
 * wrapper writes its own.
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.XorJsonSerializer;
import com.sendbird.android.shadow.com.google.gson.q;

public final class ActionJsonAdapter extends XorJsonSerializer {

    @Override
    public Object fromJsonTree(q json) {
        return ActionWrapperCompanion.parse(json);
    }

    @Override
    public q toJsonTree(Object wrapper) {
        // The wrapper's tree goes through r() before it is returned.
        return ((ActionWrapper) wrapper).toJsonTree().r();
    }
}
