/*
 * Prepares a viewer to join an astrologer's live session and then hands off to NewLiveActivity.
 * onCreate binds the layout, makes sure the app's RTC engine exists, and maps the network type to
 * a quality level. It then reads the chosen session from the serialized list in the intent,
 * applies the saved language, and checks microphone permission, plus storage permission on older
 * releases. Once permission is held, fetchAstrologerDetails calls the API and passes this activity
 * to AstrologerDetailsCallback; setAstroData stores the details that signInAndStartLive later
 * forwards. signInAndStartLive signs in anonymously with Firebase if needed, then starts
 * NewLiveActivity and finishes this screen.
 */
package com.syrevo.app.android.liveAgora.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ActivityMainLiveBinding
import com.syrevo.app.android.databinding.ProgressDialogBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.ErrorReporter
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import java.util.Locale

class MainActivity : NewBaseActivity() {
    /**
     * From Android 13 (TIRAMISU) only RECORD_AUDIO is requested; older releases also ask for
     * WRITE_EXTERNAL_STORAGE.
     */
    private val PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.RECORD_AUDIO)
    } else {
        arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    private var channelName: String? = null
    private var orderDeductType: String = ""
    private lateinit var firebaseAuth: FirebaseAuth
    private var tokenList: Data? = null
    /**
     * The session list and index come from the intent and are passed on unchanged to
     * NewLiveActivity.
     */
    private var newTokenList: ArrayList<Data>? = null
    private var liveDataListPosition: Int = 0
    private var astrologerID: String = ""
    private var astroData: AstrologerDetailsModel.Data? = null
    private var pushIdMillis: Long = 0L
    private var progressDialog: Dialog? = null
    lateinit var activityMainLiveBinding: ActivityMainLiveBinding
    var context: Context? = null
        private set
    var sharedPreferenceUtil: SharedPreferenceUtil? = null
        private set
    private val livePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            var granted = true
            var deniedPermission = ""

            for (entry in result.entries) {
                granted = entry.value
                deniedPermission = entry.key

                if (!granted) {
                    break
                }
            }

            if (granted) {
                fetchAstrologerDetails(astrologerID)
            } else {
                // No rationale after a denial usually means the user chose not to be asked again,
                // so an alert is shown; otherwise a short toast names the permission.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, deniedPermission)) {
                    val deniedPermissionLabel =
                        AppUtils.getPermissionLabel(deniedPermission)
                    AppDialogs.showPermissionDeniedAlert(
                        this,
                        deniedPermissionLabel
                    )
                } else {
                    val deniedMessage =
                        String.format(
                            getString(R.string.denied_permission),
                            AppUtils.getPermissionLabel(deniedPermission)
                        )
                    Toast.makeText(this, deniedMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        val mainLiveBinding = ActivityMainLiveBinding.bind(
            inflater.inflate(R.layout.activity_main_live, null, false)
        )
        this.activityMainLiveBinding = mainLiveBinding

        setContentView(mainLiveBinding.root)
        context = this
        val application = application as ApplicationClass

        // Creates the RTC engine only when the application has none, so returning to this screen
        // reuses the existing one.
        if (application.rtcEngine == null) application.initRtcEngine()

        if (intent.hasExtra("orderDeductType"))
            orderDeductType = intent.getStringExtra("orderDeductType").toString()

        firebaseAuth = Firebase.auth
        registerNetworkChangeCallback()


        // Network types not listed here leave the previously stored quality unchanged; rtt and
        // edge both map to 2.
        when (NetworkState.getNetWorkType()) {
            "network_type_iden" -> ApplicationClass.setNetworkQuality(0)
            "network_type_poor" -> ApplicationClass.setNetworkQuality(1)
            "network_type_rtt" -> ApplicationClass.setNetworkQuality(2)
            "network_type_edge" -> ApplicationClass.setNetworkQuality(2)
            "network_type_gprs" -> ApplicationClass.setNetworkQuality(3)
            "network_type_evdo" -> ApplicationClass.setNetworkQuality(4)
            "network_type_evdo_600_kbps" -> ApplicationClass.setNetworkQuality(5)
        }
        // rtcHelper may be null, and in that case only the application-wide value is set.
        rtcHelper?.setNetworkQuality(ApplicationClass.getNetworkQuality())
        sharedPreferenceUtil = SharedPreferenceUtil(this)

        if (intent != null && intent!!.extras != null) {

            // The position defaults to 0 and must be a valid index into the list, or the lookups
            // below throw.
            liveDataListPosition = intent!!.extras!!.getInt("pojo_data_list_position", 0)
            newTokenList =
                intent!!.extras!!.getSerializable("pojo_data_list") as ArrayList<Data>?

            if (newTokenList != null) {
                channelName = newTokenList!![liveDataListPosition].channelName.toString()
                astrologerID = newTokenList!![liveDataListPosition].astrologerId.toString()
            } else {
                // Backing out, then returning so the steps below do not run with an empty
                // astrologerID.
                onBackPressedDispatcher.onBackPressed()
                return
            }
        }


        // Applies the saved language as the default locale and to this activity's resources, which
        // the later dialogs and toasts read their strings from.
        val locale_1 = Locale(sharedPreferenceUtil?.getString("language_id", ""))

        BaseActivity.dLocale = locale_1

        val resources = resources
        val displayMetrics = resources.displayMetrics
        Locale.setDefault(BaseActivity.dLocale)
        val configuration = Configuration()
        configuration.setLocale(BaseActivity.dLocale)
        resources.updateConfiguration(configuration, displayMetrics)

        // Fetches details right away when every permission is already granted; otherwise the
        // launcher's callback does it after the user answers.
        var allGranted = true
        for (permission in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                allGranted = false
                break
            }
        }

        if (allGranted) {
            fetchAstrologerDetails(astrologerID)
        } else {
            livePermissionLauncher.launch(PERMISSIONS)
        }
    }



    /**
     * Completion handler for anonymous sign-in; on success it builds the same intent as
     * signInAndStartLive.
     */
    private fun onSignInComplete(task: Task<*>) {
        if (task.isSuccessful) {
            val intent = Intent(this@MainActivity, NewLiveActivity::class.java)
            // The channel name is set on rtcHelper before NewLiveActivity starts; nothing is set
            // when rtcHelper is null.
            rtcHelper?.setChannelName(channelName)
            // astroData is whatever setAstroData last stored, or null if no details have arrived
            // yet.
            intent.putExtra("key_astro_details", astroData)
            intent.putExtra("pojo_data_list", newTokenList)
            intent.putExtra("pojo_data_list_position", liveDataListPosition)
            intent.putExtra("orderDeductType", orderDeductType)
            startActivity(intent)
            // finish removes this screen, so going back from the live screen does not return here.
            finish()
        } else {
            // Sign-in failed: log it and close
            ErrorReporter.logClassError("signInAnonymouslyMethod", "Login Failure")
            finish()
        }
    }

    // Opens the live screen, signing in anonymously first when no user is logged in.
    fun signInAndStartLive() {
        // With no current Firebase user, the launch is deferred to onSignInComplete and this call
        // returns at once.
        if (firebaseAuth.currentUser == null) {
            firebaseAuth.signInAnonymously()
                .addOnCompleteListener { task -> onSignInComplete(task) }
            return
        }
        val intent = Intent(this@MainActivity, NewLiveActivity::class.java)
        rtcHelper?.setChannelName(channelName)
        intent.putExtra("key_astro_details", astroData)
        intent.putExtra("pojo_data_list", newTokenList)
        intent.putExtra("pojo_data_list_position", liveDataListPosition)
        intent.putExtra("orderDeductType", orderDeductType)
        startActivity(intent)
        finish()
    }


    /**
     * Shows a progress dialog, then requests the astrologer's details with the saved user_id;
     * without a network it only shows the no-internet dialog.
     */
    fun fetchAstrologerDetails(astrologerId: String?) {
        if (NetworkState.isNetworkAvailable(this)) {
            // A new dialog is created only when none is showing, so repeated calls do not stack
            // dialogs; the old reference is replaced.
            if (progressDialog == null || !progressDialog!!.isShowing) {
                progressDialog = Dialog(this)
                val progressDialogBinding =
                    ProgressDialogBinding.inflate(
                        LayoutInflater.from(
                            this
                        )
                    )
                progressDialog!!.setContentView(progressDialogBinding.root)
                // The user can dismiss the dialog while the request is still in flight.
                progressDialog!!.setCancelable(true)
                progressDialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
                progressDialog!!.show()
            }

            RetrofitClient.createApi().astrologerDetails(
                astrologerId,
                sharedPreferenceUtil?.getString("user_id", "")
            )
                .enqueue(AstrologerDetailsCallback(this))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    /**
     * Receives the details that signInAndStartLive later passes as key_astro_details.
     */
    fun setAstroData(astroData: AstrologerDetailsModel.Data?) {
        this.astroData = astroData
    }

    fun setPushIdMillis(pushIdMillis: Long) {
        this.pushIdMillis = pushIdMillis
    }


    /**
     * Dismisses the dialog only when it is showing and the activity is not finishing; any
     * exception from dismiss is ignored.
     */
    fun dismissProgressDialog() {
        if (!isFinishing && progressDialog != null && progressDialog!!.isShowing) {
            try {
                progressDialog!!.dismiss()
            } catch (e: Exception) {
                return
            }
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * 1 shl 4 evaluates to 16.
         */
        private const val PERMISSION_REQ_CODE = 1 shl 4
    }
}
