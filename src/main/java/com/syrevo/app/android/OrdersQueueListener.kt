/*
 * Rebuilds the activity's waiting list from the orders-queue snapshot on every change and
 * publishes it through waitingListMutable. While doing so it drops stale unaccepted orders and
 * records an order the astrologer accepted that awaits the user. It also clears short leftover
 * entries. The ORDER_IN_QUEUE preference, queueItemModel and the waiting list are shared with the
 * activity.
 */
package com.syrevo.app.android

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.model.QueueItemModel

class OrdersQueueListener(private val activity: BaseActivity) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // The list is replaced before reading the snapshot, so entries from an earlier snapshot
        // never carry over.
        activity.setWaitingArrayList(ArrayList())
        if (dataSnapshot.exists()) {
            for (snapshot1 in dataSnapshot.children) {
                if (dataSnapshot.childrenCount > 0) {
                    // The flag is written once per child, and it is true whenever the snapshot has
                    // at least one child.
                    activity.sharedPreferenceUtil?.putBoolean("ORDER_IN_QUEUE", true)
                    activity.sharedPreferenceUtil?.save()
                } else {
                    activity.sharedPreferenceUtil?.putBoolean("ORDER_IN_QUEUE", false)
                    activity.sharedPreferenceUtil?.save()
                }

                // A child with more than two fields is read as a full order. A child with two or
                // fewer is treated as a leftover and removed.
                if (snapshot1.childrenCount > 2) {
                    val orderReceivedData = snapshot1.getValue(QueueItemModel::class.java)

                    if (orderReceivedData != null) {
                        // Drop orders older than 6 hours that no astrologer has accepted
                        if (System.currentTimeMillis() - (orderReceivedData.timeStamp
                                ?: 0) > 21600000 && orderReceivedData.acceptedByAstrologer == null
                        ) {
                            // A missing timeStamp counts as 0, so an unaccepted entry without one
                            // is always removed. The continue keeps removed orders out of the
                            // waiting list.
                            activity.removeFromQueue(orderReceivedData)
                            continue
                        }

                        // An order accepted by the astrologer and not yet answered by the user
                        // becomes the activity's queueItemModel, and its deduction type defaults
                        // to "paid". If several match, the last one in snapshot order wins.
                        if (orderReceivedData.acceptedByAstrologer != null && orderReceivedData.acceptedByAstrologer == true && orderReceivedData.acceptedByUser == null) {
                            activity.queueItemModel = (orderReceivedData)
                            val deductionType = orderReceivedData.deductionType ?: "paid";
                            activity.sharedPreferenceUtil?.putString(
                                "order_deduction_type",
                                deductionType
                            )
                            activity.sharedPreferenceUtil?.save()

                            activity.updateQueueOrderId(orderReceivedData.orderId.toString())
                        }

                        // Every non-null order that was not removed is added, accepted ones
                        // included.
                        activity.waitingArrayList.add(orderReceivedData)
                    }
                } else {
                    // A leftover carrying astroId is removed through a QueueItemModel that has
                    // only astroId set.
                    if (snapshot1.hasChild("astroId")) {
                        val item = QueueItemModel(astroId = snapshot1.child("astroId").value.toString())
                        activity.removeFromQueue(item)
                    } else {
                        // A leftover without astroId removes the entries keyed by the stored
                        // user_id under both the astrologers and users nodes.
                        if (!activity.isFinishing) {
                            activity.showProgressDialog()
                        }
                        val root =
                            FirebaseDatabase.getInstance("https://realtime-db.example/")
                                .getReference("orders_queue")
                                .child("")
                        val orders = root.child("astrologers")
                        val ordersDatabaseReference =
                            orders.child(activity.sharedPreferenceUtil?.getString("user_id", "").toString())

                        val user_root =
                            FirebaseDatabase.getInstance("https://realtime-db.example/")
                                .getReference("orders_queue")
                                .child("")
                        val users = user_root.child("users")
                        val usersDatabaseReference =
                            users.child(activity.sharedPreferenceUtil?.getString("user_id", "").toString())

                        // The users entry is removed only after the astrologers entry is removed
                        // successfully. The progress dialog closes once that removal ends.
                        ordersDatabaseReference.removeValue().addOnSuccessListener {
                            usersDatabaseReference.removeValue()
                        }.addOnCompleteListener { activity.dismissProgressDialog() }
                    }
                }
            }
            // The list is published once, after all children are processed.
            activity.waitingListMutable.value = activity.waitingArrayList
        } else {
            // With no snapshot data the flag is cleared and the empty list set above is published.
            activity.sharedPreferenceUtil?.putBoolean("ORDER_IN_QUEUE", false)
            activity.sharedPreferenceUtil?.save()
            activity.waitingListMutable.value = activity.waitingArrayList
        }
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
