// Stand-in for the Sendbird SDK v3's SendBirdException (com.sendbird.sdk:sendbird-android-sdk, not
// served): an error with the server's or the SDK's numeric code.
package com.sendbird.android

class SendBirdException(message: String?, val code: Int) : Exception(message)
