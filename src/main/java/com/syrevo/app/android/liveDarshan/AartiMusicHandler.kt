/*
 * Handles the result of an aarti music request. A non-empty list fills the activity's music bottom
 * sheet. An empty list, a non-success result or any exception shows a long toast and dismisses
 * that sheet instead, so the sheet never stays open without music.
 */
package com.syrevo.app.android.liveDarshan

import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.network.ApiSuccess
import com.syrevo.app.android.utilities.LogHolder

 class AartiMusicHandler(private val activity: LiveDarshanActivity) : (com.syrevo.app.android.network.ApiBase) -> Unit {
     override fun invoke(value: com.syrevo.app.android.network.ApiBase) {
            try{
                if(value is ApiSuccess<*>){
                    // The cast throws if data is not an ArrayList, and the catch below turns that
                    // into the error message and a dismissal.
                    if((value.data as ArrayList<*>).isEmpty()){
                        activity.showLongToast("Music list not found")
                        activity.getBottomSheetMusic()?.dismiss()
                    }else{
                        activity.getBottomSheetMusic()?.setMusicList(value.data as ArrayList<*>)
                    }

                }else{
                    activity.showLongToast("Something went wrong, Please try again after sometime")
                    activity.getBottomSheetMusic()?.dismiss()
                }
            }catch (e: Exception) {
                AndroidHelpers.logConcatenated("LiveDarshanActivity ->>> ",e.message,LogHolder.Companion)
                activity.showLongToast(e.message.toString())
                activity.getBottomSheetMusic()?.dismiss()
            }
        }
}
