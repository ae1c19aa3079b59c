// Stand-in for the Sendbird Chat SDK's connection settings (obfuscated name b; not served).
// ClientContext creates one; the loopback chat service has no WebSocket to tune, so it holds
// nothing.
package com.sendbird.android.internal.network.connection

class b
