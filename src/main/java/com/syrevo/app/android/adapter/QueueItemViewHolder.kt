/*
 * Shows one queue entry: the astrologer's name and image, the order type, accept and reject
 * buttons, and a live wait-time estimate. bind sets the buttons from the acceptance flags, then
 * listens to the astrologer's queue ordered by timeStamp. Each data change walks the entries ahead
 * of the stored user, sums their durations and wait time, and hands the totals to updateWaitTime
 * to pick the text. Button clicks go to the three callbacks passed in by the owner.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.library.extensions.gone
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.QueueItemBinding
import com.syrevo.app.android.model.QueueItemModel
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Each bind registers a realtime listener on the astrologer's queue and first detaches those from
 * earlier binds, since the holder is reused. The row's listener is detached while the row is off
 * the window and attached again when it returns.
 */
class QueueItemViewHolder(private val item: QueueItemBinding, private val rejectStatusUpdate: (QueueItemModel) -> Unit,
                          private val acceptStatusUpdate: (QueueItemModel) -> Unit,
                          private val cancelStatusUpdate: (QueueItemModel) -> Unit,
                          val context: Context
): RecyclerView.ViewHolder(item.root){
    private val waitTime: TextView = item.tvWaitTime
    private val astroImage: CircleImageView = item.ivAstroImage
    private val orderType: TextView = item.tvOrderType
    private val astroName: TextView = item.tvAstroName
    private val acceptImage: ImageView = item.ivAccept
    private val rejectImage: ImageView = item.ivReject
    private var valueEventListener: ValueEventListener? = null
    private var astroTableReferenceReference: DatabaseReference? = null
    /**
     * Listener and reference pairs used by the attach listener and the next bind; because bind
     * clears the list before adding, it holds at most one pair.
     */
    private var eventListenerList: ArrayList<Pair<ValueEventListener?, DatabaseReference?>> = ArrayList()
    /**
     * Keeps attach from registering a listener a second time while one is already active.
     */
    private var listening = false

    init {
        item.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Registers each stored listener again on the same timeStamp-ordered query when the
            // row comes back on screen.
            override fun onViewAttachedToWindow(v: View) {
                if (!listening) {
                    for (eventPair in eventListenerList) {
                        eventPair.first?.let { eventPair.second?.orderByChild("timeStamp")?.addValueEventListener(it) }
                    }
                    listening = true
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                for (eventPair in eventListenerList) {
                    eventPair.first?.let { eventPair.second?.removeEventListener(it) }
                }
                listening = false
            }
        })
    }

    fun bind(item: QueueItemModel) {
        acceptImage.gone()
        rejectImage.gone()
        // When acceptedByAstrologer is null, both buttons stay hidden from the two lines above.
        if(item.acceptedByAstrologer!= null) {
            if (item.acceptedByAstrologer == true && item.acceptedByUser == null) {

                (context as BaseActivity).sharedPreferenceUtil.putString("CHAT_REQUEST_DIALOG_ORDER_ID", item.orderId.toString())
                context.sharedPreferenceUtil.save()
                acceptImage.visible()
                rejectImage.visible()
            } else {
                acceptImage.gone()
                rejectImage.gone()
            }
        }
        orderType.text = String.format(context.getString(R.string.order_type_queue), item.orderType)
        // Detach the listeners registered by earlier binds of this holder
        if (eventListenerList.isNotEmpty()) {
            for (eventPair in eventListenerList) {
                // Only non-null listeners are ever added below, so the !! holds for pairs this
                // holder stored.
                eventPair.second?.removeEventListener(eventPair.first!!)
            }
        }
        eventListenerList.clear()

        val astroId = item.astroId.toString()
        // These counters are captured by the listener below and reset at the start of every
        // onDataChange.
        var maxWaitTime = 0
        var maxDuration = 0
        var firstItem = false
        var firstPosition = false
        var userId = ""
        var queueItemModel: QueueItemModel? = null

        // The parameters shadow the outer counters. Worked example outside first position:
        // maxDuration 10 and maxWaitTime 25 give the double format with 10 and 25; maxWaitTime 0
        // gives the single format with maxDuration; equal values give the single format once.
        fun updateWaitTime(
            maxDuration: Int,
            maxWaitTime: Int,
            firstPosition: Boolean
        ) {
            if (firstPosition) {
                rejectImage.gone()
                // getString already puts the phrase into the resource, so String.format receives
                // no extra arguments here.
                waitTime.text = String.format(
                    context.getString(R.string.wait_time_text_single, "wait to accept the order")
                )
                if(item.acceptedByAstrologer!= null) {
                    // The reject button shows only while the astrologer has accepted and the user
                    // has not yet answered.
                    if (item.acceptedByAstrologer == true && item.acceptedByUser == null) {
                        rejectImage.visible()
                    } else {
                        rejectImage.gone()
                    }
                }else{
                    rejectImage.gone()
                }

            } else {
                rejectImage.visible()
                // Even when the queue scan finds entries ahead, the model's own firstPosition flag
                // forces the "wait to accept" text.
                if (item.firstPosition == true) {
                    rejectImage.gone()
                    waitTime.text = String.format(context.getString(R.string.wait_time_text_single, "wait to accept the order"))
                } else {
                    if (maxWaitTime == 0) {
                        waitTime.text = String.format(context.getString(R.string.wait_time_text_single), maxDuration)
                    }else if (maxDuration == 0) {
                        waitTime.text = String.format(context.getString(R.string.wait_time_text_single), maxWaitTime)
                    }else if (maxDuration == maxWaitTime) {
                        waitTime.text = String.format(context.getString(R.string.wait_time_text_single), maxWaitTime)
                    } else {
                        waitTime.text = String.format(
                            context.getString(R.string.wait_time_text_double), maxDuration,
                            maxWaitTime
                        )
                    }
                }
            }
        }
        valueEventListener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                // On a cancelled read, the row falls back to the first-position text with the
                // current totals.
                firstPosition = true
                updateWaitTime(maxDuration, maxWaitTime, firstPosition)
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                //wait time have added here
                maxWaitTime = 0
                maxDuration = 0
                firstItem = true
                firstPosition = false
                // The user id is read again on each change; a missing value gives the default.
                userId = (context as BaseActivity).sharedPreferenceUtil.getString("user_id", "").toString()
                if (snapshot.exists()) {
                    // Children arrive in timeStamp order, and the loop stops at the current user's
                    // entry, so only entries ahead are counted. Example with A (maxDuration 10,
                    // waitTime 5) then B (maxDuration 20) ahead: after A, maxDuration is 10 and
                    // maxWaitTime is 15; after B, maxDuration is 30 and maxWaitTime is 45.
                    for (ds in snapshot.children) {
                        queueItemModel = ds.getValue(QueueItemModel::class.java)
                        // This is set before the break, so it is true only when the matching entry
                        // is the first child; if no entry matches, it reflects the last child
                        // seen.
                        firstPosition = firstItem
                        if (queueItemModel?.userId == userId) {
                            break
                        } else {
                            queueItemModel?.maxDuration?.let { value ->
                                maxDuration += value
                            }
                            // The running maxDuration total is added here, not just this entry's
                            // value.
                            maxWaitTime += maxDuration
                            if (firstItem) {
                                // Only the first entry's own waitTime is added to the total.
                                queueItemModel?.waitTime?.let { value ->
                                    maxWaitTime += value
                                }
                                firstItem = false
                            }

                        }
                    }

                    updateWaitTime(maxDuration, maxWaitTime, firstPosition)
                } else {
                    // An empty queue is treated as first position.
                    firstPosition = true
                    updateWaitTime(maxDuration, maxWaitTime, firstPosition)
                }

            }
        }

        // Listens to this astrologer's node under orders_queue, keeping the reference so that
        // detach and the next bind can remove the listener.
        val chatQueueReference = FirebaseDatabase.getInstance("https://realtime-db.example/")
            .getReference("orders_queue").child("").child("astrologers").child(astroId)
        astroTableReferenceReference = chatQueueReference
        chatQueueReference.orderByChild("timeStamp").addValueEventListener(valueEventListener!!)


        eventListenerList.add(Pair(valueEventListener, astroTableReferenceReference))
        // Set because the listener is already registered above, so an attach that follows does not
        // add it twice.
        listening = true

        astroName.text = item.astroName
        astroImage.loadImageUrl(item.astroImage ?: "", R.drawable.ic_about, 0.5F, context)

        // The click handlers are set again on each bind so they capture the current item.
        acceptImage.setOnClickListener { notifyAccept(item) }
        rejectImage.setOnClickListener { notifyRejectOrCancel(item) }


    }

    fun notifyAccept(item: QueueItemModel){
        acceptStatusUpdate(item)
    }

    fun notifyRejectOrCancel(item: QueueItemModel){
        // Routes by acceptedByAstrologer: true calls rejectStatusUpdate, while false or null calls
        // cancelStatusUpdate.
        if(item.acceptedByAstrologer== true){
            rejectStatusUpdate(item)
        }else{
            cancelStatusUpdate(item)
        }
    }

}
