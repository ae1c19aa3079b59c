/*
 * Passes the data field of a successful GiftResponseModel result to handleLiveGifts and sends any
 * other result to handleApiError. An exception, including a failed cast, is logged. Then, only if
 * the already-exit flag is still unset, the handler sets it, shows a toast and finishes the
 * activity.
 */
package com.syrevo.app.android.liveDarshan

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.liveDarshan.models.GiftResponseModel
import com.syrevo.app.android.network.ApiSuccess
import com.syrevo.app.android.utilities.LogHolder

class GiftSentHandler(private val activity: LiveDarshanActivity) : (com.syrevo.app.android.network.ApiBase) -> Unit {

    override fun invoke(value: com.syrevo.app.android.network.ApiBase) {
        try{
            if(value is ApiSuccess<*>){
                val result=value.data as GiftResponseModel
                activity.handleLiveGifts(result.data)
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
