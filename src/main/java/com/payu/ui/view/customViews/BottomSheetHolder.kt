/*
 * Shows a rounded-corner bottom sheet built from the bank-down layout and returns a holder for it.
 * show creates the sheet and registers the builder as its listener before showing it under the
 * tag. The sheet later passes its inflated view back, so the builder can make the close icon
 * dismiss the sheet.
 */
package com.payu.ui.view.customViews

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.s0
import com.payu.ui.R
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class BottomSheetHolder(val fragmentManager: s0, val tag: String, val sheet: RoundedCornerBottomSheet) {
    class BottomSheetBuilder(val fragmentManager: s0, val tag: String) :
        RoundedCornerBottomSheet.OnBottomSheetListener {
        var closeButton: ImageView? = null

        fun show(): BottomSheetHolder {
            val sheet = RoundedCornerBottomSheet.newInstance(R.layout.bank_down_bottom_sheet)
            sheet.setListener(this)
            sheet.show(fragmentManager, tag)

            return BottomSheetHolder(fragmentManager, tag, sheet)
        }

        override fun handleBottomSheetClose() {}

        /**
         * closeButton is set only here, so it stays null until the sheet has inflated its view.
         */
        override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
            closeButton = view.findViewById(R.id.ivBankDownClose)

            closeButton!!.setOnClickListener { view: View? ->
                onCloseClicked(
                    sheet,
                    view!!
                )
            }
        }

        override fun bottomSheetAttach() {}

        override fun bottomSheetDetach() {}

        companion object {
            @JvmStatic
            fun onCloseClicked(sheet: RoundedCornerBottomSheet, view: View) {
                sheet.dismiss()
            }
        }
    }
}
