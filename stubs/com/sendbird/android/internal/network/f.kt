// Stand-in for the Sendbird Chat SDK's session-key preferences (obfuscated name f; not served).
// ClientContext creates one; the loopback chat service issues no session keys, so it keeps nothing.
package com.sendbird.android.internal.network

import android.content.Context

@Suppress("UNUSED_PARAMETER")
class f(context: Context)
