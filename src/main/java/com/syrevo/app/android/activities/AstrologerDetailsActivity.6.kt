package com.syrevo.app.android.activities

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.AstroProfileBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.model.UserWalletBalance
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils2
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import retrofit2.Call

class AstrologerDetailsActivity : BaseActivity(), PositionListener, LoadListener {

    private lateinit var binding : AstroProfileBinding
    private lateinit var mContext : Context
    private var astrologerId = ""
    private var currentStatus = true
    private var chatStatus = true
    private var callStatus = true
    private var videoCallStatus = true
    /**
     * -1 matches none of 0..2, so until it is set, callbacks take the emergency branch.
     */
    private var type = -1
    private var paymentSymbol = ""
    private var emergencyCallStatus = true
    private var walletBalanceCall : Call<UserWalletBalance>? = null

    /**
     * type picks the button (0 chat, 1 call, 2 video). Status 0 marks this button red and repaints
     * the other two from their own flags. Status 1 greys the button, clears its flag and shows its
     * online-time label.
     */
    override fun onPositionSelected(status : Int) {
        when(type) {
            0 -> {
                when(status) {
                    0 -> {
                        currentStatus = false
                        setRedGreyBackground(callStatus, binding.tvCallNow)
                        setRedGreyBackground(videoCallStatus, binding.tvVideoCallNow)
                        binding.tvChatNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.background_red_rounded)
                    }
                    1 -> {
                        chatStatus = false
                        binding.tvChatNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.rounded_solid_grey_new)
                        // Skips starting a load once the activity is finishing.
                        if(!isFinishing) {
                            loadNextAvailableTime()
                        }
                        binding.tvChatOnlineTime.visible()
                    }
                }
            }
            1 -> {
                when(status) {
                    0 -> {
                        currentStatus = false
                        setRedGreyBackground(chatStatus, binding.tvChatNow)
                        setRedGreyBackground(videoCallStatus, binding.tvVideoCallNow)
                        binding.tvCallNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.background_red_rounded)
                    }
                    1 -> {
                        callStatus = false
                        binding.tvCallNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.rounded_solid_grey_new)
                        if(!isFinishing) {
                            loadNextAvailableTime()
                        }
                        binding.tvCallOnlineTime.visible()
                    }
                }
            }
            2 -> {
                when(status) {
                    0 -> {
                        currentStatus = false
                        setRedGreyBackground(chatStatus, binding.tvChatNow)
                        setRedGreyBackground(callStatus, binding.tvCallNow)
                        binding.tvVideoCallNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.background_red_rounded)
                    }
                    1 -> {
                        videoCallStatus = false
                        binding.tvVideoCallNow.background =
                            ContextCompat.getDrawable(mContext, R.drawable.rounded_solid_grey_new)
                        if(!isFinishing) {
                            loadNextAvailableTime()
                        }
                        binding.tvVideoOnlineTime.visible()
                    }
                }
            }
            // Any other type: emergency call status
            else -> {
                when(status) {
                    0 -> {
                        currentStatus = false
                        // The labels are only hidden while the emergency flag is still set. After
                        // a status 1 clears it, a later status 0 leaves them as they are.
                        if(emergencyCallStatus) {
                            binding.tvStatusMessage.gone()
                            binding.tvVideoOnlineTime.gone()
                            binding.tvChatOnlineTime.invisible()
                            binding.tvCallOnlineTime.invisible()
                        }
                    }
                    1 -> {
                        // Status 1 swaps the emergency button for the regular order buttons.
                        emergencyCallStatus = false
                        binding.tvEmergencyCall.gone()
                        binding.hrViewOrder.gone()
                        binding.tvStatusMessage.visible()
                        binding.groupOrderTypeButtons.visible()
                    }
                }
            }
        }
    }

    fun formatRateText(coins: String, rate: Double): SpannableString {
        val formattedRate = AppUtils2.formatWholeNumber(rate)
        val text = "$coins $formattedRate${getString(R.string.coins_n_min_text)}"
        val spannable = SpannableString(text)
        val coinsEnd = coins.length
        spannable.setSpan(
            AndroidHelpers.applyStrikethrough(text, spannable, RelativeSizeSpan(0.7f), coinsEnd, 0),
            coinsEnd, coinsEnd + 1 + formattedRate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun formatPaymentAmount(rate: Double, n: Int): SpannableString {
        val formattedRate = AppUtils2.formatWholeNumber(rate)
        val prefix = "$paymentSymbol$n"
        val text = "$prefix $formattedRate${getString(R.string.coins_n_min_text)}"
        val spannable = SpannableString(text)
        val prefixEnd = prefix.length
        spannable.setSpan(
            AndroidHelpers.applyStrikethrough(text, spannable, RelativeSizeSpan(0.7f), prefixEnd, 0),
            prefixEnd + 1, prefixEnd + 5 + formattedRate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun formatCoinsLabel(coins: String): SpannableString {
        val text = "$coins${getString(R.string.coins_n_min_text)}"
        val spannable = SpannableString(text)
        // Only the suffix is shrunk to 70%, and the coins text keeps full size.
        spannable.setSpan(RelativeSizeSpan(0.7f), coins.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun formatPaymentLabel(rate: Double, n: Int): SpannableString {
        val formattedRate = AppUtils2.formatWholeNumber(rate)
        val prefix = "$paymentSymbol$n"
        val text = "$prefix $formattedRate${getString(R.string.coins_n_min_text)}"
        val spannable = SpannableString(text)
        val prefixEnd = prefix.length
        // Same span bounds as formatPaymentAmount, with the same four-character minimum on the
        // suffix.
        spannable.setSpan(
            AndroidHelpers.applyStrikethrough(text, spannable, RelativeSizeSpan(0.7f), prefixEnd, 0),
            prefixEnd + 1, prefixEnd + 5 + formattedRate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun fetchWalletBalance2() {
        if(NetworkState.isNetworkAvailable(this)) {
            walletBalanceCall = RetrofitClient.createApi().walletBalance(
                sharedPreferenceUtil?.getString("token", "").toString(),
                sharedPreferenceUtil?.getString("user_uuid_api", "").toString(),
                sharedPreferenceUtil?.getString("user_id", "").toString(),
                astrologerId
            )
            walletBalanceCall?.enqueue(WalletBalanceCallback2(this))
        } else {
            AppDialogs.showNoInternetDialog(this)
        }
    }

    override fun onLoadRequested() {
    }
}
