// Stand-in for the Sendbird Chat SDK's UserMessageCreateParams (not served): a text message to
// send.
package com.sendbird.android.params

data class UserMessageCreateParams(
    var message: String = "",
    var data: String = "",
    var customType: String = "",
    var parentMessageId: Long = 0L,
)
