/*
 * Handles the result of a Bhagwan images request. A non-empty list goes to handleGodsList, an
 * empty one only shows a toast, and a non-success result goes to handleApiError. Any exception is
 * logged and closes the activity, but only if no handler has already started the exit.
 */
package com.syrevo.app.android.liveDarshan

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.liveDarshan.models.LiveDarshanResponseModel
import com.syrevo.app.android.network.ApiSuccess
import com.syrevo.app.android.utilities.LogHolder

 class BhagwanImagesHandler(private val activity: LiveDarshanActivity) : (com.syrevo.app.android.network.ApiBase) -> Unit {
    override fun invoke(value: com.syrevo.app.android.network.ApiBase) {
           try{

               if(value is ApiSuccess<*>){
                   if((value.data as List<*>).isEmpty()){
                       activity.showLongToast("No images found")
                   }else{
                       // The element type is not checked at runtime, so a wrong item type fails
                       // only where items are read.
                       activity.handleGodsList(value.data as List<LiveDarshanResponseModel>)
                   }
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
