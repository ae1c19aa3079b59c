// Stand-in for the Sendbird Chat SDK's SendbirdInvalidArgumentsException (not served): a call made
// with an empty or wrong argument, code 800110.
package com.sendbird.android.exception

class SendbirdInvalidArgumentsException(message: String?) : SendbirdException(message, 800110)
