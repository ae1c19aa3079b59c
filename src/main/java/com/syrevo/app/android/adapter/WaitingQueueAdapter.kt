/*
 * Shows queued orders in a RecyclerView, one row per order, and keeps a live realtime-database
 * listener per row so the row's wait time updates as the queue changes. The adapter hands three
 * click callbacks to each ViewHolder. Each bind sets up the buttons, removes the row's earlier
 * listeners, then calls checkSecondWaitTime, whose listener sums the durations of the orders
 * queued ahead of the current user and passes the totals back to bind's lambda. The holder's
 * attach-state listener shares eventListenerList and the listening flag with bind, removing the
 * listeners on detach and adding them again on attach.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemWaitingQueueBinding
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.loadImgNullHandledWaiting
import com.syrevo.app.android.utilities.visible
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The three lambdas are only forwarded to each ViewHolder; which one runs is decided in the reject
 * and accept click handlers in bind.
 */
class WaitingQueueAdapter(
    private val rejectStatusUpdate: (QueueItemModel) -> Unit,
    private val acceptStatusUpdate: (QueueItemModel) -> Unit,
    private val cancelStatusUpdate: (QueueItemModel) -> Unit
) : ListAdapter<QueueItemModel, WaitingQueueAdapter.ViewHolder>(
    QueueDiffUtil()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemWaitingQueueBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // parent.context is later cast to BaseActivity in bind and in the listener, so the
        // RecyclerView must be hosted in a BaseActivity.
        return ViewHolder(
            item = binding,
            rejectStatusUpdate = rejectStatusUpdate,
            acceptStatusUpdate = acceptStatusUpdate,
            cancelStatusUpdate = cancelStatusUpdate,
            context = parent.context
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /** View holder that binds a queue item to its views. */
    class ViewHolder(
        val item: ItemWaitingQueueBinding,
        val rejectStatusUpdate: (QueueItemModel) -> Unit,
        val acceptStatusUpdate: (QueueItemModel) -> Unit,
        val cancelStatusUpdate: (QueueItemModel) -> Unit,
        val context: Context
    ) : RecyclerView.ViewHolder(item.root) {

        /**
         * Both fields hold the most recent reference and listener set up by checkSecondWaitTime;
         * eventListenerList keeps every pair so they can be removed later.
         */
        var astroTableReferenceReference: DatabaseReference? = null
        var valueEventListener: ValueEventListener? = null
        private val waitTime: TextView = item.tvWaitTime

        private val astroImage: CircleImageView = item.ivAstroImage
        private val orderType: TextView = item.tvOrderType
        private val astroName: TextView = item.tvAstroName
        private val acceptImage: ImageView = item.ivAccept
        private val rejectImage: ImageView = item.ivReject

        /**
         * Each pair holds a listener and the database reference it was added to, and is used to
         * remove or re-add that listener.
         */
        var eventListenerList = arrayListOf<Pair<ValueEventListener?, DatabaseReference?>>()

        /**
         * Keeps onViewAttachedToWindow from adding the same listeners a second time while they are
         * still registered.
         */
        private var listening = false

        init {
            item.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (!listening) {
                        for (p in eventListenerList) {
                            // Re-adding through orderByChild("timeStamp") gives the same child
                            // order that checkSecondWaitTime relies on when it counts the orders
                            // ahead.
                            p.first?.let { p.second?.orderByChild("timeStamp")?.addValueEventListener(it) }
                        }
                        listening = true
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    for (p in eventListenerList) {
                        // Removing on detach stops updates to a row that is off screen; listening
                        // is then cleared so the next attach adds the listeners again.
                        p.first?.let { p.second?.removeEventListener(it) }
                    }
                    listening = false
                }
            })
        }

        fun bind(data: QueueItemModel) {

            // Both buttons start hidden on every bind, because a recycled row may still show them
            // from a previous order.
            acceptImage.gone()
            rejectImage.gone()

            //chat related code
            if (data.acceptedByAstrologer != null) {
                // Only when the astrologer has accepted and the user has not yet answered is the
                // order ID saved and both buttons shown.
                if (data.acceptedByAstrologer == true && data.acceptedByUser == null) {

                    // set variable in sharedpreference
                    (context as BaseActivity).sharedPreferenceUtil.setString(
                        "CHAT_REQUEST_DIALOG_ORDER_ID",
                        data.orderId.toString()
                    )
                    (context as BaseActivity).sharedPreferenceUtil.save()

                    acceptImage.visible()
                    rejectImage.visible()

                } else {
                    acceptImage.gone()
                    rejectImage.gone()
                }
            }


            // Calculate and display
            orderType.text =
                String.format(context.getString(R.string.order_type_queue), data.orderType)

            // Listeners from an earlier bind of this recycled holder are removed first, so each
            // holder ends up with only the one listener added below.
            if (eventListenerList.isNotEmpty()){
                for (p in eventListenerList) {
                    val pair = (p.second != null)
                    if (pair) {
                        p.second!!.removeEventListener(p.first!!)
                    }

                }
            }
            eventListenerList.clear()


            // The lambda runs on every data change at the astrologer's queue path, so the wait
            // text keeps updating after bind returns.
            checkSecondWaitTime(data.astroId.toString(), data) {

                // When third is true the user is first in line, so the row shows the
                // waiting-to-accept text instead of minutes.
                if (it.third) {
                    rejectImage.gone()

                    // Set wait time
                    waitTime.text = String.format(
                        context.getString(R.string.wait_time_text_single, "wait to accept the order")
                    )

                    if (data.acceptedByAstrologer != null) {
                        if (data.acceptedByAstrologer == true && data.acceptedByUser == null) {
                            rejectImage.visible()
                        } else {
                            rejectImage.gone()
                        }
                    } else {
                        rejectImage.gone()
                    }

                } else {
                    // If either sum is zero, or both are equal, only one number is shown;
                    // otherwise both appear in the double format.
                    rejectImage.visible()
                    // Set wait time
                    if (it.second == 0) {
                        waitTime.text = String.format(
                            context.getString(R.string.wait_time_text_single), it.first
                        )
                    } else if (it.first== 0) {
                        waitTime.text = String.format(
                            context.getString(R.string.wait_time_text_single), it.second
                        )
                    }  else if (it.first == it.second) {
                        waitTime.text = String.format(
                            context.getString(R.string.wait_time_text_single), it.second
                        )
                    }
                    else {
                        waitTime.text = String.format(
                            context.getString(R.string.wait_time_text_double),
                            it.first,
                            it.second
                        )
                    }
                }

            }

            // Set because checkSecondWaitTime has just added a listener, so a later attach event
            // does not add the stored listeners again.
            listening = true

            // Set rest of the details
            astroName.text = data.astroName
            astroImage.loadImgNullHandledWaiting(data.astroImage, context)

            // Set click listeners
            acceptImage.setOnClickListener {
                acceptStatusUpdate.invoke(data)
            }

            // The same button rejects an order the astrologer has accepted and cancels one that is
            // still pending.
            rejectImage.setOnClickListener {
                if (data.acceptedByAstrologer == true) {
                    rejectStatusUpdate.invoke(data)
                } else {
                    cancelStatusUpdate.invoke(data)
                }
            }
        }

        /**
         * Reports a Triple: the running sum of maxDuration of the orders ahead, the cumulative
         * wait, and whether the current user's order is the first child.
         */
        fun checkSecondWaitTime(
            astrologerID: String, data: QueueItemModel, maxWaitTime: (Triple<Int, Int, Boolean>) -> Unit
        ) {
            var orderItem: QueueItemModel? = null
            var positionSum = 0
            var positionNum = 0
            var isFirstChild = true
            var isFirstPosition = false
            var currentUsersID = ""
            valueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {

                    // The counters are reset on each onDataChange, because the callback fires
                    // again with a full snapshot every time the queue changes.
                    positionSum = 0
                    positionNum = 0
                    isFirstChild = true

                    isFirstPosition = false
                    currentUsersID = "${(context as BaseActivity).sharedPreferenceUtil.getString("user_id","")}"


                    if (snapshot.exists()) {
                        for (orderSnap in snapshot.children) {

                            orderItem = orderSnap.getValue(QueueItemModel::class.java)

                            // This is set before the match test, so it stays true only when the
                            // user's order is the first child.
                            isFirstPosition = isFirstChild

                            if (orderItem?.userId == currentUsersID) {
                                break
                            }

                            // For example, with A (maxDuration 10, waitTime 3) and B (maxDuration
                            // 5) ahead of the user: after A, positionNum is 10 and positionSum is
                            // 13; after B, positionNum is 15 and positionSum is 28.
                            positionNum += (orderItem?.maxDuration ?: 0)

                            // Each order ahead adds the running duration to the total wait
                            positionSum += positionNum

                            // Only the first order ahead adds its waitTime to positionSum.
                            if (isFirstChild) {
                                isFirstChild = false
                                positionSum += (orderItem?.waitTime ?: 0)
                            }

                        }

                        // If the user's order is not found, the loop runs to its end and the
                        // totals cover every child.
                        maxWaitTime( Triple(positionNum, positionSum,isFirstPosition))


                    }else{

                        // An empty or missing queue is reported as first position with zero
                        // totals.
                        isFirstPosition = true
                        maxWaitTime( Triple(positionNum, positionSum,isFirstPosition))

                    }
                }

                // If the read is cancelled, the row also falls back to the first-position display.
                override fun onCancelled(error: DatabaseError) {
                    isFirstPosition = true
                    maxWaitTime( Triple(positionNum, positionSum,isFirstPosition))
                }
            }



            astroTableReferenceReference =
                FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("orders_queue").child("")
                    .child("astrologers").child(astrologerID)

            // The listener is added right away; the pair stored next lets bind and the detach
            // handler remove it later.
            astroTableReferenceReference?.orderByChild("timeStamp")?.addValueEventListener(valueEventListener!!)

            eventListenerList.add(Pair(valueEventListener, astroTableReferenceReference))

        }
    }

    /**
     * Rows are matched by astroId, so two orders with the same astroId count as the same row for
     * DiffUtil.
     */
    class QueueDiffUtil : DiffUtil.ItemCallback<QueueItemModel>() {
        override fun areItemsTheSame(oldItem: QueueItemModel, newItem: QueueItemModel): Boolean {
            return oldItem.astroId == newItem.astroId
        }

        override fun areContentsTheSame(oldItem: QueueItemModel, newItem: QueueItemModel): Boolean {
            // Relies on QueueItemModel's equals; any field change makes DiffUtil rebind the row.
            return oldItem == newItem
        }
    }

}
