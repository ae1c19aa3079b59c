/*
 * Drives a guided tour of tap targets. A click dismisses the current target, advances the shared
 * index and shows the next one through showTapTarget. A cancel ends the tour and hides cvFaceView.
 */
package com.syrevo.app.android.liveDarshan

import android.view.View
import com.getkeepsafe.taptargetview.TapTargetView
import com.syrevo.app.android.liveDarshan.models.Quadruple
import kotlin.jvm.internal.Ref

class TourTargetCallback(private val index: Ref.IntRef,private val targets:  List<Quadruple<View, String, String,Int>>,
                                 private val activity: LiveDarshanActivity): TapTargetView.Listener() {


    override fun onTargetCancel(view: TapTargetView?) {
        view!!.dismiss(false)
        activity.binding.cvFaceView.visibility=View.GONE
    }

    override fun onTargetClick(view: TapTargetView?) {
        view!!.dismiss(true)
        // The IntRef is shared, so showTapTarget and later callbacks see the advanced value.
        index.element++ // Move to the next target
        LiveDarshanActivity.showTapTarget(index, targets,activity)

    }
}
