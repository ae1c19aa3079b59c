/*
 * Runs ChatEndService.deductChat on the given service when invoked, as a retry action.
 */
package com.syrevo.app.android.services

class ChatEndDeductRetryAction(private val service: ChatEndService) : Function0<Unit> {
    override fun invoke() {
        ChatEndService.deductChat(service)
    }
}
