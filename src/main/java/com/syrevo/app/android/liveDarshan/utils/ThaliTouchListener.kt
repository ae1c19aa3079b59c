package com.syrevo.app.android.liveDarshan.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets the user move the aarti thali (ivCenterThali) around with a finger: the view follows the
 * touch point, keeping the offset where it was picked up.
 */
class ThaliTouchListener : View.OnTouchListener {
    private var offsetX = 0f
    private var offsetY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                offsetX = view.x - event.rawX
                offsetY = view.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                view.x = event.rawX + offsetX
                view.y = event.rawY + offsetY
            }
        }
        return true
    }
}
