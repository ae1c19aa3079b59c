/*
 * Acts on a transaction result. A LiveTransactionDetails with success set refreshes user data
 * through fetchUserData, and one without it shows its message. A non-success ApiBase goes to
 * handleApiError. An exception is logged, and only the first one shows a toast and finishes the
 * activity.
 */
package com.syrevo.app.android.liveDarshan

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.LiveTransactionDetails
import com.syrevo.app.android.network.ApiSuccess
import com.syrevo.app.android.utilities.LogHolder

class TransactionResultHandler(private val activity: LiveDarshanActivity) : (com.syrevo.app.android.network.ApiBase) -> Unit {

    override fun invoke(value: com.syrevo.app.android.network.ApiBase) {
        try{
            if(value is ApiSuccess<*>){
                val result=value.data as LiveTransactionDetails
                if(result.success){
                    activity.fetchUserData()
                }else{
                    activity.showLongToast(result.message)
                }
            }else{
                activity.handleApiError(value)
            }
        }catch (e: Exception) {
            AndroidHelpers.logConcatenated("LiveDarshanActivity ->>> ",e.message,LogHolder.Companion)
            // The flag is shared with the other handlers, so a later failure in any of them does
            // not toast or finish again.
            if(!activity.getIsAlreadyExit()){
                activity.setAlreadyExit()
                activity.showToast("Something went wrong, Please try again after sometime",false)
                activity.finish()
            }
        }
    }
}
