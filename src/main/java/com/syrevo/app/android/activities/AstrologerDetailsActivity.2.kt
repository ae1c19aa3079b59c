package com.syrevo.app.android.activities

import android.content.Context
import androidx.core.content.ContextCompat
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.ExpertiseAdapter
import com.syrevo.app.android.adapter.SkillAdapter
import com.syrevo.app.android.databinding.AstroProfileBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.model.PersonalConsultant
import com.syrevo.app.android.utilities.AppUtils2
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.ViewUtils2
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AstrologerDetailsActivity : BaseActivity(), PositionListener,
    LoadListener {
    private lateinit var binding: AstroProfileBinding
    private lateinit var mContext: Context
    private var followStatus = false
    private var astroName = ""
    private var astroDesc = ""
    private var astroImage = ""
    private var currentStatus = true
    private var callStatus = true
    private var broadCastStatus = false
    private var callPrice = 0
    private var chatPrice = 0
    private var videoCallPrice = 0
    private var emergencyCallPrice = 0
    private var chatStatus = true
    private var videoCallStatus = true
    private var emergencyCallStatus = true
    /**
     * Split from the response's consultation list by type on every bind.
     */
    private var pcCallPriceList: ArrayList<PersonalConsultant> = ArrayList()
    private var pcVideoPriceList: ArrayList<PersonalConsultant> = ArrayList()
    /**
     * Compared with equals("paid"); a null value takes the non-paid branch.
     */
    private var orderDeductType: String? = "paid"
    /**
     * Starts empty. Only the exact value "₹" enables the call option and the call-rate fallback
     * for consultations.
     */
    private var paymentSymbol = ""
    private var waitTime = "0"
    private var activeForUserFirstOrder = false

    companion object {
        // Fills the profile screen and the order buttons from the astrologer details response.
        @JvmStatic
        fun bindData(
            activity: AstrologerDetailsActivity,
            data: AstrologerDetailsModel.Data?
        ) {

            activity.astroImage =
                if (data != null) data.getImageUrl()?.let { it } ?: "" else ""
            // Precondition: data must be non-null. A null response or null first-order flag throws
            // here, before any view is touched.
            activity.activeForUserFirstOrder =
                data?.getActiveForUserFirstOrder()!!
            // Image loading is skipped once the activity is finishing. The text fields below are
            // still bound.
            if (!activity.isFinishing) {
                ViewUtils2.loadImageWithDefaultPic(
                    activity.binding.ivAstroProfile,
                    activity.astroImage,
                    activity.mContext
                )
                ViewUtils2.loadImageResized(
                    activity.binding.ivAstroProfileSmall, activity.astroImage, activity.mContext
                )
            }
            var name = data!!.getFirstName().toString()
            // Only the first character is title-cased; the rest is kept as given. Example: "ravi"
            // becomes "Ravi".
            if (name.length > 0) {
                name =
                    StringBuilder().append(
                        if (name.get(0).isLowerCase()) name.get(0).titlecase(Locale.getDefault()) else name.get(0).toString()
                    ).append(name.substring(1)).toString()
            }

            activity.astroName = name
            activity.binding?.tvAstroName?.setText(name)
            activity.binding?.tvAstroNameTitle?.setText(activity.astroName)
            activity.binding?.tvAstroExpertise?.setText("" + activity.astroName + " " + activity.getString(
                R.string.expertise
            ))
            activity.binding?.tvAstroSkills?.setText("" + activity.astroName + " " + activity.getString(
                R.string.skill
            ))
            activity.binding?.tvSendName?.setText(
                String.format(
                    activity.getString(R.string.send_gift),
                    activity.astroName
                )
            )

            // A null emergency flag means disabled. The rate is still shown in the label below.
            activity.emergencyCallStatus = data.getEmergencyCall() ?: false
            activity.emergencyCallPrice = data.getEmergencyCallRate().toInt()

            // Example: a rate of 30 gives the emergency_call string, "@30", then the
            // coins_n_min_text string.
            activity.binding?.tvEmergencyCall?.setText(activity.getString(R.string.emeregncy_call) + "@" + activity.emergencyCallPrice + activity.getString(
                R.string.coins_n_min_text
            ))
            activity.astroDesc = data.getDescription() ?: ""

            // An empty description hides only the heading. The description view keeps whatever it
            // held.
            if (activity.astroDesc!!.length > 0) {
                activity.binding?.tvAstroAbout?.setText(
                    String.format(
                        activity.getString(R.string.description),
                        activity.astroName
                    )
                )
                activity.binding?.tvAstroDesc?.text = activity.astroDesc
                // Queued on the view so it runs after this method returns, once the description
                // text above is in place.
                activity.binding?.tvAstroDesc?.post(
                    com.sendbird.android.internal.network.connection.f(activity, 2)
                )
            } else {
                gone(activity.binding.tvAstroAbout)
            }
            // A null followed flag is treated as not followed.
            activity.followStatus = data.getFollowed() == true
            if (activity.followStatus) {
                activity.binding?.btFollow?.text = activity.resources.getString(R.string.unfollow)
                activity.binding?.btFollow?.background = ContextCompat.getDrawable(
                    activity.mContext!!,
                    R.drawable.background_rounded_follow_sixsdp
                )
                activity.binding?.btFollow?.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.unfollow_text
                    )
                )
            } else {
                activity.binding?.btFollow?.text = activity.resources.getString(R.string.follow)
                activity.binding?.btFollow?.background = ContextCompat.getDrawable(
                    activity.mContext!!,
                    R.drawable.background_rounded_orange_sixsdp
                )
                activity.binding?.btFollow?.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
            }
            val decimalNumber = data.getAggregateRating() ?: 0.0
            val newDecimalNumber = AppUtils2.formatOneDecimal(decimalNumber!!)
            // A null or NaN rating shows "N/a" with zero stars. The compact rating text is left
            // untouched.
            if (data.getAggregateRating() == null || data.getAggregateRating()!!.isNaN()) {
                activity.binding?.tvAverageRating?.text = "N/a"
                activity.binding?.rbReview?.rating =
                    AppUtils2.formatOneDecimal(0.0).toFloat()
            } else {
                val roundedNumber = newDecimalNumber
                activity.binding?.tvRating?.text = roundedNumber
                activity.binding?.rbReview?.rating = roundedNumber.toFloat()
                // Locale.US keeps '.' as the separator on any device locale. FLOOR with "#.##"
                // truncates, so 4.567 shows "4.56" and 4.0 shows "4".
                activity.binding?.tvAverageRating?.text =
                    DecimalFormat(
                        "#.##",
                        DecimalFormatSymbols(Locale.US)
                    ).also { df ->
                        df.roundingMode = RoundingMode.FLOOR
                    }.format(
                        data.getAggregateRating().toString().replace(",", ".").toDouble()
                    )
                        .toString()
            }

            // The experience string must parse as an integer or toInt throws. Single digits are
            // zero-padded: "5" shows "05", "12" shows "12".
            if (data.getExperience() != null && data.getExperience()!!.length > 0) {
                if (data.getExperience()
                        ?.toInt()!! <= 9
                ) {
                    activity.binding?.tvExperience?.text = "0" + data.getExperience()!!.toInt()
                } else {
                    activity.binding?.tvExperience?.text = data.getExperience()!!.toInt().toString()
                }
            }
            // The elvis binds tighter than !=, so a null count counts as 0. Zero leaves the
            // existing text in place.
            if (data.getFollowersCount() ?: 0 != 0) {
                activity.binding?.tvFollowers?.text =
                    AppUtils2.formatCompactNumber(data.getFollowersCount()!!)
            }
            if (data.getCompletedOrder() ?: 0 != 0) {
                activity.binding?.tvOrders?.text =
                    AppUtils2.formatCompactNumber(data.getCompletedOrder()!!)
            }
            if (data.getLanguage()?.size ?: 0 > 0) {
                var lang = ""
                // Languages are joined with ", ": ["Hindi", "English"] gives "Hindi, English".
                for (i in 0 until data.getLanguage()!!.size) {
                    lang += if (lang.length == 0) data.getLanguage()!!.get(i) else ", " + data.getLanguage()!!
                        .get(i)
                }
                activity.binding?.tvLanguage?.text = lang
                activity.binding?.tvLanguage?.isSelected = true
            }
            if (data.getSpecialities() != null && data.getSpecialities()!!.size > 0) {
                activity.binding?.rvExpertises?.setAdapter(
                    ExpertiseAdapter(
                        activity.mContext,
                        data.getSpecialities()!!
                    )
                )
                // Disabled so the list does not take part in nested scrolling with its parent.
                activity.binding?.rvExpertises?.setNestedScrollingEnabled(false)
            }
            if (data.getAstrologerSkillMap() != null && data.getAstrologerSkillMap()!!.size > 0) {
                activity.binding?.rvSkills?.setAdapter(
                    SkillAdapter(
                        activity.mContext,
                        data.getAstrologerSkillMap()!!
                    )
                )
                activity.binding?.rvSkills?.setNestedScrollingEnabled(false)
            }

            // Missing flags default to online with call, chat and video available and no
            // broadcast.
            activity.currentStatus = data.getCurrentStatus() ?: true
            activity.callStatus = data.getCall() ?: true
            activity.chatStatus = data.getChat() ?: true
            activity.videoCallStatus = data.getVideoCall() ?: true
            activity.broadCastStatus = data.getBroadcast() ?: false

            // A null busy time is stored as "0".
            activity.waitTime = data.getBusyTime() ?: "0"

            // Only the "paid" deduct type builds the consultation card and per-order pricing. Any
            // other value goes to updateOrderOptions with the card hidden.
            if (activity.orderDeductType.equals("paid")) {
                val pcConsultationList: ArrayList<PersonalConsultant>? =
                    data.getPersonalConsultant()
                if (pcConsultationList?.size ?: 0 > 0) {
                    visible(activity.binding?.cvPersonalConsultation!!)
                    visible(activity.binding?.ivClosePc!!)
                    // Both price lists are rebuilt on every bind, so repeated responses do not
                    // accumulate entries.
                    activity.pcCallPriceList.clear()
                    activity.pcVideoPriceList.clear()

                    // Any type other than exactly "call" is treated as a video consultation.
                    for (i in pcConsultationList!!.indices) {
                        if (pcConsultationList[i].type == "call") {
                            activity.pcCallPriceList.add(pcConsultationList[i])
                        } else {
                            activity.pcVideoPriceList.add(pcConsultationList[i])
                        }
                    }

                    var rate: String? = null
                    // The call rate is read here only when no video entry exists. The list is
                    // non-empty and every non-video entry went to the call list, so index 0 is
                    // present. Example: coinsCharge 500 and timeInMinute 15 with symbol ₹ give
                    // "₹500/15 " followed by the mins_text string.
                    if (activity.pcVideoPriceList.size > 0) {
                        rate =
                            activity.paymentSymbol + activity.pcVideoPriceList[0].coinsCharge + "/" + activity.pcVideoPriceList[0].timeInMinute + " " + activity.getString(
                                R.string.mins_text
                            )
                    } else if (activity.paymentSymbol == "₹") {
                        rate =
                            activity.paymentSymbol + activity.pcCallPriceList[0].coinsCharge + "/" + activity.pcCallPriceList[0].timeInMinute + " " + activity.getString(
                                R.string.mins_text
                            )
                    } else {
                        // No video entry and a currency other than ₹: the card is hidden and rate
                        // stays null.
                        gone(activity.binding?.cvPersonalConsultation!!)
                        gone(activity.binding?.ivClosePc!!)

                    }
                    // The button text is only set when a rate could be shown
                    if (rate != null) {
                        activity.binding?.btnPersonalConsultation?.setText(
                            activity.getString(R.string.personal_consultation_text)
                                    + " @ " + rate
                        )
                    }
                } else {
                    // An empty or missing consultation list hides the card and its close button.
                    gone(activity.binding?.cvPersonalConsultation!!)
                    gone(activity.binding?.ivClosePc!!)
                }
                // When online, each channel's indicator follows its own flag and the live/busy
                // label and wait time are hidden.
                if (activity.currentStatus) {
                    activity.updateStatusIndicator(
                        activity.callStatus,
                        activity.binding?.tvCallNow!!,
                        activity.binding?.tvCallOnlineTime!!
                    )
                    activity.updateStatusIndicator(
                        activity.chatStatus,
                        activity.binding?.tvChatNow!!,
                        activity.binding?.tvChatOnlineTime!!
                    )
                    activity.updateStatusIndicator(
                        activity.videoCallStatus,
                        activity.binding?.tvVideoCallNow!!,
                        activity.binding?.tvVideoOnlineTime!!
                    )
                    visible(activity.binding?.groupOrderTypeButtons!!)
                    gone(activity.binding?.tvLiveBusy!!)
                    invisible(activity.binding?.tvWaitTime!!)

                } else {
                    // While offline, an active broadcast overrides the channel flags: the order
                    // buttons and consultation card are hidden and the live/busy label is shown.
                    if (activity.broadCastStatus == true) {
                        gone(activity.binding?.groupOrderTypeButtons!!)
                        visible(activity.binding?.tvLiveBusy!!)
                        gone(activity.binding?.cvPersonalConsultation!!)
                        gone(activity.binding?.ivClosePc!!)
                    } else if (activity.callStatus == true || activity.chatStatus == true || activity.videoCallStatus == true) {
                        visible(activity.binding?.groupOrderTypeButtons!!)
                        gone(activity.binding?.tvLiveBusy!!)
                        activity.setRedGreyBackgroundVisible(
                            activity.callStatus,
                            activity.binding?.tvCallNow!!,
                            activity.binding?.tvCallOnlineTime!!
                        )
                        activity.setRedGreyBackgroundVisible(
                            activity.chatStatus,
                            activity.binding?.tvChatNow!!,
                            activity.binding?.tvChatOnlineTime!!
                        )
                        activity.setRedGreyBackgroundVisible(
                            activity.videoCallStatus,
                            activity.binding?.tvVideoCallNow!!,
                            activity.binding?.tvVideoOnlineTime!!
                        )
                    } else {
                        gone(activity.binding?.groupOrderTypeButtons!!)
                        gone(activity.binding?.tvLiveBusy!!)
                    }
                    // With everything disabled, all three order buttons get the red background.
                    if (activity.emergencyCallStatus == false && activity.callStatus == false && activity.chatStatus == false && activity.videoCallStatus == false && activity.broadCastStatus == false) {
                        activity.binding?.tvCallNow?.setBackground(
                            ContextCompat.getDrawable(
                                activity.mContext!!,
                                R.drawable.background_red_rounded
                            )
                        )
                        activity.binding?.tvChatNow?.setBackground(
                            ContextCompat.getDrawable(
                                activity.mContext!!,
                                R.drawable.background_red_rounded
                            )
                        )
                        activity.binding?.tvVideoCallNow?.setBackground(
                            ContextCompat.getDrawable(
                                activity.mContext!!,
                                R.drawable.background_red_rounded
                            )
                        )
                    }
                    // The wait time is only filled in while offline. A missing busy time is passed
                    // as an empty string.
                    AppUtils2.showWaitTime(
                        activity.mContext!!,
                        activity.binding?.tvWaitTime!!, data.getBusyTime() ?: ""
                    )
                }
                // This runs whether or not the astrologer is online. With every channel and
                // broadcast off, the order row stays visible while notify, divider, emergency call
                // and consultation are hidden. The status message appears only when online.
                if (activity.emergencyCallStatus == false && activity.callStatus == false && activity.chatStatus == false && activity.videoCallStatus == false && activity.broadCastStatus == false) {
                    visible(activity.binding?.groupOrderTypeButtons!!)
                    gone(activity.binding?.tvNotify!!)
                    gone(activity.binding?.hrViewOrder!!)
                    gone(activity.binding?.tvEmergencyCall!!)
                    if (activity.currentStatus) {
                        visible(activity.binding?.tvStatusMessage!!)
                    } else {
                        gone(activity.binding?.tvStatusMessage!!)
                    }
                    gone(activity.binding?.cvPersonalConsultation!!)
                    gone(activity.binding?.ivClosePc!!)
                } else if (activity.emergencyCallStatus == true && activity.callStatus == false && activity.chatStatus == false && activity.videoCallStatus == false && activity.broadCastStatus == false) {
                    if (activity.paymentSymbol == "₹") {
                        gone(activity.binding?.groupOrderTypeButtons!!)
                        gone(activity.binding?.tvNotify!!)
                        gone(activity.binding?.hrViewOrder!!)
                        visible(activity.binding?.tvEmergencyCall!!)
                        gone(activity.binding?.tvStatusMessage!!)
                        gone(activity.binding?.cvPersonalConsultation!!)
                        gone(activity.binding?.ivClosePc!!)


                    } else {
                        gone(activity.binding?.hrViewOrder!!)
                        gone(activity.binding?.tvEmergencyCall!!)
                        gone(activity.binding?.tvNotify!!)
                        visible(activity.binding?.tvStatusMessage!!)
                        visible(activity.binding?.tvChatNow!!)
                        visible(activity.binding?.tvChatOnlineTime!!)
                        visible(activity.binding?.tvVideoCallNow!!)
                        visible(activity.binding?.tvVideoOnlineTime!!)
                        gone(activity.binding?.cvPersonalConsultation!!)
                        gone(activity.binding?.ivClosePc!!)
                    }

                } else {
                    gone(activity.binding?.tvNotify!!)
                    gone(activity.binding?.hrViewOrder!!)
                    gone(activity.binding?.tvStatusMessage!!)
                    gone(activity.binding?.tvEmergencyCall!!)

                }
                // Base prices are stored on the activity alongside the text shown on the buttons.
                activity.chatPrice = data.getPrice().toInt()
                activity.callPrice = data.getCallPrice().toInt()
                activity.videoCallPrice = data.getVideoCallPrice().toInt()
                val usId = activity.sharedPreferenceUtil?.getString("user_id", "") ?: ""
                val firstOrder =
                    activity.sharedPreferenceUtil?.getBoolean("first_order", false)
                        ?: false
                val secondOrder =
                    activity.sharedPreferenceUtil?.getBoolean(
                        "second_order",
                        false
                    ) ?: false
                // Guests (empty user_id) and users flagged for a first order get first-order
                // pricing. This check wins over the second-order flag.
                if (usId.length == 0 || firstOrder == true) {
                    val chatFirstPrice =
                        activity.sharedPreferenceUtil?.getInt("first_order_price_chat", 0)
                            ?: 0
                    val callFirstPrice =
                        activity.sharedPreferenceUtil?.getInt("first_order_price_call", 0)
                            ?: 0
                    val videoFirstPrice =
                        activity.sharedPreferenceUtil?.getInt(
                            "first_order_price_video_call",
                            0
                        ) ?: 0
                    val activeFirstPrice =
                        activity.sharedPreferenceUtil?.getInt(
                            "first_order_special_price",
                            0
                        ) ?: 0

                    // First-order pricing needs all three stored first-order prices to be
                    // non-zero. When the astrologer is active for first orders, all three buttons
                    // show the single special price, and the per-channel values only act as this
                    // gate.
                    if (chatFirstPrice != 0 && callFirstPrice != 0 && videoFirstPrice != 0) {
                        if (data.getActiveForUserFirstOrder() == true) {
                            activity.binding?.tvChatNow?.text =
                                activity.formatPaymentAmount(data.getPrice(), activeFirstPrice)
                            activity.binding?.tvCallNow?.text =
                                activity.formatPaymentAmount(data.getCallPrice(), activeFirstPrice)
                            activity.binding?.tvVideoCallNow?.text =
                                activity.formatPaymentAmount(
                                    data.getVideoCallPrice(),
                                    activeFirstPrice
                                )
                            activity.updateStatusMessage()

                        } else {
                            activity.bindPrices(data)
                        }
                    } else {
                        activity.bindPrices(data)

                    }

                } else if (secondOrder == true) {
                    val secondChatPrice =
                        activity.sharedPreferenceUtil?.getInt("second_order_price_chat", 0)
                            ?: 0
                    val secondCallPrice =
                        activity.sharedPreferenceUtil?.getInt("second_order_price_call", 0)
                            ?: 0
                    val secondVideoPrice =
                        activity.sharedPreferenceUtil?.getInt(
                            "second_order_price_video_call",
                            0
                        ) ?: 0
                    // Second-order pricing uses each channel's own stored price and a different
                    // label format. It is still gated on the astrologer's first-order flag.
                    if (secondChatPrice != 0 && secondCallPrice != 0 && secondVideoPrice != 0) {
                        if (data.getActiveForUserFirstOrder() == true) {
                            activity.binding?.tvChatNow?.text =
                                activity.formatPaymentLabel(data.getPrice(), secondChatPrice)
                            activity.binding?.tvCallNow?.text =
                                activity.formatPaymentLabel(data.getCallPrice(), secondCallPrice)
                            activity.binding?.tvVideoCallNow?.text =
                                activity.formatPaymentLabel(
                                    data.getVideoCallPrice(),
                                    secondVideoPrice
                                )
                            activity.updateStatusMessage()

                        } else {
                            activity.bindPrices(data)
                        }
                    } else {
                        activity.bindPrices(data)

                    }

                } else {

                    activity.bindPrices(data)

                }
                // The order buttons card is only made visible in the paid branch.
                visible(activity.binding?.cvButtons!!)
            } else {
                activity.updateOrderOptions(data)
                gone(activity.binding?.cvPersonalConsultation!!)
                gone(activity.binding?.ivClosePc!!)
            }

            // This runs after every branch above, so for any currency other than ₹ the call option
            // is hidden even where it was made visible earlier.
            if (activity.paymentSymbol != "₹") {
                gone(activity.binding?.tvCallNow!!)
                gone(activity.binding?.tvCallOnlineTime!!)
                gone(activity.binding?.clCallNow!!)
            }

            // The name is saved with its first character title-cased. A missing image or uuid is
            // saved as an empty string.
            activity.sharedPreferenceUtil?.putString(
                "astrologer_name",
                data.getFirstName()?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }.toString()
            )
            activity.sharedPreferenceUtil?.putString("astrologer_image", data.getImageUrl() ?: "")
            activity.sharedPreferenceUtil?.putString("astro_uuid_api", data.getAstrologerUuid() ?: "")
            activity.sharedPreferenceUtil?.commit2()
            // Hidden last, so an exception anywhere above leaves this view showing.
            gone(activity.binding.vwBlank)
        }
    }
}
