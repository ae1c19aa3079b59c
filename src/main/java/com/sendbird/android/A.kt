package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler

// 오류를 SendbirdException으로 감싸 핸들러에 전달한다.
class A(private val e: Throwable) : (InitResultHandler) -> Unit {
    override operator fun invoke(h: InitResultHandler) {
        // Code 800700 wraps e.
        val sbe = SendbirdException(800700, e)
        h.onInitFailed(sbe)
    }
}
