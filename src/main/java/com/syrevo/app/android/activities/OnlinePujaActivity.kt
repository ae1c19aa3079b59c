/*
 * Lists pujas, or healings when the currency symbol is not "₹", from a Room cache that is
 * refreshed from Firebase. onCreate reads one Firestore document, and PujaUpdateCountLambda picks
 * either a fresh load or the cache. A fresh load goes through signInAndLoad and
 * observeOnlinePujas, which attach a realtime listener. After the Room refill,
 * LoadOnlinePujaListCoroutine reads rows by pujaType, stores them in pujaList, shows them and
 * detaches the listener. The companion functions let same-package helpers reach private state.
 * pujaList is shared by the adapter, the search helpers and openPujaDetail.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.library.extensions.gone
import com.library.extensions.visible
import com.library.extensions.VisibilityKt.gone
import com.library.extensions.VisibilityKt.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.PujaAdapter
import com.syrevo.app.android.databinding.ActivityOnlinePujaBinding
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.roomDatabase.AppDatabase
import com.syrevo.app.android.roomDatabase.OnlinePuja
import com.syrevo.app.android.utilities.AppUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Main puja list screen; shows healings instead of pujas outside India.
 */
class OnlinePujaActivity : BaseActivity() {

    lateinit var binding: ActivityOnlinePujaBinding
    private var database: AppDatabase? = null
    private var adapter: PujaAdapter? = null
    /**
     * Main-thread handler that helpers get through getDataLoadHandler; onStop clears its pending
     * callbacks.
     */
    private val dataLoadHandler = Handler(Looper.getMainLooper())
    /**
     * Null until a load or search stores a list; the adapter and openPujaDetail both read this
     * instance.
     */
    private var pujaList: ArrayList<OnlinePuja>? = null
    /**
     * Overwritten in onCreate from the currency symbol, and used as the Room type filter by
     * LoadOnlinePujaListCoroutine.
     */
    private var pujaType: String = "national"
    private var isApiCalled: Boolean = false
    private var isListFetched = false

    private var firebaseAuth: FirebaseAuth? = null
    /**
     * Reference and listener are kept together so removeFirebaseListener detaches the same
     * listener instance that was added.
     */
    private var mFirebaseOnlinePujaRef: DatabaseReference? = null
    private var onlinePujaListener: ValueEventListener? = null

    // The realtime database is read only after an (anonymous) sign-in
    private fun signInAndLoad() {
        firebaseAuth = Firebase.auth
        // A non-null user means an earlier session exists, so no new anonymous sign-in is started.
        val user = firebaseAuth!!.currentUser

        if (user == null) {
            firebaseAuth!!.signInAnonymously().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    observeOnlinePujas()
                } else {
                    // On sign-in failure the empty state is shown only when nothing is listed yet;
                    // an existing list stays as it is.
                    if (pujaList.isNullOrEmpty()) {
                        showPujaList()
                    }
                }
            }
        } else {
            observeOnlinePujas()
        }
    }

    fun observeOnlinePujas() {
        lifecycle.coroutineScope.launch {
            val list = pujaList
            // A list with zero or one entry shows the no-puja text while the realtime data is
            // awaited.
            if (list.isNullOrEmpty() || list.size == 1) {
                binding.tvNoPuja.visibility = View.VISIBLE
            }
        }

        mFirebaseOnlinePujaRef = FirebaseDatabase
            .getInstance("https://realtime-db.example/")
            .getReference("online_puja")
        // Any change under online_puja refills the Room cache from the snapshot, then reloads the
        // list from Room (OnlinePujaListener).
        onlinePujaListener = OnlinePujaListener(this)
        // The listener stays attached until the list has loaded, onStop runs or
        // removeFirebaseListener is called.
        mFirebaseOnlinePujaRef!!.addValueEventListener(onlinePujaListener!!)
    }

    fun loadPujaList() {
        // lifecycleScope cancels this load when the activity is destroyed.
        lifecycleScope.launch {
            LoadOnlinePujaListCoroutine(this@OnlinePujaActivity).run()
        }
    }

    fun removeFirebaseListener() {
        // Does nothing when no listener was ever attached.
        onlinePujaListener?.let { mFirebaseOnlinePujaRef?.removeEventListener(it) }
    }

    private fun showPujaList() {
        isListFetched = true

        val list = pujaList
        // A null or empty list gives the empty state with the animation and text, and hides the
        // RecyclerView.
        if (!list.isNullOrEmpty()) {
            // The list keeps the Room order. The adapter gets this list instance, the same list
            // openPujaDetail indexes.
            adapter = PujaAdapter(this, PujaItemClickListener(this), pujaList)
            binding.rvOnlinePuja.adapter = adapter
            visible(binding.rvOnlinePuja)
            gone(binding.lavNoPuja)
            gone(binding.tvNoPuja)
        } else {
            gone(binding.rvOnlinePuja)
            visible(binding.lavNoPuja)
            visible(binding.tvNoPuja)
        }

        // Both branches end by closing the progress dialog, so each load path dismisses it here.
        dismissProgressDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlinePujaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Text restored into the field is cleared, which fires the watcher and reloads the full
        // list; otherwise the keyboard is hidden.
        if (binding.etSearch.text!!.isNotEmpty()) {
            binding.etSearch.setText("")
        } else {
            hideKeyboard(this)
        }

        // For example, symbol "₹" gives "national" with the online_puja strings; any other symbol
        // gives "international" with the healing strings.
        pujaType = if (AppUtils.getCurrencySymbol(this) == "₹") "national" else "international"

        // With fallbackToDestructiveMigration, a schema version change without a migration drops
        // and recreates the tables, so the cached pujas are lost and refetched.
        database = Room.databaseBuilder(this, AppDatabase::class.java, "syrevo-db")
            .fallbackToDestructiveMigration().build()

        val toolbarTitle = if (pujaType == "national") R.string.online_puja else R.string.healing

        setupToolbar(getString(toolbarTitle), CommonToolbarBinding.bind(binding.appbar.root))

        binding.etSearch.hint = getString(if (pujaType == "national") R.string.search_puja else R.string.search_healing)
        binding.tvNoPuja.text = getString(if (pujaType == "national") R.string.no_puja_available else R.string.no_healing_available)

        // Apply filter when "Done" is pressed
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // trim with it <= ' ' strips spaces and control characters at both ends before the
                // search runs.
                lifecycleScope.launch(block = OnlinePujaSearchCoroutine(this, binding.etSearch.text.toString().trim { it <= ' ' }))
                true
            } else {
                false
            }
        }

        // Apply filter as user types
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Show or hide the cross icon based on text
                binding.ivClear.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The search runs on every keystroke (Room, OnlinePujaSearchWatcher); an empty text
                // reloads the whole list. PujaAdapter has no filter.
                OnlinePujaSearchWatcher(this@OnlinePujaActivity).onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Clear the search text when cross icon is clicked
        binding.ivClear.setOnClickListener {
            // Setting empty text fires onTextChanged, which hides the clear icon and reloads the
            // whole list.
            binding.etSearch.setText("")
        }

        // The puja list loads only after this document read succeeds. If the read fails, the
        // empty state is shown.
        Firebase.firestore.collection("OnlinePuja")
            .document("vMWdyDuMYwbhhygwIXBz")
            .get()
            .addOnSuccessListener {
                // The "Update Count" decides between a fresh load and the Room cache.
                PujaUpdateCountLambda(this).invoke(it)
            }
            .addOnFailureListener { showPujaList() }
    }

    override fun onStop() {
        // Pending handler callbacks are dropped so no queued load runs after the screen stops.
        dataLoadHandler.removeCallbacksAndMessages(null)
        super.onStop()
        // Detaching here stops realtime updates from rewriting the Room cache while the screen is
        // not visible.
        removeFirebaseListener()
    }

    override fun onDestroy() {
        // Closed only at destroy, since the coroutines and listeners use this instance until then.
        database?.close()
        super.onDestroy()
    }

    fun openPujaDetail(position: Int) {
        // The position comes from the adapter, which holds this same list, so the index matches
        // the tapped row.
        val puja = pujaList!![position]
        val contentType = puja.name.toString()
        val userId = sharedPreferenceUtil.getString("user_id", "")
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        bundle.putString("content_type", contentType)
        // The same event name and user/content attributes go to three analytics sinks before
        // navigating.
        app.logEvent(bundle, "online_puja_checked")
        app.logFirebaseEvent(bundle, "online_puja_checked")
        val attributes = JSONObject()
        attributes.put("user_id", userId)
        attributes.put("content_type", contentType)
        com.singular.sdk.Singular.eventJSON("online_puja_checked", attributes)
        val intent = Intent(this, OnlinePujaDetailNewActivity::class.java)
        intent.putExtra("pujaDetails", pujaList!![position])
        startActivity(intent)
    }

    companion object {
        /**
         * These accessors exist so helper classes in this package can read and write the
         * activity's private fields.
         */
        fun getDatabase(activity: OnlinePujaActivity): AppDatabase? = activity.database

        fun getPujaType(activity: OnlinePujaActivity): String = activity.pujaType

        fun setPujaList(activity: OnlinePujaActivity, pujaList: ArrayList<OnlinePuja>?) {
            activity.pujaList = pujaList
        }

        fun showPujaList(activity: OnlinePujaActivity) {
            activity.showPujaList()
        }

        /**
         * Returns a new empty list when none is stored; that list is not kept in the activity.
         */
        fun getPujaList(activity: OnlinePujaActivity): ArrayList<OnlinePuja> = activity.pujaList ?: ArrayList()

        fun signInAndLoad(activity: OnlinePujaActivity) {
            activity.signInAndLoad()
        }

        fun getDataLoadHandler(activity: OnlinePujaActivity): Handler = activity.dataLoadHandler

        /** A fresh realtime snapshot replaces the cached pujas: the table is emptied first. */
        fun onPujaDataChanged(activity: OnlinePujaActivity) =
            activity.lifecycleScope.launch { clearOnlinePujas(activity) }
    }

}
