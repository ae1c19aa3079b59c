/*
 * Converts JSON trees to MessageRecord through MessageRecordCompanion.fromJson, and back through
 * the record's own toJsonTree, for XorJsonSerializer.
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.XorJsonSerializer;
import com.sendbird.android.shadow.com.google.gson.q;

public final class TreeTypeJsonAdapter extends XorJsonSerializer {

    @Override
    public Object fromJsonTree(q json) {
        return MessageRecordCompanion.fromJson(json);
    }

    @Override
    public q toJsonTree(Object data) {
        MessageRecord record = (MessageRecord)data;
        return record.toJsonTree();
    }
}
