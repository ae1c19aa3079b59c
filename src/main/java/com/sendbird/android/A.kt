package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.j
import com.syrevo.app.android.chat.activity.ChatErrorHandler

// 오류를 SendbirdException으로 감싸 핸들러에 전달한다.
class A(private val e: Throwable) : (j) -> Unit {
    override operator fun invoke(h: j) {
        // Code 800700 wraps e; a handler that is not ChatErrorHandler makes the cast throw.
        val sbe = SendbirdException(800700, e)
        (h as ChatErrorHandler).a(sbe)
    }
}
