/*
 * Appends every snapshot child to serverData.userInfoList and merges users not yet in the
 * fragment's noRepeat. It then sends noRepeat to the live activity to show pictures.
 */
package com.syrevo.app.android.live.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.live.pojo.UserInfo
import com.syrevo.app.android.live.pojo.UserInfoMessage

/**
 * Listener collecting the unique joined users and showing their pictures
 */
class NewChatUserInfoListener(
    private val serverData: UserInfoMessage, private val fragment: NewChatFragment
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            for (oneUser in snapshot.children) {
                val user = oneUser.getValue(
                    UserInfo::class.java
                )!!
                // userInfoList is never cleared in this method, so repeated calls keep growing it;
                // the merge below still filters duplicates.
                serverData.userInfoList.add(user)
            }
            for (user in serverData.userInfoList) {
                var isUserExist = false
                for (repeat in fragment.noRepeat) {
                    // A userId match alone counts as a duplicate, so a second entry with the same
                    // id and a different picture is dropped.
                    if (repeat.userId == user.userId || repeat == user) {
                        isUserExist = true
                        break
                    }
                }
                if (!isUserExist) {
                    fragment.noRepeat.add(user)
                }
            }
            val l = fragment.noRepeat.size
            // With more than 25 unique users, the list is rebuilt from the first 24 unique
            // users.
            if (l > 25) {
                val uniqueUsers = fragment.noRepeat.toList()
                fragment.noRepeat.clear()
                // 0..23 copies exactly 24 entries, so 26 unique users become 24, while exactly 25
                // are left as they are.
                for (i in 0..23) {
                    fragment.noRepeat.add(uniqueUsers[i])
                }
                fragment.liveActivity!!.showUserPic(fragment.noRepeat)
            } else if (l > 0) {
                fragment.liveActivity!!.showUserPic(fragment.noRepeat)
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {}
}
