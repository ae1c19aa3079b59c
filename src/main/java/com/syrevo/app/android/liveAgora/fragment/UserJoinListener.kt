/*
 * Checks the room's user list for the local user and, if the user is absent and the room is below
 * its limit, writes the local user's entry to Firebase.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.R
import com.syrevo.app.android.liveAgora.pojo.NewLiveUserInfo
import kotlin.jvm.internal.Ref

// Handles the Firebase data change for user join
class UserJoinListener(
    private val userInfo: Ref.ObjectRef<NewLiveUserInfo?>,
    private val fragment: LiveChatFragment,
    private val alreadyInList: Ref.BooleanRef,
    private val serverData: ArrayList<NewLiveUserInfo>
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            // The loop stops at the local user's entry, so only the entries before it are appended
            // to serverData.
            for (ds in snapshot.children) {
                userInfo.element = ds.getValue<NewLiveUserInfo>(NewLiveUserInfo::class.java)

                if (userInfo.element?.user_id == fragment.myUserId) {
                    alreadyInList.element = true
                    break
                }
                (serverData as ArrayList<NewLiveUserInfo?>).add(userInfo.element)
            }
        }

        // serverData is not cleared here and alreadyInList is not reset, so both carry over from
        // earlier calls; with no snapshot the check still runs, and the user can be added to an
        // empty room.
        if (!alreadyInList.element && serverData.size < 30) { // max limit 30
            if(fragment.myUserId.isNotEmpty()) {
                fragment.liveUserInfoDbReference
                    ?.child(fragment.myUserId)
                    ?.setValue(NewLiveUserInfo(fragment.myUserId, fragment.userPic))
            }else{
                // Without a user id no entry is written, and the login_again message is shown
                // instead.
                fragment.showToast(fragment.mContext!!.getString(R.string.login_again))
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
