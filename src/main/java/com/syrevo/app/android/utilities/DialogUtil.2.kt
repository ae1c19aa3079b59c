package com.syrevo.app.android.utilities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.FirebaseDatabase
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.ChatRequestActivity
import com.syrevo.app.android.adapter.ReviewGiftAdapter
import com.syrevo.app.android.databinding.BottomsheetChatReviewBinding
import com.syrevo.app.android.databinding.DialogChatAcceptRejectBinding
import com.syrevo.app.android.liveAgora.AstrologerApplication
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.network.RetrofitClient
import org.json.JSONObject

object DialogUtil {
    private var mLastClicked: Long = 0
    private var dialog: Dialog? = null
    lateinit var sharedPreferenceUtil: SharedPreferenceUtil
    private val acceptRejectDialogHandler = Handler(Looper.getMainLooper())

    private var reviewGiftAdapter: ReviewGiftAdapter? = null
    private var giftId: String = ""
    private var giftPrice: String = ""

    fun showChatAcceptRejectDialog(ctx: Context, data: QueueItemModel?) {
        context = ctx
        sharedPreferenceUtil = SharedPreferenceUtil(context)
        VibrationUtil.vibration(context)
        VibrationUtil.playSuccessSoundEffect(context, Constants.landline_phone_ring)
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be dismissed by back or outside touch. It closes only through a button
        // or the timeout.
        dialog!!.setCancelable(false)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogChatAcceptRejectBinding.inflate(LayoutInflater.from(ctx))
        dialog!!.setContentView(binding.root)
        // The dialog takes 90% of the screen width, for example 1080 px gives 972 px.
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (data != null) {
            binding.tvAstroName.text = data.astroName
            if (data.astroImage != "") {
                Glide.with(context).load(data.astroImage)
                    .placeholder(R.mipmap.syrevo_launcher).error(R.mipmap.syrevo_launcher)
                    .into(binding.ivAstroProfile)
            }
        } else {
            binding.tvAstroName.text =
                sharedPreferenceUtil.getString("chat_astrologer_name", "").toString()
            if (sharedPreferenceUtil.getString("chat_astrologer_image", "") != "") {
                Glide.with(context)
                    .load(sharedPreferenceUtil.getString("chat_astrologer_image", ""))
                    .placeholder(R.mipmap.syrevo_launcher).error(R.mipmap.syrevo_launcher)
                    .into(binding.ivAstroProfile)
            }
            (context.applicationContext as AstrologerApplication).addChatLog("acceptRejectPopup")
        }
        binding.btnAccept.setOnClickListener {
            stopSoundVibration()
            // The dialog is closed before the request is sent, so a failed or debounced send still
            // leaves it closed.
            dialog!!.dismiss()
            if (data != null) {
                sendBirdSendNotificationsToAstrologer("accepted", data, context)
            } else {
                sendBirdSendNotificationsToAstrologer("accepted", null, context)
            }
        }
        binding.btnDecline.setOnClickListener {
            stopSoundVibration()
            dialog!!.dismiss()
            if (data != null) {
                sendBirdSendNotificationsToAstrologer("rejected", data, context)
            } else {
                sendBirdSendNotificationsToAstrologer("rejected", null, context)
            }
        }
        if (dialog!!.isShowing) {
            return
        }
        dialog!!.show()
        // Every dismiss, whether from a button or the timeout, clears the application's stopClick
        // flag.
        dialog?.setOnDismissListener {
            (context.applicationContext as AstrologerApplication).stopClick = false
        }
        // Auto-dismiss the request if it is still unanswered after 20 seconds
        acceptRejectDialogHandler.postDelayed({
            // Acts only if the request is still on screen. It then resets stopClick itself before
            // dismissing, and finishes the screen only when the context is a ChatRequestActivity.
            if (dialog!!.isShowing) {
                stopSoundVibration()
                try {
                    (context.applicationContext as AstrologerApplication).stopClick = false
                    closeActivity(context)
                    dialog!!.dismiss()
                } catch (e: Exception) {
                    Log.e("clickTest", e.message.toString())
                }
            }
        }, 20000)
    }

    fun closeActivity(context: Context) {
        // Throws ClassCastException for a non-Activity context. The timeout caller catches it.
        val activity = context as Activity
        if (activity is ChatRequestActivity) {
            activity.finish()
        }
    }
    private fun stopSoundVibration() {
        VibrationUtil.vibration!!.cancel()
        if (VibrationUtil.mp != null) {
            VibrationUtil.mp!!.release()
        }
    }

    fun getMLastClicked(): Long {
        return mLastClicked
    }

    fun setMLastClicked(mLastClicked: Long) {
        DialogUtil.mLastClicked = mLastClicked
    }


    fun sendBirdSendNotificationsToAstrologer(
        accept_reject_status: String,
        queueItemModel: QueueItemModel?,
        context: Context
    ) {

        // Any exception from here on ends the call without sending a request.
        try {
            // Ignore repeated taps within 2 seconds
            if (System.currentTimeMillis() - mLastClicked < 2000) {
                return
            } else {
                mLastClicked = System.currentTimeMillis()
            }
            sharedPreferenceUtil = SharedPreferenceUtil(context)
            if (queueItemModel != null) {
                sharedPreferenceUtil.setString("ORDER_ID", queueItemModel.orderId.toString())
                sharedPreferenceUtil.save()
                // The first-chat summary is written only while none is stored. An existing summary
                // is never replaced here.
                if (sharedPreferenceUtil.getString("FIRST_CHAT_CONTENT", "")=="") {
                    val name = queueItemModel.userDetails?.name
                    val birthDate = queueItemModel.userDetails?.birthDate
                    val birthTime = queueItemModel.userDetails?.birthTime
                    val gender = queueItemModel.userDetails?.gender
                    val birthLocation = queueItemModel.userDetails?.birthLocation
                    val reason = queueItemModel.userDetails?.reason

                    // String templates print a null field as "null", for example "Name: null".
                    val firstChatContent = "Name: $name" +
                            "\nBirth Date: $birthDate" +
                            "\nBirth Time: $birthTime" +
                            "\nGender: $gender" +
                            "\nBirth Location: $birthLocation" +
                            "\nServices: $reason"

                    sharedPreferenceUtil.setString("FIRST_CHAT_CONTENT", firstChatContent)
                    sharedPreferenceUtil.save()
                    try {
                        val jsonObject = JSONObject()
                        // JSONObject.put with a null value leaves the key out. A missing field is
                        // therefore absent here but appears as "null" in the text above.
                        jsonObject.put("Name", queueItemModel.userDetails?.name)
                        jsonObject.put("Birth Date", queueItemModel.userDetails?.birthDate)
                        jsonObject.put("Birth Time", queueItemModel.userDetails?.birthTime)
                        jsonObject.put("Gender", queueItemModel.userDetails?.gender)
                        jsonObject.put("Birth Location", queueItemModel.userDetails?.birthLocation)
                        jsonObject.put("Services", queueItemModel.userDetails?.reason)
                        jsonObject.put("Latitude", queueItemModel.userDetails?.latitude)
                        jsonObject.put("Longitude", queueItemModel.userDetails?.longitude)

                        // Convert JSON object to string
                        sharedPreferenceUtil.setString("FIRST_CHAT_CONTENT_JSON", jsonObject.toString())
                        sharedPreferenceUtil.save()
                    } catch (e: Exception) {
                        Log.i("firschatJson",e.toString())
                    }
                }
                // toString() on a null field stores the text "null", not an empty value.
                sharedPreferenceUtil.setString("chat_astrologer_image", queueItemModel.astroImage.toString())
                sharedPreferenceUtil.setString("chat_astrologer_name", queueItemModel.astroName.toString())
                sharedPreferenceUtil.setString("chat_astrologer_id", queueItemModel.astroId.toString())
                sharedPreferenceUtil.setInt("MAX_MINUTES", queueItemModel.maxDuration)
                sharedPreferenceUtil.setString("CHANNEL_URL", queueItemModel.channelUrl.toString())
                sharedPreferenceUtil.setString("USER_ACCESS_TOKEN", queueItemModel.userAccessToken.toString())
                sharedPreferenceUtil.setString("USER_UUID", queueItemModel.chatUserUUId.toString())
                sharedPreferenceUtil.setString("request_initiate_type", "chat")
                sharedPreferenceUtil.save()
            }

            // Clears the pending 20-second timeout so an answered request is not closed again
            // later. This also drops anything else posted to this handler.
            acceptRejectDialogHandler.removeCallbacksAndMessages(null)

            val jsonFactory = RetrofitClient.getClient
            // When queueItemModel is null, the channel URL and order id come from values stored by
            // an earlier call.
            val jsonArrayCall = jsonFactory.sendBirdSendNotificationsToAstrologer(
                sharedPreferenceUtil.getString("token", "")!!,
                sharedPreferenceUtil.getString("CHANNEL_URL", "").toString(),
                accept_reject_status,
                sharedPreferenceUtil.getString("ORDER_ID", "")!!
            )

            jsonArrayCall.enqueue(SendBirdNotificationCallback(context, queueItemModel, accept_reject_status));
        } catch (e: Exception) {

        }
    }

    fun addChatStatusInFirebaseDb(action: String) {
        // Depends on sharedPreferenceUtil having been set by showChatAcceptRejectDialog or
        // sendBirdSendNotificationsToAstrologer. Otherwise the lateinit access throws.
        val orderId = sharedPreferenceUtil.getString("ORDER_ID", "")!!
        val map: MutableMap<String, String?> = HashMap()
        map["orderId"] = orderId
        map["chat"] = action

            val db = FirebaseDatabase.getInstance("https://chat-db.example/")
        // Replaces the whole chat/<orderId> node with these two fields.
        db.getReference("chat").child(orderId).setValue(map)
    }

    fun showChatReviewBottomSheet(
        mContext: Context,
        orderType: String,
        giftsList: List<GiftsModel.Data>,
        astrologerName: String?,
        astrologerImage: String?,
        orderId: Int?,
        astrologerId: String?,
        fromCurrentOrder: Boolean,
        reviewSuccess: () -> Unit
    ) {
        val reviewBottomSheet = BottomSheetDialog(mContext)
        reviewBottomSheet.setCancelable(true)
        reviewBottomSheet.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reviewBottomSheet.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        reviewBottomSheet.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val binding = BottomsheetChatReviewBinding
            .inflate(LayoutInflater.from(mContext))
        reviewBottomSheet.setContentView(binding.root)

        val view =
            reviewBottomSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(view!!)
        // A 2400 px peek height makes the sheet open close to fully expanded on most screens.
        bottomSheetBehavior.peekHeight = 2400
        // Dismissing clears the selected gift, so the next sheet opens with no gift checked.
        reviewBottomSheet.setOnDismissListener {
            giftId = ""
            giftPrice = ""
        }
        bottomSheetBehavior.setBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                //default bottom sheet state by  BottomSheetBehavior.STATE_COLLAPSED
                override fun onStateChanged(
                    bottomSheet: View, @BottomSheetBehavior.State
                    newState: Int
                ) {

                    // Any drag snaps the sheet back to expanded, so it cannot be partly dragged
                    // down.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    // Reaching the collapsed state closes the sheet instead of leaving it
                    // collapsed.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        reviewBottomSheet.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        binding.astroNameTv.text = astrologerName
        binding.astroIv.loadImg(astrologerImage ?: "", mContext)
        binding.ratingInfoTv.text =
            String.format(mContext.getString(R.string.review_send), astrologerName)

        // Restores check marks from giftId. After a dismiss giftId is empty, so nothing is
        // checked.
        for (i in giftsList.indices) giftsList[i].setChecked(giftsList[i].id.toString() == giftId)
        binding.dakshinaRv.adapter =
            ReviewGiftAdapter(mContext, giftsList) { giftsModel ->
                for (i in giftsList.indices) {
                    giftsList[i].setChecked(giftsList[i].id.toString() == giftsModel?.id.toString())
                }

                // reviewGiftAdapter always points to the adapter created by the latest sheet.
                reviewGiftAdapter?.notifyDataSetChanged()

                // A null gift stores the text "null" for both id and price.
                giftId = giftsModel?.id.toString()
                giftPrice = giftsModel?.price.toString()
            }.also { reviewGiftAdapter = it }

        // Keeps the rating at least 1 star.
        binding.ratingRb.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating < 1) binding.ratingRb.rating = 1F

        }

        // mContext must be a BaseActivity, or this cast throws.
        binding.submitReview.setOnClickListener {
            (mContext as BaseActivity).addReview(
                binding.commentEt.text.toString(),
                orderType,
                binding.ratingRb.rating.toInt(),
                orderId,
                reviewSuccess,
                giftId,
                giftPrice,
                astrologerId,
                fromCurrentOrder
            )
            // The gift choice is cleared only after it has been passed to addReview.
            giftId = ""
            giftPrice = ""
            reviewBottomSheet.dismiss()
        }

        reviewBottomSheet.show()
    }
}
