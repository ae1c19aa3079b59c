// Stand-in for the Sendbird Chat SDK's connection-handler broadcaster (obfuscated name f; not
// served; the repo's ListenerRegistry is its networked-core version and stays out): the connection
// handlers by id, in the order they were added. SendbirdChatMain tells them about connects,
// reconnects and disconnects.
package com.sendbird.android.internal

import com.sendbird.android.handler.ConnectionHandler

class f : PendingResultStore {
    private val handlers = LinkedHashMap<String, ConnectionHandler>()

    override fun put(isInternal: Boolean, id: String, handler: Any?) {
        synchronized(handlers) { handlers[id] = handler as ConnectionHandler }
    }

    override fun remove(id: String): ConnectionHandler? = synchronized(handlers) { handlers.remove(id) }

    fun clear() {
        synchronized(handlers) { handlers.clear() }
    }

    fun forEach(action: (ConnectionHandler) -> Unit) {
        synchronized(handlers) { handlers.values.toList() }.forEach(action)
    }
}
