/*
 * Reacts to each new waiting list for MainActivity and keeps the ORDER_IN_QUEUE preference true
 * exactly while the list has entries. A non-empty list goes to the adapter, and the recycler view,
 * its container and the anchored order-request buttons are shown in the same way
 * MainActivityQueueItemHandler shows them. An empty list hides the recycler view, and only when
 * the app's current order is null or equals a new QueueItemModel() does it also hide the
 * container, detach the buttons and call hideWaitingList.
 */
package com.syrevo.app.android.activities

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.model.QueueItemModel

class MainActivityWaitingListHandler(private val activity: MainActivity) : Function1<ArrayList<QueueItemModel>, Unit> {
    override fun invoke(waitingList: ArrayList<QueueItemModel>) {
        if (waitingList.isEmpty()) {
            // An empty list clears the flag and hides the list; its container, which also holds
            // the joined-queue card, is hidden only while no queue is joined.
            activity.sharedPreferenceUtil?.putBoolean("ORDER_IN_QUEUE", false)
            activity.sharedPreferenceUtil?.save()
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListRv.gone()
            // The joined order is read from the app, and equality with a fresh QueueItemModel() is
            // the same no-order test MainActivityQueueItemHandler uses.
            val currentJoinedQueue = activity.app.getCurrentOrder().value
            if (currentJoinedQueue != null && currentJoinedQueue != QueueItemModel()) return
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingList.gone()
            // The buttons leave the hidden list's anchor for their own place in the layout.
            activity.binding.mainActivityLayout.mainActivityVpLayout.clCcBtnLavOrdReq.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                anchorId = View.NO_ID
                anchorGravity = Gravity.NO_GRAVITY
            }
            activity.hideWaitingList()
        } else {
            // With a null sharedPreferenceUtil or waitingListAdapter those steps are skipped
            // silently, and the views below are still updated.
            activity.sharedPreferenceUtil?.putBoolean("ORDER_IN_QUEUE", true)
            activity.sharedPreferenceUtil?.save()
            activity.waitingListAdapter?.submitList(waitingList)
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListRv.visible()
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingList.visible()
            // The top-end anchor plus a 52sdp bottom margin on the list keeps the buttons sitting
            // above the shown list.
            activity.binding.mainActivityLayout.mainActivityVpLayout.clCcBtnLavOrdReq.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                anchorId = R.id.waiting_list
                anchorGravity = Gravity.TOP or Gravity.END
            }
            (activity.binding.mainActivityLayout.mainActivityVpLayout.waitingList.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                activity.resources.getDimensionPixelSize(R.dimen._52sdp)
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListViewLessTv.text = "View Less"
            activity.showWaitingList()
        }
    }
}
