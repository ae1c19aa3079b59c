/*
 * Passes a successful UserWalletBalance result to handleWalletBalance and any other ApiBase to
 * handleApiError. An exception, such as data that is not a UserWalletBalance, is logged. If the
 * activity is not already exiting, the handler marks it so, shows a toast and finishes it.
 */
package com.syrevo.app.android.liveDarshan

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.UserWalletBalance
import com.syrevo.app.android.network.ApiSuccess
import com.syrevo.app.android.utilities.LogHolder

class WalletBalanceHandler(private val activity: LiveDarshanActivity) : (com.syrevo.app.android.network.ApiBase) -> Unit {

    override fun invoke(value: com.syrevo.app.android.network.ApiBase) {
        try{
            if(value is ApiSuccess<*>){
                val result=value.data as UserWalletBalance
                activity.handleWalletBalance(result)
            }else{
                activity.handleApiError(value)
            }
        }catch (e: Exception) {
            AndroidHelpers.logConcatenated("LiveDarshanActivity ->>> ",e.message,LogHolder.Companion)
            if(!activity.getIsAlreadyExit()){
                activity.setAlreadyExit()
                activity.showToast("Something went wrong, Please try again after sometime",false)
                activity.finish()
            }
        }
    }
}
