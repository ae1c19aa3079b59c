/*
 * Shows a screen where the user rates and comments on an order, posts that review to the server,
 * and returns a boolean "review" extra to the caller. onCreate reads the order id, type, name and
 * image from the launching intent, fills the header views, and wires up the back arrow, rating bar
 * and submit button. When the "sendbird" extra is true, it shows a progress dialog and, after four
 * seconds, calls ConnectionManager.logout; the dialog is dismissed when that callback runs or the
 * call throws. Submit disables its button and calls addReview, which sends the request through
 * Retrofit and re-enables the button on the non-401 error paths so the user can retry. The back
 * arrow, system back and a successful submit all finish with RESULT_OK, and only the success path
 * sets "review" to true.
 */
package com.syrevo.app.android.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.chatSendBird.utils.ConnectionManager
import com.syrevo.app.android.model.AddReviewModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.loadImg
import de.hdodenhof.circleimageview.CircleImageView
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.WeakHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewActivity : BaseActivity() {

    private var ic_left_arrow_com: ImageView? = null
    private var sendbird = false
    private var title_common: TextView? = null
    private var reviewOrderId: String = ""
    private var type: String = ""
    private var name: String = ""
    private var astroimage: String = ""
    /**
     * Holds the delayed logout runnable so that onDestroy can drop it if the screen closes within
     * the four seconds.
     */
    var handler: Handler? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review)
        // dLocale is built from the stored "language_id" preference, falling back to "en".
        dLocale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())

        ic_left_arrow_com = findViewById(R.id.ic_left_arrow_com)
        title_common = findViewById(R.id.title_common)

        sendbird = intent.getBooleanExtra("sendbird", false)
        // Each string extra goes through toString(), so a missing extra becomes the text "null"
        // rather than a Kotlin null.
        reviewOrderId = intent.getStringExtra("orderId").toString()
        type = intent.getStringExtra("type").toString()
        name = intent.getStringExtra("name").toString()
        astroimage = intent.getStringExtra("astroimage").toString()
        findViewById<TextView>(R.id.review_panditname_tv)!!.text = name
        findViewById<TextView>(R.id.order_id_value)!!.text = reviewOrderId
        title_common?.text = resources.getString(R.string.reviews)
        ic_left_arrow_com?.setOnClickListener {
            val i = intent
            val b = false
            // putExtra returns the activity's own intent, so the caller receives review=false as
            // the result data.
            setResult(RESULT_OK, i.putExtra("review", b))
            finish()
        }
        val circleImageView = findViewById<CircleImageView>(R.id.review_pandit_iv)!!
        circleImageView.loadImg(astroimage, this)

        if (sendbird) {
            showProgressDialog()
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed({
                try {
                    ConnectionManager.logout {
                        Log.e("SendBird", "DISCONNECTED")
                        dismissProgressDialog()
                    }
                } catch (e: Exception) {
                    dismissProgressDialog()
                }
            }, 4000)
        }


        // Keeps the rating at least 1: dragging to 0.5 snaps the bar to 1.0, and the listener call
        // caused by that set sees 1.0, so it changes nothing.
        findViewById<RatingBar>(R.id.review_rating_bar)!!.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating < 1.0f) {
                findViewById<RatingBar>(R.id.review_rating_bar)!!.rating = 1.0f

            }

        }

        findViewById<TextView>(R.id.submit)!!.setOnClickListener {
            // Disabled before the request so a double tap cannot send two reviews; the error
            // handlers below turn it back on.
            findViewById<TextView>(R.id.submit)!!.isEnabled = false
            addReview(
                type
            )
        }

    }

    fun addReview(type : String) {
        if (ConnectivityUtil.checkInternetConnection(this)) {
            val params: WeakHashMap<String, Any> = WeakHashMap()
            params["id"] = reviewOrderId
            // The rating is truncated, not rounded: 3.5 sends "3", and 0.5 (toInt gives 0) is
            // raised to "1", matching the bar's minimum.
            params["rating"] = if((findViewById<RatingBar>(R.id.review_rating_bar)!!.rating).toInt() <1)
             "1" else (findViewById<RatingBar>(R.id.review_rating_bar)!!.rating).toInt().toString()

            params["description"] = findViewById<TextInputEditText>(R.id.field_comment)!!.text.toString()

            val client = RetrofitClient.getClient
            val call = client.addReview(authToken,type, params)
            call.enqueue(object : Callback<AddReviewModel> {
                override fun onResponse(call: Call<AddReviewModel>, response: Response<AddReviewModel>) {
                    // A 401 shows the auth-failure dialog and returns at once, leaving the submit
                    // button disabled.
                    if (response.code() == 401) {
                        DialogBoxError.AuthFailedDialog(this@ReviewActivity, true,getString(
                            R.string.unauthorized))
                        return
                    } else if (response.code() == 200) {
                        val dataModel = response.body()
                        // Checked before any dialog work, so nothing is shown on an activity that
                        // is already finishing.
                        if (isFinishing) return
                        dismissProgressDialog()
                        // equals on a nullable String is null-safe in Kotlin, so a missing body or
                        // success field falls to the failure branch.
                        if (dataModel?.success.equals("true")) {
                            val message =
                                dataModel?.message.toString().replaceFirstChar {
                                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                }
                            DialogBoxError.showSuccess(this@ReviewActivity, message)
                            // Waits 1.4 seconds so the success dialog stays visible before the
                            // result is set and the activity closes.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                setResult(RESULT_OK, intent.putExtra("review", true))
                                finish()
                            }, 1400)
                        } else {
                            val message =dataModel?.message ?: ""
                            DialogBoxError.failureDialog(this@ReviewActivity, message)
                            findViewById<TextView>(R.id.submit)!!.isEnabled = true
                            return
                        }
                    } else {
                        if (isFinishing) return

                        // The message comes from ErrorUtils.apiError, given the raw error body,
                        // the request URL, the status code and the reason phrase.
                        val error = ErrorUtils.apiError(response.errorBody()?.string().toString(), AndroidHelpers.requestUrl(response), response.code(), response.message()).message
                        DialogBoxError.showError(this@ReviewActivity, error)
                        findViewById<TextView>(R.id.submit)!!.isEnabled = true
                        return
                    }
                }

                override fun onFailure(call: Call<AddReviewModel>, t: Throwable) {
                    if (isFinishing) return
                    findViewById<TextView>(R.id.submit)!!.isEnabled = true

                    dismissProgressDialog()
                    // Network-level failures re-enable submit and dismiss the progress dialog;
                    // only a SocketTimeoutException shows a message, and other throwables show
                    // nothing.
                    if (t is SocketTimeoutException) {
                        DialogBoxError.AuthFailedDialog(this@ReviewActivity, false,getString(R.string.time_out_exception_occurred))
                    }
                }
            })
        } else {
            // With no connection nothing is sent, and the button is re-enabled right away.
            DialogBoxError.noInternetDialogShow(this)

            findViewById<TextView>(R.id.submit)!!.isEnabled = true
        }
    }

    /**
     * System back reports review=false, the same as the back arrow.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, intent.putExtra("review", false))
        finish()
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onDestroy() {
        // Passing null removes every pending callback on this handler, including the delayed
        // logout.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
