// Stand-in for the Sendbird Chat SDK's poll manager (obfuscated name a; not served), the type of a
// ClientContext field that the loopback chat main never sets (it has no polls).
package com.sendbird.android.internal.poll

class a
