package com.syrevo.app.android.liveDarshan

import android.view.View
import com.getkeepsafe.taptargetview.TapTargetView
import com.getkeepsafe.taptargetview.t
import com.syrevo.app.android.liveDarshan.models.Quadruple
import kotlin.jvm.internal.Ref

class TourTargetCallback(private val index: Ref.IntRef,private val targets:  List<Quadruple<View, String, String,Int>>,
                                 private val activity: LiveDarshanActivity): t() {


    override fun a(view: TapTargetView?) {
        view!!.f(false)
        activity.getBinding()!!.cvFaceView.visibility=View.GONE
    }

    override fun b(view: TapTargetView?) {
        view!!.f(true)
        // The shared IntRef is advanced before showTapTarget, so the next call reads the following
        // entry in targets.
        index.element++ // Move to the next target
        showTapTarget(index, targets,activity)

    }
}
