package com.syrevo.app.android.utilities

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.singular.sdk.Singular
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.math.ceil

/**
 * Shared process-wide: state kept here is seen by every caller until the process ends.
 */
object AppUtils {

    /**
     * Shares an upcoming live session as text: its description and a link that names the session
     * under the given query parameter.
     */
    @JvmStatic
    fun shareApp(index: Int, activity: android.app.Activity, session: com.syrevo.app.android.model.LiveSession?, queryParam: String) {
        if (session == null) return
        val text = session.description + "\nhttps://syrevo.example/?" + queryParam + "=" + session.id
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /**
     * A value of 1f means "not read yet", so on a density-1 screen the density is read again on
     * every call.
     */
    private var density = 1f
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        if (density == 1f) try {
            density = context.resources.displayMetrics.density
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Rounds up, e.g. density 2.75 and 10 dp gives ceil(27.5) = 28 px.
        return if (dp == 0f) 0 else ceil((density * dp).toDouble()).toInt()
    }



    /**
     * Null counts as not a first recharge, so it takes the follow-up topic.
     */
    @JvmStatic
    fun updateRechargeTopics(isFirstRecharge: Boolean?) {
        if (isFirstRecharge == true) {
            subscribeToTopic("First_Recharge")
            // Task results are ignored; failed calls are not retried.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Follow_Up_Recharge")
                .addOnCompleteListener { }
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("First_Recharge")
                .addOnCompleteListener { }
            subscribeToTopic("Follow_Up_Recharge")
        }
    }

    @JvmStatic
    fun subscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { }
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Names the signed-in user (the stored user_id) in the Singular events that follow.
     */
    @JvmStatic
    fun setUserID(context: Context) {
        Singular.setCustomUserId(SharedPreferenceUtil(context).getString("user_id", "").toString())
    }

    /**
     * Whether the device has a home screen that a HOME intent resolves to.
     */
    @JvmStatic
    fun checkIfHomeIntentExists(context: Context): Boolean {
        val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        return context.packageManager.resolveActivity(homeIntent, 0) != null
    }
}
