// Stand-in for the Sendbird Chat SDK's request queue type (obfuscated name d; not served).
// ClientContext has a field of this type that the loopback chat main never sets.
package com.sendbird.android.internal.network

interface d
