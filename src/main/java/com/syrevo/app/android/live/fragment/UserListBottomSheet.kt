package com.syrevo.app.android.live.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.live.activities.NewLiveActivity
import com.syrevo.app.android.live.adapter.UsersListAdapter
import com.syrevo.app.android.liveAgora.pojo.UsersData
import com.syrevo.app.android.utilities.Constants.ARG_USER_LIST

/**
 * The legacy live screen's sheet of the users who sent gifts in this session, ranked as the server
 * lists them (argument ARG_USER_LIST). Closing it lets the live screen open it again.
 */
class UserListBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_live_gift_users, container, false)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val users = arguments?.getSerializable(ARG_USER_LIST) as? ArrayList<UsersData>
        view.findViewById<RecyclerView>(R.id.rvUsersList)!!.adapter = UsersListAdapter(requireContext(), users ?: ArrayList())
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? NewLiveActivity)?.update = true
    }

    companion object {
        /** Shows the sheet under tag; allowStateLoss also shows it after the state was saved. */
        fun commitFragment(fragment: UserListBottomSheet, manager: FragmentManager, tag: String, allowStateLoss: Boolean) {
            val transaction = manager.beginTransaction().add(fragment, tag)
            if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
        }
    }
}
