/*
 * Lists the astrologers the user has blocked and lets the user open one or unblock it. onCreate
 * sets up swipe refresh and the adapter over blockedList, then loadBlockedList(false) requests the
 * list with the stored token, uuid and user id and passes the reply to
 * BlockedAstrologerResponseCallback. An adapter click gives a position and an action: "detail"
 * opens AstrologerDetailsActivity, and any other action unblocks through
 * BlockedAstrologerToggleCallback. removeBlockedItem drops the row and shows the empty-state views
 * once none remain.
 */
package com.syrevo.app.android.activities

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.BlockedAstrologersAdapter
import com.syrevo.app.android.databinding.ActivityBlockedAstrologerBinding
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.model.BlockedData
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.NetworkState
import java.util.Locale
import java.util.WeakHashMap

class BlockedAstrologerActivity : BaseActivity(){
    var binding : ActivityBlockedAstrologerBinding? = null
    /**
     * The adapter is given this same list object, so it is changed in place and then notified.
     */
    var blockedList: ArrayList<BlockedData> = ArrayList()
    var adapter: BlockedAstrologersAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockedAstrologerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val locale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())
        dLocale = locale
        setupToolbar(getString(R.string.blocked_astrologers), CommonToolbarBinding.bind(binding!!.appbar.root))
        binding!!.swipeBlockedAstro.setOnRefreshListener {
            if (NetworkState.isNetworkAvailable(this)) {
                // The list is cleared before reloading, so the old rows do not stay on screen
                // during the request.
                blockedList.clear()
                adapter?.notifyDataSetChanged()
                loadBlockedList(true)
            }else {
                // No request is made when offline, so the spinner is stopped here.
                binding!!.swipeBlockedAstro.isRefreshing = false
                AppDialogs.showNoInternetDialog(this)
            }
        }
        val linearLayoutManager = LinearLayoutManager(this)
        adapter = BlockedAstrologersAdapter(this, { position: Int, action: String ->
            val astroId = blockedList[position].astroId
            if (action == "detail") {
                val intent = Intent(this, AstrologerDetailsActivity::class.java)
                intent.putExtra("astrologerId", astroId)
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
            } else {
                // Any action other than "detail" unblocks, and it is always sent as a non-swipe
                // load.
                unblockAstrologer(position, astroId, false)
            }
        }, blockedList)
        binding!!.rvBlockedAstro.layoutManager = linearLayoutManager
        binding!!.rvBlockedAstro.adapter = adapter
        loadBlockedList(false)
    }

    fun loadBlockedList(isSwipeLoad: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {
            if (!isSwipeLoad) {
                showProgressDialog()
            }
            RetrofitClient.createApi().blockedAstroList(sharedPreferenceUtil.getString("token", "").toString(),
                sharedPreferenceUtil.getString("user_uuid_api", "").toString(),
                sharedPreferenceUtil.getString("user_id", ""))
                .enqueue(BlockedAstrologerResponseCallback(this, isSwipeLoad))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun unblockAstrologer(position: Int, astrologerId: String?, isSwipeLoad: Boolean) {
        if (NetworkState.isNetworkAvailable(this)) {
            // Unlike loadBlockedList, the dialog is shown whatever isSwipeLoad is.
            showProgressDialog()
            // Unblocking uses the same blockAstrologer endpoint, sending astroId, userId and an
            // empty message. isSwipeLoad is also passed as a request argument.
            val unblockParams: WeakHashMap<String, String?> = WeakHashMap()
            unblockParams["astroId"] = astrologerId
            unblockParams["userId"] = sharedPreferenceUtil.getString("user_id", "")
            unblockParams["message"] = ""

            RetrofitClient.createApi().blockAstrologer(sharedPreferenceUtil.getString(
                "token", "") .toString(), isSwipeLoad, unblockParams )
                .enqueue(BlockedAstrologerToggleCallback(this, position, astrologerId, isSwipeLoad))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    fun removeBlockedItem(position: Int) {
        // This guards only against an empty list. The position must still be below the size, or
        // removeAt throws.
        if (blockedList.size > 0) {
            blockedList.removeAt(position)
            adapter?.notifyItemRemoved(position)
            // The rows after the removed one are rebound, so the positions they report match their
            // new, lower indexes.
            adapter?.notifyItemRangeChanged(position, blockedList.size)
            // When the last row goes, the list is hidden and lavBlocked and tvBlocked are shown.
            if (blockedList.size == 0) {
                binding!!.rvBlockedAstro.gone()
                binding!!.lavBlocked.visible()
                binding!!.tvBlocked.visible()
            }
        }
    }
}
