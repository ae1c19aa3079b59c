/*
 * Shows a searchable list of online pujas for the user's region, backed by a local Room table that
 * is refilled from a Firebase Realtime Database node. On the first resume,
 * fetchOnlinePujaUpdateStatus compares a Firestore update counter with the one stored in
 * preferences. It then calls either fetchOnlinePujaFromFirebase or checkAndFetchData, and both
 * paths end in setAdapter, which switches between the list and the empty state and closes the
 * progress dialog. pujaType is picked from the payment symbol in onViewCreated and filters every
 * Room query. Typing searches Room by type and name, and clearing the text reloads the full list
 * for that type.
 */
package com.syrevo.app.android.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.syrevo.app.android.BaseFragment
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.OnlinePujaDetailActivity
import com.syrevo.app.android.adapter.OnlinePujaAdapter
import com.syrevo.app.android.databinding.FragmentOnlinePujaBinding
import com.syrevo.app.android.model.OnlinePujaModel
import com.syrevo.app.android.roomDatabase.AppDatabase
import com.syrevo.app.android.roomDatabase.OnlinePuja
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.visible
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.Serializable

class OnlinePujaFragment : BaseFragment() {
    // Binding
    private lateinit var binding: FragmentOnlinePujaBinding

    // Online puja
    private var pujaList: List<OnlinePuja>? = null

    // Payment Symbol
    internal var pujaType = "national"

    // Fetch data from room
    internal var database: AppDatabase? = null

    // Fetch Online Puja
    private var isListFetched = false
    /**
     * Assigned in fetchOnlinePujaFromFirebase just before onlinePujaListener, so
     * removeFirebaseListener only touches it once it is initialized.
     */
    private lateinit var mFirebaseOnlinePujaRef: DatabaseReference
    private var onlinePujaListener: ValueEventListener? = null

    // Adapter
    private var adapter: OnlinePujaAdapter? = null

    /**
     * Makes onResume run the update check once per fragment instance rather than on every return
     * to the screen.
     */
    private var isApiCalled = false
    /**
     * Captured in onAttach and used with !! for Room, the payment symbol and the adapter, so those
     * calls require the fragment to be attached.
     */
    private var mContext: Context? = null

    /**
     * Main-looper handler that runs the delayed Room insert; onDetach clears its pending
     * callbacks.
     */
    private var dataLoadHandler: Handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnlinePujaBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize room db
        if (database == null) {
            // The null check builds the "syrevo-db" database once per fragment, so a recreated
            // view does not open a second instance.
            database = Room.databaseBuilder(mContext!!, AppDatabase::class.java, "syrevo-db").build()
        }

        // Check symbol
        val paymentSymbol = Utils.fetchPaymentSymbol(mContext!!)
        // Any symbol other than the rupee sign selects the international list, which also switches
        // the hint and empty text to the healing strings.
        if (paymentSymbol == "₹") {
            pujaType = "national"
        } else {
            pujaType = "international"
        }

        binding.apply {
            // Set edittext hint
            etSearch.hint = getString(
                if (pujaType == "national") R.string.search_puja else R.string.search_healing
            )

            // Set no puja text
            tvNoPuja.text = getString(
                if (pujaType == "national") R.string.no_puja_available else R.string.no_healing_available
            )

            // Puja search
            etSearch.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only query shows a toast instead of searching.
                    if (etSearch.text.toString().trim().isEmpty()) {
                        showToast(getString(R.string.please_type))
                    } else {
                        searchOnlinePuja(v.text.toString())
                    }
                    hideKeyboard()
                }
                // Returning false leaves the IME's default handling of the action in place.
                false
            }

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each non-empty change runs a Room search. When the field becomes empty,
                    // including through setText("") from ivClear or showSearchOption, the full
                    // list for pujaType is reloaded.
                    if (s != null && s.isNotEmpty()) {
                        ivClear.visible()
                        searchOnlinePuja(s.toString())
                    } else {
                        ivClear.gone()
                        checkAndFetchData()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

            ivClear.setOnClickListener {
                hideKeyboard()
                etSearch.setText("")
                checkAndFetchData()
            }
        }
    }

    /**
     * pos indexes pujaList, the same list handed to the adapter in setAdapter, so it matches the
     * tapped row.
     */
    private fun positionClicked(pos: Int) {
        val poojaName = pujaList!![pos].name.toString()
        addOnlinePujaCheckedEvent(poojaName)

        val intent = Intent(mContext, OnlinePujaDetailActivity::class.java)
        // The OnlinePuja entity is cast to Serializable to travel as the "pujaDetails" extra.
        intent.putExtra("pujaDetails", pujaList?.get(pos) as Serializable)
        startActivity(intent)
    }

    private fun addOnlinePujaCheckedEvent(poojaName: String) {
        // Sends one event name and payload to three analytics sinks: Facebook and Firebase take a
        // Bundle and Singular takes a JSONObject. user_id falls back to an empty string when it is
        // not stored.
        val userId = sharedPreferenceUtil.getString("user_id", "")!!

        val eventData = Bundle()
        eventData.putString("user_id", userId)
        eventData.putString("content_type", poojaName)
        app.trackFacebookEvents("online_puja_checked", eventData)
        app.trackFirebaseEvents("online_puja_checked", eventData)

        val jsonObject = JSONObject()
        jsonObject.put("user_id", userId)
        jsonObject.put("content_type", poojaName)
        app.tracksSingularJSONEvents("online_puja_checked", jsonObject)
    }

    private fun searchOnlinePuja(pujaName: String) {
        lifecycleScope.launch {
            // Results are limited to the current pujaType; how the name matches is up to the DAO
            // query.
            pujaList = database?.onlinePujaDao()!!.searchByTypeAndName(pujaType, pujaName)
            setAdapter()
        }
    }

    private fun fetchOnlinePujaFromFirebase() {

        // Remove All data
        lifecycleScope.launch {
            // Empties the table before the snapshot arrives, so the delayed insert below replaces
            // the old rows rather than adding to them.
            database?.onlinePujaDao()!!.deleteAll()
        }

        mFirebaseOnlinePujaRef = // The same database the puja screen (OnlinePujaActivity) reads; the placeholder URL here was
        // another instance, where nothing is written.
        FirebaseDatabase.getInstance("https://realtime-db.example/")
            .getReference("online_puja")
        // For each child of the node, the listener maps it to OnlinePujaModel and copies its
        // fields into an OnlinePuja entity with a null id.
        onlinePujaListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                isListFetched = true

                val pujaDataList = ArrayList<OnlinePuja>()
                for (data in dataSnapshot.children) {
                    // Because of !!, a child that cannot be mapped throws inside the callback and
                    // nothing from that snapshot is inserted.
                    val onlinePuja: OnlinePujaModel = data.getValue(OnlinePujaModel::class.java)!!

                    val onlinePujaData = OnlinePuja(
                        id = null,
                        pid = onlinePuja.pid,
                        position = onlinePuja.position,
                        name = onlinePuja.name,
                        description = onlinePuja.description,
                        image_of_puja = onlinePuja.image_of_puja,
                        benefits_of_puja = onlinePuja.benefits_of_puja,
                        price = onlinePuja.price,
                        type = onlinePuja.type,
                        banner_url = onlinePuja.banner_url,
                        banner_url_list = onlinePuja.banner_url_list,
                        youtube_url_one = onlinePuja.youtube_url_one,
                        youtube_url_two = onlinePuja.youtube_url_two,
                        visible_puja = onlinePuja.visible_puja
                    )

                    pujaDataList.add(onlinePujaData)
                }

                // The collected rows are inserted 2000 ms later and the list is then read back
                // from Room; the listener is then removed so only this one snapshot is loaded.
                dataLoadHandler.postDelayed({
                    // Runs in lifecycleScope, so it is cancelled if the fragment's lifecycle is
                    // destroyed first. Rows of every type are inserted, but only those matching
                    // pujaType are read back for display.
                    lifecycleScope.launch {
                        for (item in pujaDataList) {
                            database?.onlinePujaDao()!!.insertAll(item)
                        }
                        pujaList = database?.onlinePujaDao()!!.getByType(pujaType)
                        setAdapter()
                        removeFirebaseListener()
                    }
                }, 2000)
            }

            override fun onCancelled(databaseError: DatabaseError) {
                // Only the dialog is closed here. The listener stays registered and the list keeps
                // whatever it showed before.
                stopProgressDialog()
            }
        }
        mFirebaseOnlinePujaRef.addValueEventListener(onlinePujaListener!!)
    }

    internal fun setAdapter() {
        // Set even when the result is empty. A new adapter is built on every call with a non-empty
        // list.
        isListFetched = true
        if (pujaList!!.isNotEmpty()) {
            adapter = OnlinePujaAdapter(mContext!!, { pos ->
                positionClicked(pos)
            }, pujaList!!)
            binding.rvOnlinePuja.adapter = adapter
            binding.rvOnlinePuja.visible()
            binding.lavNoPuja.gone()
            binding.tvNoPuja.gone()
        } else {
            binding.rvOnlinePuja.gone()
            binding.lavNoPuja.visible()
            binding.tvNoPuja.visible()
        }
        stopProgressDialog()
    }

    private fun checkAndFetchData() {
        lifecycleScope.launch {
            pujaList = database?.onlinePujaDao()!!.getByType(pujaType)

            // An empty result for this type triggers a network reload, even if the table still
            // holds rows of the other type.
            if (pujaList!!.isNotEmpty()) setAdapter()
            else fetchOnlinePujaFromFirebase()
        }
    }

    internal fun removeFirebaseListener() {
        if (onlinePujaListener != null) {
            mFirebaseOnlinePujaRef.removeEventListener(onlinePujaListener!!)
        }
    }

    /**
     * Toggles the search field. Hiding it clears non-empty text, and through the watcher that
     * reloads the full list.
     */
    fun showSearchOption() {
        if (binding.etSearch.isVisible) {
            if (binding.etSearch.text.isNotEmpty()) {
                binding.etSearch.setText("")
            }
            binding.etSearch.gone()
            hideKeyboard()
        } else binding.etSearch.visible()
    }

    override fun onDetach() {
        // Cancels a pending delayed insert so it cannot run after detach, then detaches the
        // Firebase listener.
        dataLoadHandler.removeCallbacksAndMessages(null)
        super.onDetach()
        removeFirebaseListener()
    }

    private fun fetchOnlinePujaUpdateStatus() {
        // A single Firestore document holds the catalogue's "Update Count" field.
        val docRef = Firebase.firestore.collection("OnlinePuja").document("vMWdyDuMYwbhhygwIXBz")
        docRef.get().addOnSuccessListener { documentSnapshot ->
            documentSnapshot?.let { document ->
                try {
                    // If the field is missing or not a Long, the cast throws and the catch below
                    // only logs it, so no load starts.
                    val updateCount = document.data?.get("Update Count") as Long
                    val currentCount = sharedPreferenceUtil.getInt("puja_update_count", 0)
                    // For example, remote 5 against stored 4 reloads from Firebase and stores 5,
                    // while remote 4 against stored 4 reads Room and goes to Firebase only when
                    // Room is empty. The new count is saved as soon as the listener is registered,
                    // before any data arrives.
                    if (updateCount.toInt() > currentCount) {
                        startProgressDialog()
                        fetchOnlinePujaFromFirebase()
                        sharedPreferenceUtil.setInt("puja_update_count", updateCount.toInt())
                        sharedPreferenceUtil.save()
                    } else {
                        startProgressDialog()
                        checkAndFetchData()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.addOnFailureListener { exception -> }
    }

     /**
      * Only the first resume starts the update check; later resumes keep the current list.
      */
     override fun onResume() {
        if (!isApiCalled) {
            isApiCalled = true
            fetchOnlinePujaUpdateStatus()
        }
        super.onResume()
    }
}
