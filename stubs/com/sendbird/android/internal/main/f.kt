// Stand-in for the Sendbird Chat SDK's client options (obfuscated name f; not served).
// ClientContext creates one; nothing in the loopback chat main reads an option.
package com.sendbird.android.internal.main

class f
