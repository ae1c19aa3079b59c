/*
 * Updates MainActivity's waiting-list area from the queue item the user has currently joined. A
 * null item, or one equal to a freshly built QueueItemModel(), counts as no joined queue: the
 * joined-queue card is hidden, and so is the whole list container when the activity's waiting list
 * is known and empty. Otherwise the card gets the astrologer name and order type, a new wait timer
 * runs on its wait-time text, and the container is shown with the order-request buttons anchored
 * above it, the same layout MainActivityWaitingListHandler applies for a non-empty list.
 */
package com.syrevo.app.android.activities

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.utilities.WaitTimerManager

class MainActivityQueueItemHandler(private val activity: MainActivity) : Function1<QueueItemModel?, Unit> {
    override fun invoke(currentJoinedQueue: QueueItemModel?) {
        if (currentJoinedQueue == null || currentJoinedQueue == QueueItemModel()) {
            // A null value casts to null and leaves the container's visibility as it is; only a
            // known empty list hides it.
            val waitingListAdapter = activity.waitingListMutable.value as ArrayList<QueueItemModel>?
            if (waitingListAdapter != null && waitingListAdapter.size == 0) {
                activity.binding.mainActivityLayout.mainActivityVpLayout.waitingList.gone()
                // As in MainActivityWaitingListHandler: no anchor to the hidden list.
                activity.binding.mainActivityLayout.mainActivityVpLayout.clCcBtnLavOrdReq.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                    anchorId = View.NO_ID
                    anchorGravity = Gravity.NO_GRAVITY
                }
            }
            // The card is hidden in every no-queue case, even when pending entries keep the
            // container visible.
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListViewCurrent.root.gone()
        } else {
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListViewCurrent.tvAstroName.text = currentJoinedQueue.astroName
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListViewCurrent.tvOrderType.text = String.format(activity.context.getString(R.string.order_type_queue), currentJoinedQueue.orderType)
            // Any earlier wait timer is cancelled before a new one is started for this item; a
            // null order type is passed as an empty string.
            WaitTimerManager.cancelWaitTimer()
            WaitTimerManager.startWaitTimer(
                activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListViewCurrent.tvWaitTime,
                currentJoinedQueue.orderType ?: "",
                CallTimeoutListener(activity),
                MainActivityClearAppAction(activity)
            )
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListViewCurrent.root.visible()
            // The joined card shows no accept or reject buttons and is tinted with the
            // listing_peach colour.
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListViewCurrent.ivAccept.gone()
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListViewCurrent.ivReject.gone()
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListViewCurrent.waitingQueueItemCl.setBackgroundColor(ContextCompat.getColor(activity, R.color.listing_peach))
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingList.visible()
            // Anchoring clCcBtnLavOrdReq to the list's top-end corner, with a 52sdp bottom margin
            // on the list, places the buttons just above the shown container.
            activity.binding.mainActivityLayout.mainActivityVpLayout.clCcBtnLavOrdReq.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                anchorId = R.id.waiting_list
                anchorGravity = Gravity.TOP or Gravity.END
            }
            (activity.binding.mainActivityLayout.mainActivityVpLayout.waitingList.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                activity.resources.getDimensionPixelSize(R.dimen._52sdp)
            // The toggle label is set to "View Less" before showWaitingList opens the list.
            activity.binding.mainActivityLayout.mainActivityVpLayout.waitingListViewLessTv.text = "View Less"
            activity.showWaitingList()
        }
    }
}
