// Stand-in for the Sendbird Chat SDK's session-key preferences (obfuscated name f; not served).
// ClientContext creates one; the loopback chat service issues no session keys, so it only keeps
// the context it was made with.
package com.sendbird.android.internal.network

import android.content.Context

class f(val context: Context)
