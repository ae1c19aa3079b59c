// Stand-in for the Sendbird Chat SDK's internal log level (obfuscated name g; not served): the
// public LogLevel steps plus DEV, the most verbose, which SendbirdChat.init leaves in place.
package com.sendbird.android.internal.log

enum class g(val order: Int) {
    DEV(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Int.MAX_VALUE),
}
