// Stand-in for the Sendbird Chat SDK's UserSerializer (not served): User's companion makes one.
// The loopback chat main never stores users on the device, so it has no members.
package com.sendbird.android.user

class UserSerializer
