// Stand-in for the Sendbird Chat SDK's session handler type (obfuscated name k; not served), the
// type of a ClientContext field that the loopback chat main never sets.
package com.sendbird.android.handler

interface k
