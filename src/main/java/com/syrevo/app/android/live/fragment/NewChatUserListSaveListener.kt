/*
 * Loads the existing joined users into serverData.userInfoList. It then writes the current user's
 * picture and id into mFirebaseUserInfoRef under their userId.
 */
package com.syrevo.app.android.live.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.live.pojo.UserInfo
import com.syrevo.app.android.live.pojo.UserInfoMessage

/**
 * Listener to collect the joined user list and save the current user into it
 */
class NewChatUserListSaveListener(
	private val serverData: UserInfoMessage, private val fragment: NewChatFragment
) : ValueEventListener {
	override fun onDataChange(snapshot: DataSnapshot) {
		if (snapshot.exists()) {
			for (oneUser in snapshot.children) {
				val user = oneUser.getValue(UserInfo::class.java)!!
				serverData.userInfoList.add(user)
			}
		}
		// The write runs even when the snapshot is empty, so the first user to join is still
		// saved. Keying by userId makes a rejoin overwrite the earlier entry.
		fragment.mFirebaseUserInfoRef!!.child(fragment.userId)
			.setValue(UserInfo(fragment.userPic, fragment.userId))
	}

	override fun onCancelled(databaseError: DatabaseError) {}
}
