package com.syrevo.app.android.utilities

import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.syrevo.app.android.activities.PopUpRedirectHandler
import com.syrevo.app.android.model.DataItem

class SnapSelectionHandler(
    private val snapHelper: PagerSnapHelper,
    private val layoutManager: LinearLayoutManager,
    private val eventHandling: PopUpRedirectHandler,
    private val popUpList: ArrayList<DataItem>,
    private val dialog: Dialog
) : (Int) -> Unit {

    /**
     * Acts only when the view that snapHelper.findSnapView returns is at selectedPosition. A null view gives
     * a null pos, which never matches, so nothing happens.
     */
    override fun invoke(selectedPosition: Int) {
        val centerView = snapHelper.findSnapView(layoutManager)

        val pos = centerView?.let {
            layoutManager.getPosition(it)
        }

        if (pos == selectedPosition) {
            // The item is handled before the dialog closes.
            eventHandling.invoke(popUpList[selectedPosition])
            dialog.dismiss()
        }
    }
}
