/*
 * Invokes deductCallAmount on the held VideoCallService, typically as a retry callback.
 */
package com.syrevo.app.android.services

class DeductAmountAction(private val service: VideoCallService) : Function0<Unit> {
    override fun invoke() {
        service.deductCallAmount()
    }
}
