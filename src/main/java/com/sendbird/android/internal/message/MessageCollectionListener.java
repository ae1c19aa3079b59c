/*
 * Receiver that is handed collections of messages to add and is told to clear or flush.
 */
package com.sendbird.android.internal.message;

import java.util.Collection;

public interface MessageCollectionListener {
    void addAll(Collection messages);
    void clear();
    void flush();
}
