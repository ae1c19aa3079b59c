package com.syrevo.app.android.activities

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.AstroProfileBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils2
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.WeakHashMap

/**
 * Profile screen for one astrologer. The status flags and listType set here decide which order
 * buttons and status text appear, and sendGift checks the stored wallet balance before it spends
 * coins.
 */
class AstrologerDetailsActivity : BaseActivity(), PositionListener, LoadListener {

    private var binding: AstroProfileBinding? = null

    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var mContext: Context? = null
    private var astrologerId: String = ""
    private var astroName: String = ""
    private var currentStatus: Boolean = true
    private var callStatus: Boolean = true
    private var chatStatus: Boolean = true
    private var videoCallStatus: Boolean = true
    private var emergencyCallStatus: Boolean = true
    private var freePrice: String = ""
    private var listType: String = ""
    private var totalBalance = 0.0
    private var giftId: String = ""
    private var coinAmt = 0
    private var broadCastStatus: Boolean = false
    private var paymentSymbol = ""
    /**
     * Order of checks: no gift selected, then enough balance, then network. A balance of 0 or
     * below never sends, even when coinAmt is 0, and ends in the insufficient-balance dialog.
     */
    fun sendGift() {
        // Read again on every call, so a balance saved after the last gift is the one compared
        // against coinAmt.
        totalBalance = sharedPreferenceUtil!!.getWalletBalance()
        if (giftId.isEmpty()) {
            bottomSheetBehavior?.b0(BottomSheetBehavior.STATE_HIDDEN)
            AppDialogs.showRechargeDialog(this,resources.getString(R.string.please_select_gift))
        }
        else if (totalBalance > 0 && totalBalance >= coinAmt) {
            // With no network the sheet stays as it is and no request is made.
            if (NetworkState.isNetworkAvailable(this)) {
                if (giftId.isNotEmpty()) {
                    val params = WeakHashMap<String, Any>()
                    params["astrologerId"] = astrologerId
                    params["userId"] = sharedPreferenceUtil!!.getString("user_id", "")
                    params["giftId"] = giftId
                    showProgressDialog()
                    bottomSheetBehavior?.b0(BottomSheetBehavior.STATE_HIDDEN)
                    val ri = RetrofitClient.createApi()
                    ri.sendGiftAstroProfile(
                        sharedPreferenceUtil!!.getString("token", ""), params
                    )
                        .enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>, response: Response<ResponseBody>
                            ) {
                                hideProgressDialog()
                                if (response.isSuccessful) {
                                    val jsonObject =
                                        JSONObject(response.body()!!.string())
                                    when {
                                        // optBoolean also accepts the string "true". Any success
                                        // value other than true or "false" only hides the progress
                                        // dialog.
                                        jsonObject.optBoolean("success") -> {
                                            hideProgressDialog()
                                            // A missing coinsRemaining reads as NaN and takes the
                                            // two-decimal branch below. A missing totalUserCoins
                                            // reads as 0 and is stored as 0.
                                            val coinsRemaining = jsonObject.optDouble("coinsRemaining")
                                            val totalUserCoins = jsonObject.optInt("totalUserCoins")
                                            // Whole values drop the fraction: 120.0 shows as
                                            // "<symbol> 120" and 120.456 as "<symbol> 120.46".
                                            // "%.2f" uses the device locale, so the decimal mark
                                            // can be a comma.
                                            val coinsRemainingText = if (coinsRemaining % 1 == 0.0) {
                                                val doubleValue = coinsRemaining.toInt()
                                                "$paymentSymbol $doubleValue"
                                            } else {
                                                "$paymentSymbol ${
                                                    "%.2f".format(
                                                        coinsRemaining
                                                    )
                                                }"
                                            }


                                            sharedPreferenceUtil!!.putInt(
                                                Const.kEY_TOTAL_COINS,
                                                totalUserCoins
                                            )
                                            // The server's remaining balance replaces the local
                                            // one, so the next sendGift check uses the post-gift
                                            // amount.
                                            sharedPreferenceUtil!!.putDouble(
                                                Const.KEY_WALLET_BALANCE,
                                                coinsRemaining
                                            )
                                            val spannable =
                                                SpannableString(coinsRemainingText)
                                            setRoundedCornerBackground(
                                                this@AstrologerDetailsActivity,
                                                spannable,
                                                coinsRemainingText,
                                                3f
                                            )
                                            // The placeholders are case-sensitive and "#newCoin"
                                            // does not contain "#coin", so the order of the two
                                            // replaces does not change the result.
                                            val msg =
                                                getString(R.string.coins_deducted_text)
                                                    .replace(
                                                        "#coin",
                                                        "$coinsRemainingText $paymentSymbol"
                                                    )
                                                    .replace(
                                                        "#newCoin",
                                                        "$spannable"
                                                    )
                                            Toast.makeText(
                                                mContext,
                                                msg,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            // The new balance is only broadcast while the
                                            // wallet-open flag is set.
                                            if (sharedPreferenceUtil!!.getIsWalletOpen()) {
                                                val eventBalance = EventBalance(coinsRemaining)
                                                EventBus.getDefault().post(eventBalance)
                                            }
                                        }

                                        jsonObject.getString("success") == "false" -> {
                                            hideProgressDialog()
                                            Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
                                        }

                                        else -> {
                                            hideProgressDialog()
                                        }
                                    }
                                } else {
                                    hideProgressDialog()
                                    Const.handleErrorResponse(this@AstrologerDetailsActivity, response)
                                }
                            }

                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                AppUtils2.onFailureHandling(this@AstrologerDetailsActivity, t)
                                hideProgressDialog()
                            }
                        })
                } else {
                    AppDialogs.showRechargeDialog(this,getString(R.string.please_select_gift))
                }
            } else {
                AppDialogs.showNoInternetDialog(this)
            }
        }
        else if (totalBalance < coinAmt) {
            bottomSheetBehavior?.b0(BottomSheetBehavior.STATE_HIDDEN)
                AppDialogs.showRechargeDialog(this,getString(R.string.insufficient_balance_msg))

        } else {
            bottomSheetBehavior?.b0(BottomSheetBehavior.STATE_HIDDEN)
                AppDialogs.showRechargeDialog(this,getString(R.string.insufficient_balance_msg))
            }
        }

    /**
     * Text rules: all three channels off gives the offline text, whatever currentStatus is.
     * Otherwise an offline astrologer gets empty text and an online one gets the connect text.
     */
    fun updateStatusMessage() {
        if (!callStatus && !chatStatus && !videoCallStatus) {
            binding!!.tvStatusMessage.text = getString(R.string.astrologer_is_offline_text)
        } else {
            if(!currentStatus) {
                binding!!.tvStatusMessage.text=""
            }
            else
            {
                // astroName fills the placeholder in connect_with_text, formatted with the default
                // locale.
                val formattedString = String.format(
                    getString(R.string.connect_with_text),
                    astroName
                )
                binding!!.tvStatusMessage.text = formattedString

            }

        }
        // Visibility rules: with no broadcast and no emergency call, the message shows only while
        // currentStatus is true. Otherwise it is hidden for the "₹" symbol and shown for any other
        // symbol.
        if(!broadCastStatus && !emergencyCallStatus){
            if(currentStatus) {
                visible(binding!!.tvStatusMessage)
            }
            else
            {
                gone(binding!!.tvStatusMessage)
            }
        }
        else
        {
            if(paymentSymbol=="₹"){
                gone(binding!!.tvStatusMessage)
            }
            else{
                visible(binding!!.tvStatusMessage)
            }
        }
// Kept last so an emergency call with any channel on always shows the message, overriding the "₹"
// rule above.
if(emergencyCallStatus)
{
    if(callStatus || videoCallStatus || chatStatus) {
        visible(binding!!.tvStatusMessage)
    }
}


    }
    /**
     * Three pricing modes, checked in order: an active discount rate, then onDiscount with
     * before-discount prices, then plain coin labels. Every mode ends by refreshing the status
     * message.
     */
    fun bindPrices(data: AstrologerDetailsModel.Data) {
        val formattedChatPrice =
            paymentSymbol + AppUtils2.formatWholeNumber(data.price)
        val formattedCallPrice =
            paymentSymbol + AppUtils2.formatWholeNumber(data.callPrice)
        val formattedVideoPrice =
            paymentSymbol + AppUtils2.formatWholeNumber(data.videoCallPrice)

        // discountRateActive is nullable; null counts as not active.
        if (data.discountRateActive == true) {
            if (data.discountRate != null) {
                binding!!.tvChatNow.text = formatRateText(formattedChatPrice, data.discountRate!!)
                binding!!.tvCallNow.text = formatRateText(formattedCallPrice, data.discountRate!!)
                binding!!.tvVideoCallNow.text = formatRateText(formattedVideoPrice, data.discountRate!!)
            } else {
                binding!!.tvChatNow.text = formattedChatPrice
                binding!!.tvCallNow.text = formattedCallPrice
                binding!!.tvVideoCallNow.text = formattedVideoPrice
            }
            updateStatusMessage()
        }
        else
        if (data.onDiscount) {
            // Plain prices are used only when all three before-discount prices are null.
            if (data.beforeDiscountChatPrice == null && data.beforeDiscountCallPrice == null && data.beforeDiscountVideoCallPrice == null) {
                binding!!.tvChatNow.text = formattedChatPrice
                binding!!.tvCallNow.text = formattedCallPrice
                binding!!.tvVideoCallNow.text = formattedVideoPrice
            } else {
                // The before-discount price is truncated, not rounded: 99.9 is passed as 99.0.
                binding!!.tvChatNow.text = formatRateText(formattedChatPrice, data.beforeDiscountChatPrice!!.toInt().toDouble())
                binding!!.tvCallNow.text = formatRateText(formattedCallPrice, data.beforeDiscountCallPrice!!.toInt().toDouble())
                binding!!.tvVideoCallNow.text = formatRateText(formattedVideoPrice, data.beforeDiscountVideoCallPrice!!.toInt().toDouble())
            }
            updateStatusMessage()
        } else {
            binding!!.tvChatNow.text = formatCoinsLabel(formattedChatPrice)
            binding!!.tvCallNow.text = formatCoinsLabel(formattedCallPrice)
            binding!!.tvVideoCallNow.text = formatCoinsLabel(formattedVideoPrice)
            updateStatusMessage()
        }
    }

    /**
     * Online, only the button for listType is styled and shown. Offline, a broadcast shows the
     * live-busy label in place of the buttons, any open channel shows all buttons with their own
     * states, and no open channel hides them.
     */
    fun updateOrderOptions(data: AstrologerDetailsModel.Data?) {
        if (currentStatus) {
            if (listType == "chat") {
                binding!!.let {
                    setRedGreyBackgroundVisible(chatStatus, it.tvChatNow, it.tvChatOnlineTime)
                    visible(it.clChatNow)
                    visible(it.tvChatNow)

                }
            }
            if (listType == "call") {
                binding!!.let {
                    setRedGreyBackgroundVisible(callStatus, it.tvCallNow, it.tvCallOnlineTime)

                    visible(it.clCallNow)
                    visible(it.tvCallNow)
                }
            }
            if (listType == "video") {
                binding!!.let {
                    setRedGreyBackgroundVisible(videoCallStatus, it.tvVideoCallNow, it.tvVideoOnlineTime)
                    visible(it.clVideoNow)
                    visible(it.tvVideoCallNow)
                }
            }
        } else {
            if(broadCastStatus){
                binding!!.let {
                    gone(it.groupOrderTypeButtons)
                    gone(it.hrViewOrder)
                    gone(it.tvEmergencyCall)
                    visible(it.tvLiveBusy)
                    gone(it.cvPersonalConsultation)

                    gone(it.ivClosePc)

                }
            }
            else {
                if (callStatus || chatStatus || videoCallStatus) {
                    binding!!.let {
                        visible(it.groupOrderTypeButtons)
                        gone(it.tvLiveBusy)
                        gone(it.hrViewOrder)
                        gone(it.tvEmergencyCall)
                        updateOrderButtonState(chatStatus, it.tvChatNow, it.tvChatOnlineTime)
                        updateOrderButtonState(callStatus, it.tvCallNow, it.tvCallOnlineTime)
                        updateOrderButtonState(videoCallStatus, it.tvVideoCallNow, it.tvVideoOnlineTime)
                    }

                } else {
                    binding!!.let {
                        gone(it.groupOrderTypeButtons)
                        gone(it.tvLiveBusy)
                        gone(it.hrViewOrder)
                        gone(it.tvEmergencyCall)
                    }

                }
            }
        // The wait time is only updated in the offline branch; a null data or busyTime passes an
        // empty string.
        AppUtils2.showWaitTime(mContext!!, binding!!.tvWaitTime, data?.busyTime ?: "")

        }


        // This block runs after the branches above and can show the button group again. The
        // tvStatusMessage visibility set here is replaced by updateStatusMessage at the end.
        if (!callStatus && !chatStatus && !videoCallStatus &&!broadCastStatus) {
            binding!!.let {
                gone(it.tvNotify)
                visible(it.tvStatusMessage)
                gone(it.hrViewOrder)
                gone(it.tvEmergencyCall)
                visible(it.groupOrderTypeButtons)

            }
        }
        else {
            binding!!.let {
                gone(it.hrViewOrder)
                gone(it.tvEmergencyCall)
                gone(it.tvNotify)
                gone(it.tvStatusMessage)

            }
        }
        // Any other listType keeps the previous freePrice, which starts as "".
        if (listType == "chat"){
            freePrice = paymentSymbol+AppUtils2.formatWholeNumber(data?.price)
        }
        if (listType == "call"){
            freePrice = paymentSymbol+AppUtils2.formatWholeNumber(data?.callPrice)
        }
        if (listType == "video"){
            freePrice = paymentSymbol+AppUtils2.formatWholeNumber(data?.videoCallPrice)
        }
        // Example: freePrice "<symbol>10" gives strickString "<symbol>10" plus coins_n_min_text,
        // and free appends a space and the free label.
        val strickString = freePrice + getString(R.string.coins_n_min_text)
        val free = strickString + " " + getString(R.string.free)
        val mSpannableStrickStr = SpannableString(free)
        val mSpannableStrickSize = RelativeSizeSpan(0.7f)
        val mSpannableStrickFlag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        // The span covers only strickString, so the space and the free label after it stay outside
        // it.
        mSpannableStrickStr.setSpan(
            AndroidHelpers.applyStrikethrough(
                strickString,
                mSpannableStrickStr,
                mSpannableStrickSize,
                freePrice.length,
                mSpannableStrickFlag
            ), 0, strickString.length, mSpannableStrickFlag
        )
        // This overwrites the price text bindPrices set for the chosen type and hides the other
        // two types. An unknown listType changes no button here.
        if (listType == "chat") {
            binding!!.let {
                it.tvChatNow.text = mSpannableStrickStr
                gone(it.tvCallNow)
                gone(it.clCallNow)
                gone(it.clVideoNow)
                gone(it.tvVideoCallNow)

            }
        }
        if (listType == "call") {
            binding!!.let {
                it.tvCallNow.text = mSpannableStrickStr
                gone(it.tvChatNow)
                gone(it.clChatNow)
                gone(it.clVideoNow)
                gone(it.tvVideoCallNow)
            }

        }
        if (listType == "video") {
            binding!!.let {
                it.tvVideoCallNow.text = mSpannableStrickStr
                gone(it.tvChatNow)
                gone(it.tvCallNow)
                gone(it.clChatNow)
                gone(it.clCallNow)
            }
        }
        // The button card is shown in every state.
        binding!!.let { visible(it.cvButtons) }
        // Called last so tvStatusMessage text and visibility follow its rules rather than the
        // visibility set above.
        updateStatusMessage()
    }


}
