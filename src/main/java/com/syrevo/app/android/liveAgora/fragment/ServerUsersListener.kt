/*
 * Mirrors the live room's user list from Firebase into a shared list and shows it as a horizontal
 * row of user pictures.
 */
package com.syrevo.app.android.liveAgora.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.liveAgora.adapter.LiveUserPicsAdapter
import com.syrevo.app.android.liveAgora.pojo.NewLiveUserInfo
import kotlin.jvm.internal.Ref

// Custom listener class for server users
class ServerUsersListener(
    private val serverData: ArrayList<NewLiveUserInfo>,
    private val userInfo: Ref.ObjectRef<NewLiveUserInfo?>,
    private val fragment: LiveChatFragment
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            // The shared list is cleared and refilled on each change; when the node does not
            // exist, the list keeps its previous contents.
            serverData.clear()
            for (ds in snapshot.children) {
                userInfo.element = ds.getValue<NewLiveUserInfo>(NewLiveUserInfo::class.java)
                (serverData as ArrayList<NewLiveUserInfo?>).add(userInfo.element)
            }
            // An empty result leaves the current adapter in place; otherwise a new adapter is
            // built on every change.
            if (serverData.isNotEmpty()) {
                fragment.liveActivity?.let { activity ->
                    val liveUserAdapter = LiveUserPicsAdapter(activity.applicationContext, serverData)
                    // reverseLayout is true, so items are laid out starting from the end of the
                    // row.
                    activity.binding?.rvUserImages?.layoutManager = LinearLayoutManager(
                        null, LinearLayoutManager.HORIZONTAL, true
                    )
                    activity.binding?.rvUserImages?.adapter = liveUserAdapter
                }
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
