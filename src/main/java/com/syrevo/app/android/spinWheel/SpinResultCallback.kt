/*
 * Handles the reply to the win-amount request for the wheel slot at index on the lucky wheel
 * screen. A 401 refreshes the access token and sends the claim again. An error code or empty body
 * enables the play button again. A successful body sets the activity's result, shows a prize
 * dialog that cannot be cancelled and whose OK button closes the screen, and logs the win for the
 * user or a visitor.
 */
package com.syrevo.app.android.spinWheel

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.model.BlockedAstrologerList
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for the win-amount request.
 */
class SpinResultCallback(
    private val activity: LuckyWheelActivity,
    private val index: Int
) : Callback<BlockedAstrologerList> {

    /**
     * Any failure enables the play button again, so the wheel can be spun once more. While the
     * activity is not finishing, a socket timeout shows a dialog and any other failure an error
     * message, unless the call was cancelled as the screen stopped.
     */
    override fun onFailure(call: Call<BlockedAstrologerList>, t: Throwable) {
        activity.binding.play.isEnabled = true
        if (!activity.isFinishing) {
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            } else if (!call.isCanceled) {
                activity.showLongToast(activity.getString(R.string.error_occurred))
            }
        }
    }

    override fun onResponse(
        call: Call<BlockedAstrologerList>,
        response: Response<BlockedAstrologerList>
    ) {
        // On 401 the token is refreshed under the tag "game_win_amount" and the same slot is
        // claimed again with a new call; the return stops the rest of the handler from running on
        // the rejected reply.
        if (response.code() == 401) {
            activity.refreshAccessToken("game_win_amount") {
                LuckyWheelActivity.claimWinAmount(activity, index)
            }
            return
        }

        // A non-200 code or an empty body sets no result; as a failure does, it enables the play
        // button again and shows an error message.
        if (response.code() != 200 || response.body() == null) {
            activity.binding.play.isEnabled = true
            if (!activity.isFinishing) activity.showLongToast(activity.getString(R.string.error_occurred))
            return
        }

        // If the body's success flag is false, no result is set, no dialog is shown and nothing is
        // logged.
        if ((response.body() as BlockedAstrologerList).success) {
            // The result reuses the activity's own intent with the flag added under "success", so
            // a caller that receives RESULT_OK can read it there.
            activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("success", (response.body() as BlockedAstrologerList).success))
            if (!activity.isFinishing) {
                // The prize text is the secondary text of the slot at index in the wheel's data
                // list, so index must fall within that list.
                val prize = activity.getData()[index].secondaryText
                val mAppLocal = BaseActivity.dLocale.toString()
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Because the dialog cannot be cancelled, it closes only through the OK button,
                // which also finishes the activity.
                dialog.setCancelable(false)
                dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val inflater = LayoutInflater.from(activity)
                val view = inflater.inflate(R.layout.dialog_spinwheel_success, null, false)
                // Every view of the layout must be present, as view binding requires
                val btnOk = view.findViewById<AppCompatButton?>(R.id.btn_ok)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_ok))
                view.findViewById<LottieAnimationView?>(R.id.failed)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.failed))
                val tvDesc = view.findViewById<TextView?>(R.id.tv_desc)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_desc))
                dialog.setContentView(view as RelativeLayout)
                dialog.getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val currencySymbol = AppUtils.getCurrencySymbol(activity)
                val string = activity.getString(R.string.spin_success)
                // The currency symbol is joined directly to the prize before it fills the format
                // string, so a symbol "₹" and a prize "50" give "₹50".
                val format = String.format(
                    string,
                    currencySymbol + prize
                )
                // The orange span covers a fixed count of leading characters chosen by the app
                // locale: 17 for "en", 10 for "hi" and "mr", and none for any other locale, where
                // the span from 0 to 0 is empty.
                val indexLength = when (mAppLocal) {
                    "en"-> 17
                    "hi", "mr"-> 10
                    else-> 0
                }
                val spannable = SpannableString(format)
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(activity, R.color.orange)),
                    0,
                    indexLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvDesc.setText(spannable)
                btnOk.setOnClickListener {
                    dialog.dismiss()
                    activity.finish()
                }
                dialog.show()
            }

            // The win is logged even while the activity is finishing; an empty spin user id is
            // logged as "Visitor" and any other id as itself, along with the slot's prize text.
            if (activity.getSpinUserId() == "") {
                LuckyWheelActivity.logSpinWheelSuccess(
                    activity,
                    "Visitor",
                    activity.getData()[index].secondaryText.toString()
                )
            } else {
                LuckyWheelActivity.logSpinWheelSuccess(
                    activity,
                    activity.getSpinUserId(),
                    activity.getData()[index].secondaryText.toString()
                )
            }
        }
    }
}
