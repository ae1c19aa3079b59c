/*
 * Refills a shared list of user records from a Firebase snapshot and passes it to the fragment's
 * live activity to show user pictures. The last record read stays in the shared holder.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity
import com.syrevo.app.android.liveAgora.pojo.NewLiveUserInfo
import kotlin.jvm.internal.Ref

class UserInfoListener(
    private val serverData: ArrayList<NewLiveUserInfo>,
    private val userInfo: Ref.ObjectRef<NewLiveUserInfo?>,
    private val fragment: NewLiveChatFragment
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            // Clearing first makes each update replace the list instead of adding to the previous
            // snapshot's entries.
            serverData.clear()
            for (data in snapshot.children) {
                userInfo.element = data.getValue(NewLiveUserInfo::class.java)
                serverData.add(userInfo.element!!)
            }
            // A snapshot with no children leaves the list empty, so the activity is not called.
            if (serverData.size > 0) {
                val activity: NewLiveActivity? = fragment.liveActivity
                activity?.showUserPic(serverData)
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
