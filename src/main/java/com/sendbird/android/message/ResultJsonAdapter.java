/*
 * Converts JSON trees to ParamsWrapper objects and back for XorJsonSerializer; passing toJsonTree
 * anything other than a ParamsWrapper fails the cast.
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.XorJsonSerializer;
import com.sendbird.android.shadow.com.google.gson.q;

public final class ResultJsonAdapter extends XorJsonSerializer {

    @Override
    public Object fromJsonTree(q json) {
        return new ParamsWrapper(json);
    }

    @Override
    public q toJsonTree(Object wrapper) {
        return ((ParamsWrapper) wrapper).toJsonTree();
    }
}
