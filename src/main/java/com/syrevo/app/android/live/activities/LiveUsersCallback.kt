/*
 * Handles the Retrofit reply for the live users list. The activity's progress dialog is stopped
 * first. On a success flag of "true" with at least one user, the list is stored on NewLiveActivity
 * and shown in a bottom sheet at half the screen height. Any other flag shows the server message
 * in a toast. The sheet's behavior is kept in the activity's behavior field, which the sheet
 * callback reads back.
 */
package com.syrevo.app.android.live.activities

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syrevo.app.android.R
import com.syrevo.app.android.live.adapter.UsersListAdapter
import com.syrevo.app.android.liveAgora.pojo.LiveUsersResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveUsersCallback(val activity: NewLiveActivity) : Callback<LiveUsersResponse> {
    override fun onResponse(call: Call<LiveUsersResponse>, response2: Response<LiveUsersResponse>) {
        // All UI work is skipped once the activity is finishing, including stopping the progress
        // dialog, so no dialog is attached to a closing window.
        if (!activity.isFinishing) {
            activity.stopProgressDialog()
            // A null body is ignored, so the progress dialog is stopped and nothing else is shown.
            response2.body()?.let { response ->
                if (response.success == "true") {
                    // A successful reply with an empty list shows nothing and gives no message.
                    if (response.usersData.size>0) {
                        activity.usersDataList = response.usersData
                        val dialog = BottomSheetDialog(activity)
                        dialog.setContentView(R.layout.dialog_live_gift_users)
                        val dm = DisplayMetrics()
                        activity.windowManager?.defaultDisplay?.getMetrics(dm)
                        val layout: FrameLayout = dialog.findViewById(R.id.design_bottom_sheet)!!
                        activity.behavior = BottomSheetBehavior.from(layout)
                        // The peek height is half the screen height from the display metrics; for
                        // example, a 1920 px tall display gives 960 px.
                        activity.behavior!!.peekHeight = dm.heightPixels / 2
                        activity.behavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        // Matching the parent height lets the sheet extend to full screen instead
                        // of only wrapping the list.
                        layout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        activity.behavior!!.setBottomSheetCallback(object :
                            BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    // Any drag forces the sheet to collapsed, so the user cannot
                                    // pull it to another height.
                                    BottomSheetBehavior.STATE_DRAGGING -> activity.behavior!!.state =
                                        BottomSheetBehavior.STATE_COLLAPSED
                                    else -> {}
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        })


                        activity.behavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED

                        val rvUsersList: RecyclerView = dialog.findViewById(R.id.rvUsersList)!!
                        // The adapter receives the list just stored on the activity, so both hold
                        // the same users data.
                        val adapter = UsersListAdapter(activity, activity.usersDataList)
                        rvUsersList.adapter = adapter
                        dialog.setCancelable(true)
                        dialog.show()
                    }
                } else {
                    Toast.makeText(activity, response.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onFailure(call: Call<LiveUsersResponse>, t: Throwable) {
        // On a network failure only the progress dialog is stopped and no error is shown. Unlike
        // onResponse, this runs even while the activity is finishing.
        activity.stopProgressDialog()
    }

}
