/*
 * Converts JSON trees to PayloadWrapper and back for XorJsonSerializer, wrapping the tree on read
 * and asking the wrapper for its tree on write.
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.XorJsonSerializer;
import com.sendbird.android.shadow.com.google.gson.q;

public final class PayloadJsonAdapter extends XorJsonSerializer {

    @Override
    public Object fromJsonTree(q json) {
        return new PayloadWrapper(json);
    }

    @Override
    public q toJsonTree(Object wrapper) {
        return ((PayloadWrapper) wrapper).toJsonTree();
    }
}
