/*
 * Shows the free-chat category picker. onCreate reads a ResponseFreeChatCategory from the "data"
 * intent extra, lists its categories through FreeChatCategoryAdapter, plays a confetti burst, logs
 * a screen event, makes sure a Firebase user exists and caches the FCM token. The start button
 * stays disabled while isAnyTypeSelected is false, and a tap sends selectedType to the
 * free-astrologer API, whose reply FreeAstrologersCallback handles by calling back into this
 * activity. A local broadcast registered in onCreate and removed in onDestroy records an init time
 * and returns to the main screen.
 */
package com.syrevo.app.android.activities.freeChatCategory

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.NoOpUnitAction
import com.syrevo.app.android.R
import com.syrevo.app.android.StartMainActivityLambda
import com.syrevo.app.android.databinding.CategoryChatIntroBinding
import com.syrevo.app.android.activities.freeChatCategory.adapter.FreeChatCategoryAdapter
import com.syrevo.app.android.network.helpers.freeChat.models.ResponseFreeChatCategory
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppConstants
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.NetworkState

import java.util.ArrayList

import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

class FreeChatCatActivity : BaseActivity() {
    var binding: CategoryChatIntroBinding? = null
    private var freeChatType: ResponseFreeChatCategory? = null
    /**
     * While this holds NO_SELECTION, logFreeChatEvent leaves the type out of the event bundle.
     */
    var selectedType = NO_SELECTION
    /**
     * Cleared before it is filled, so it only holds the categories from the current extra.
     */
    val categoriesType: ArrayList<ResponseFreeChatCategory.CategoriesItem> = ArrayList()
    var isAnyTypeSelected = false

  override   fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CategoryChatIntroBinding.inflate(layoutInflater)
      binding?.let {
          setContentView(it.root)
      }
        // Registered here and unregistered in onDestroy. closeReceiver is a property initialised
        // during construction, so it already exists at this point.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(closeReceiver, IntentFilter("ACTION_CLOSE_CURRENT_ACTIVITY_FREE_CHAT"))


      // API 33 added the typed getSerializableExtra overload, and older versions need the untyped
      // call and a cast. Because the cast is nullable, a missing extra leaves freeChatType null,
      // the list empty and no adapter set.
      freeChatType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("data", ResponseFreeChatCategory::class.java)
            } else {
                intent.getSerializableExtra("data") as ResponseFreeChatCategory?
            }
        categoriesType.clear()
        freeChatType?.categories?.let { categoriesType.addAll(it) }
        val categories = freeChatType?.categories
        if (!categories.isNullOrEmpty()) {
binding?.recCategory?.let {
    it.adapter = FreeChatCategoryAdapter(categoriesType, FreeChatCategorySelectionListener(this))
}


        }
        // isAnyTypeSelected is still false here, so the button starts out disabled.
        updateStartChatButton()
        binding?.tvSkip?.setOnClickListener {
            logFreeChatEvent(selectedType, "FreeEventScreenNewSkip")

            fetchFirstOrderPrice(StartMainActivityLambda(this))
        }
        binding?.btnStartChat?.setOnClickListener {
            // Get user ID from SharedPreferences
            val userId = sharedPreferenceUtil.getString("user_id", "")
            // A user without a stored id is sent to login instead of the API.
            if (userId.toString().isEmpty()) {
                launchLogin()
                return@setOnClickListener
            }
            if (NetworkState.isNetworkAvailable(this)) {
                logFreeChatEvent(selectedType, "FreeChatSelectedType")
                // Show a loading progress dialog
                this@FreeChatCatActivity.showProgressDialog()
// Use the Retrofit API client to get the list of free astrologers available
                val apiInterface = RetrofitClient.createApi()
                val call = apiInterface.getFreeAvailableFreeAstrologer(selectedType.toString())
                call.enqueue(FreeAstrologersCallback(this))
            } else {
                // When offline, a tap shows the no-internet dialog and makes no request.
                dismissProgressDialog()
                AppDialogs.showNoInternetDialog(this@FreeChatCatActivity)
            }
        }

        val colorsList = listOf(
            0xFCE18A,
            0xFF726D,
            0xF4306D,
            0xB48DEF,
            0xFCE18A,
            0xFF726D,
            0xF4306D,
            0xB48DEF
        )
        // Confetti starts at the horizontal centre, 10% down the view. The emitter releases at
        // most 100 pieces over 100 ms.
        val position = Position.Relative(0.5, 0.1)
        val emitterConfig =
            EmitterConfig(Emitter(100L, TimeUnit.MILLISECONDS))
        emitterConfig.max(100)
        val sizes = listOf(
            Size.SMALL,
            Size.MEDIUM,
            Size.LARGE
        )
        val shapes =
            listOf<Shape>(
                Shape.Square,
                Shape.Circle
            )

        val party = Party(
            0,
            360,
            0f,
            30f,
            0.9f,
            sizes,
            colorsList,
            shapes,
            2000L,
            true,
            position,
            0,
            Rotation(),
            emitterConfig
        )

        // Start the animation
        binding?.konParty?.start(party)

        logFreeChatEvent(selectedType, "FreeEventScreenNew")

        val onAuthReady = NoOpUnitAction
        val auth = Firebase.auth
        // The config loads only after anonymous sign-in succeeds. If sign-in fails, neither
        // loadFirebaseConfig nor onAuthReady runs.
        if (auth.currentUser == null) {
            auth.signInAnonymously().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Anonymous sign-in successful
                    loadFirebaseConfig()
                    onAuthReady.invoke()
                }
            }
        } else {
            loadFirebaseConfig()
            onAuthReady.invoke()
        }

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task: Task<String?> ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                // The token is cached only when the task succeeds, and a failure leaves
                // AppConstants.FCM_TOKEN unchanged.
                AppConstants.FCM_TOKEN = token!!
            }).addOnFailureListener(OnFailureListener { e: Exception? -> })
    }

    /**
     * All four flags follow isAnyTypeSelected together, so the button's look and its clickability
     * always match.
     */
    fun updateStartChatButton() {
        binding?.btnStartChat?.isSelected = isAnyTypeSelected
        binding?.btnStartChat?.isEnabled = isAnyTypeSelected
        binding?.btnStartChat?.isClickable = isAnyTypeSelected
        binding?.btnStartChat?.isActivated = isAnyTypeSelected
    }

    /**
     * Sends one bundle, holding the stored user id (or empty) and the type unless it is
     * NO_SELECTION, to both app.logEvent and app.trackEvent under the name s. Any exception is
     * swallowed, so a logging failure does not interrupt the screen's flow.
     */
    fun logFreeChatEvent(type: Int, s: String) {
            try {
                val user_id = sharedPreferenceUtil.getString("user_id", "")
                val bundle = Bundle()
                bundle.putString("user_id", user_id ?: "")
                if (type != NO_SELECTION) {
                    bundle.putString("free_chat_selected_type", type.toString())
                }
                app.logEvent(bundle, s)
                app.trackEvent(bundle, s)
            } catch (_: Exception) {
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister the receiver when it's no longer needed
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(closeReceiver)
    }

    /**
     * The receiver ignores other actions and does nothing once the activity is finishing.
     * Otherwise it stores the current time under free_chat_init_time, asks the user to wait for
     * the astrologer and goes to the main screen.
     */
    private val closeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Check if the received intent has the broadcast action
            if (intent != null && intent.action == "ACTION_CLOSE_CURRENT_ACTIVITY_FREE_CHAT" && !isFinishing) {
                // Record the init time and navigate to main
                sharedPreferenceUtil.putLong(
                    "free_chat_init_time",
                    System.currentTimeMillis()
                )
                showLongToast("Please wait for the astrologer response.")
                dismissProgressDialog()
                navigateToMain()
            }
        }
    }

    companion object {
        /**
         * Zero is the value meaning no category has been chosen.
         */
        private const val NO_SELECTION = 0

    }

}
