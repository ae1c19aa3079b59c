// Stand-in for the Sendbird Chat SDK's AppInfo (not served), the type of a ClientContext field
// that the loopback chat main never sets.
package com.sendbird.android

class AppInfo
