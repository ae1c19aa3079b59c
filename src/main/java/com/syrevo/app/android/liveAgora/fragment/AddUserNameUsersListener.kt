/*
 * Adds the current user to the live session's user list, once, while the list holds fewer than 30
 * entries. Children are read into serverData until the user's own id turns up, and alreadyInList
 * records that. A user with an empty id gets a login-again toast and nothing is written.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.R
import com.syrevo.app.android.liveAgora.pojo.NewLiveUserInfo
import kotlin.jvm.internal.Ref

class AddUserNameUsersListener(
    private val userInfo: Ref.ObjectRef<NewLiveUserInfo>,
    private val fragment: NewLiveChatFragment,
    private val alreadyInList: Ref.BooleanRef,
    private val serverData: ArrayList<NewLiveUserInfo>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            for (lists in snapshot.children) {
                userInfo.element = lists.getValue(NewLiveUserInfo::class.java)
                // Reaching the user's own entry stops the loop, so that entry is never added to
                // serverData.
                if (userInfo.element?.user_id == fragment.myUserId) {
                    alreadyInList.element = true
                    break
                }
                serverData.add(userInfo.element!!)
            }
        }
        if (!alreadyInList.element && serverData.size < 30) {
            // The user id is the child key, so writing again replaces the same node rather than
            // adding a second one.
            if (fragment.myUserId.isNotEmpty()) fragment.liveUserInfoDbReference?.child(
                fragment.myUserId
            )
                ?.setValue(NewLiveUserInfo(fragment.myUserId, fragment.userPic))
            else fragment.showToast(fragment.mContext!!.getString(R.string.login_again))
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
    }
}
