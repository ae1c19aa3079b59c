// Stand-in for the Sendbird Chat SDK's SendbirdException (com.sendbird.sdk:sendbird-chat, not
// served): an error with the server's or the SDK's numeric code.
package com.sendbird.android.exception

open class SendbirdException : Exception {
    val code: Int

    constructor(message: String?, code: Int = 0) : super(message) {
        this.code = code
    }

    constructor(code: Int, cause: Throwable?) : super(cause?.message, cause) {
        this.code = code
    }

    constructor(code: Int, message: String?, cause: Throwable?) : super(message, cause) {
        this.code = code
    }
}
