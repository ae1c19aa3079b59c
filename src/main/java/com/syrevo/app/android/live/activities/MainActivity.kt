/*
 * Prepares a live broadcast: it picks a video dimension index from the network type, applies the
 * saved language, checks audio and storage permissions, then asks the server for the astrologer's
 * details. The Data object from the launching intent supplies the astrologer id, which becomes
 * both the channel name and the request key. Control runs from onCreate to initUI to
 * checkPermission, then to astrologerDetails, either directly or after the permission result. When
 * the response marks the astrologer as broadcasting, RoleActivity opens after a one-second delay
 * with the details and the original Data; otherwise the screen shows a message and closes.
 */
package com.syrevo.app.android.live.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.syrevo.app.android.R
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.network.RetrofitInterface
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.DialogUtil
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.Utils
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : BaseActivity() {
    private var context: Context? = null
    /**
     * Both permissions must be held before the details request is sent; checkPermission and
     * onRequestPermissionsResult each test every entry.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Assigned on each startProgressDialog call, so stopProgressDialog must only run after a
     * start; each call creates a new Dialog and replaces the reference.
     */
    lateinit var progressDialog: Dialog
    /**
     * Comes from the launching intent and stays null when the intent has no extras; it is
     * forwarded unchanged to RoleActivity.
     */
    private var tokenList: Data? = null
    var sharedPreferenceUtil: SharedPreferenceUtil? = null
    var chanelName: String? = null
    /**
     * Empty until initUI reads the intent, then holds the astrologer id as a string, the same
     * value as chanelName.
     */
    var astrologerID: String = ""
    /**
     * Filled from a 200 response and handed to RoleActivity under key_astro_details.
     */
    var astroData: AstrologerDetailsModel.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_live)

        context = this

        // Only shows a warning; the flow continues on a slow connection as well.
        if (!ConnectivityUtil.isInternetConnectionIsFast(context!!)) {
            toastShow(getString(R.string.low_resoution_broadcast_message_text))
        }

        // pick the video dimension index from the current network type
        if ("network_type_iden" == ConnectivityUtil.isNetworkType()) {
            ApplicationClass.setVidIndex(0)
        } else if ("network_type_poor" == ConnectivityUtil.isNetworkType()) {
            ApplicationClass.setVidIndex(1)
        } else if ("network_type_rtt" == ConnectivityUtil.isNetworkType()) {
            // The rtt and edge types share index 2.
            ApplicationClass.setVidIndex(2)
        } else if ("network_type_edge" == ConnectivityUtil.isNetworkType()) {
            ApplicationClass.setVidIndex(2)
        } else if ("network_type_gprs" == ConnectivityUtil.isNetworkType()) {
            ApplicationClass.setVidIndex(3)
        } else if ("network_type_evdo" == ConnectivityUtil.isNetworkType()) {
            ApplicationClass.setVidIndex(4)
        } else if ("network_type_evdo_600_kbps" == ConnectivityUtil.isNetworkType()) {
            ApplicationClass.setVidIndex(5)
        }

        // If none of the network types above match, vidIndex keeps whatever value
        // ApplicationClass already holds.
        config().updateVideoDimension(ApplicationClass.getVidIndex())

        // initUI runs after the video dimension is set, and it starts the permission check and the
        // network request.
        initUI()

    }

    /**
     * If every permission is already held, the fetch starts at once; otherwise the system dialog
     * is shown and the fetch waits for onRequestPermissionsResult.
     */
    private fun checkPermission(){
        if(PERMISSIONS.all {
                permissionGranted(it)
            }){
            astrologerDetails(astrologerID)
        }else{
            requestPermissions()
        }
    }

    private fun permissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
    private fun requestPermissions(){
        ActivityCompat.requestPermissions(this,PERMISSIONS, PERMISSION_REQ_CODE)
    }
    /**
     * Results for other request codes are ignored. With code 16 and all entries granted, the fetch
     * starts; one denial shows a long toast and nothing is requested again. An empty grantResults
     * array also passes, since all on an empty array returns true.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQ_CODE) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                
                astrologerDetails(astrologerID)

            } else {
                toastNeedPermissions()
            }
        }
    }
    private fun toastNeedPermissions(){
        Toast.makeText(this, "Necessary permission required", Toast.LENGTH_LONG).show()
    }
    private fun toastShow(msg:String){
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show()
    }

    private fun initUI() {
        sharedPreferenceUtil = SharedPreferenceUtil(this);

        var intent = intent
        if (intent != null && intent.getExtras() != null)
        {
            // When extras exist, a Data is expected under pojo_data; the non-null cast requires it
            // to be present.
            tokenList = intent.getExtras()!!.getSerializable("pojo_data") as Data

            chanelName = tokenList!!.astrologerId.toString()

            astrologerID = tokenList?.astrologerId.toString()

        }
        var language: String? = null
        // The saved language code builds a Locale that becomes the JVM default, is stored on
        // BaseActivity.dLocale and is applied to this activity's resources, so later getString
        // calls resolve in that language.
        language =
            sharedPreferenceUtil!!.getString("language_id", "")
        val registeredLocale =
            Locale(
                language!!
            )
        com.syrevo.app.android.BaseActivity.dLocale =
            registeredLocale
        val displayMetrics = resources.displayMetrics
        val configuration =
            Configuration()
        Locale.setDefault(registeredLocale)
        configuration.setLocale(registeredLocale)
        resources.updateConfiguration(
            configuration,
            displayMetrics
        )

        // The permission check runs last, so the locale is already applied before any toast or
        // dialog text is loaded.
        checkPermission()

    }

    /**
     * Cancelable, so back can dismiss it; the transparent window background leaves only the
     * layout's content visible.
     */
    fun startProgressDialog() {
        progressDialog = Dialog(this)
        progressDialog.setContentView(R.layout.progress_dialog_layout)
        progressDialog.setCancelable(true)
        progressDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        progressDialog.show()
    }

    fun stopProgressDialog() {
        progressDialog.dismiss()
    }

    /**
     * Sends the astrologer id together with the stored user_id. Without connectivity, it shows the
     * no-internet dialog and makes no call. Retrofit delivers the callback on the main thread,
     * which is why the views can be updated directly inside it.
     */
    private fun astrologerDetails( astrologerDetRequest: String) {
        var isInternetPresent = ConnectivityUtil.checkInternetConnection(this)

        if (isInternetPresent) {
            startProgressDialog()
            val apiService: RetrofitInterface =
                RetrofitClient.getClient


            val call: Call<AstrologerDetailsModel> = apiService.astrologerDetails(
                astrologerDetRequest,
                sharedPreferenceUtil!!.getString("user_id","")!!
            )
            call.enqueue(object : Callback<AstrologerDetailsModel> {
                override fun onResponse(
                    call: Call<AstrologerDetailsModel>,
                    response: Response<AstrologerDetailsModel>
                ) {
                    // The dialog is dismissed for every response code, but only 200 fills the
                    // views; other codes leave the screen unchanged.
                    stopProgressDialog()
                    if (response.code() == 200) {

                        astroData = response.body()?.data

                        this@MainActivity.findViewById<TextView>(R.id.tvAstroName)!!.text =
                            astroData?.firstName
                        this@MainActivity.findViewById<TextView>(R.id.tvAstroExp)!!.text =
                            "${response.body()?.data?.experience}+ (yrs)"
                        this@MainActivity.findViewById<TextView>(R.id.tvAstroOrder)!!.text =
                            astroData?.completedOrder.toString()

                        // A rating of zero or less leaves tvAstroRating with its layout text;
                        // positive values are formatted by Utils.ratingFilter.
                        if (response.body()?.data?.aggregateRating!! > 0) {
                            this@MainActivity.findViewById<TextView>(R.id.tvAstroRating)!!.text =
                                Utils.ratingFilter(
                                    response.body()?.data?.aggregateRating!!
                                )
                        }

                        // A null or empty imageUrl both store an empty astrologer_image, so an
                        // image from an earlier astrologer is overwritten; save() then persists
                        // the change.
                        if ((response.body()?.data?.imageUrl ?: "") != "") {
                            sharedPreferenceUtil!!.setString(
                                "astrologer_image",
                                response.body()?.data?.imageUrl!!
                            )
                        } else {
                            sharedPreferenceUtil!!.setString(
                                "astrologer_image",
                                ""
                            )
                        }
                        sharedPreferenceUtil!!.save()

                        // The broadcast flag decides the outcome: true waits one second on this
                        // thread's looper before opening RoleActivity, and false shows a toast and
                        // closes the screen.
                        if (response.body()?.data!!.broadcast!!) {

                            Handler(Looper.myLooper()!!).postDelayed({

                                gotoRoleActivity()

                            },1000)

                        } else {
                            Toast.makeText(
                                context,
                                getString(R.string.no_astro_live_msg),
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        }

                    }
                }

                override fun onFailure(call: Call<AstrologerDetailsModel>, t: Throwable) {
                    // Skips the dialog work once the activity is finishing; the error is only
                    // logged, and no retry is made.
                    if (!this@MainActivity.isFinishing) {
                        stopProgressDialog()
                        Log.e("Response", t.message.toString())
                    }
                }


            })
        } else {
            DialogBoxError.noInternetDialogShow(this)

        }
    }

    /**
     * Stores the channel name in config, passes the fetched details and the original Data, then
     * finishes so that back does not return here.
     */
    private fun gotoRoleActivity() {
        val i = Intent(this@MainActivity, RoleActivity::class.java)
        config().setChannelName(chanelName)
        i.putExtra("key_astro_details", astroData)
        i.putExtra("pojo_data", tokenList)
        startActivity(i)
        finish()
    }

    companion object {
        /**
         * 1 shl 4 is 16, the code matched in onRequestPermissionsResult.
         */
        private const val PERMISSION_REQ_CODE = 1 shl 4
    }


}
