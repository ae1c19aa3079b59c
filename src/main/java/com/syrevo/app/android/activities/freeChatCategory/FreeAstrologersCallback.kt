/*
 * Handles the reply to the free-astrologer lookup for FreeChatCatActivity. A network failure, an
 * HTTP error or JSON that cannot be parsed shows a toast and returns to the main screen. A
 * successful reply either picks one eligible astrologer, stores their details in shared
 * preferences and opens the chat request dialog, or shows a busy or prompt dialog. Each path
 * dismisses the progress dialog that the activity showed before it enqueued the call.
 */
package com.syrevo.app.android.activities.freeChatCategory

import com.google.gson.Gson
import com.syrevo.app.android.R
import com.syrevo.app.android.network.helpers.freeChat.models.ResponseFreeAstrologersList
import com.syrevo.app.android.utilities.DialogHelper
import com.syrevo.app.android.utilities.ErrorReporter

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FreeAstrologersCallback(private val activity: FreeChatCatActivity) :
    Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        ErrorReporter.logClassError(
            "FreeChatCatActivity",
            t.message.toString()
        )
        activity.showLongToast(
            "Something went wrong. Please try again after sometime."
        )
        activity.navigateToMain()
        activity.dismissProgressDialog()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A non-2xx response takes the same exit as a network failure in onFailure.
        if (!response.isSuccessful) {
            activity.navigateToMain()
            activity.showLongToast(
                "Something went wrong. Please try again after sometime."
            )
            activity.dismissProgressDialog()
            return
        }
        val responseBody = response.body()
        // The body stream can be read only once, so its text is kept and parsed twice: by
        // JSONObject for the success flag and by Gson for the list. A null body becomes the text
        // "null", which JSONObject rejects, so it lands in the catch below.
        val jsonResponse = responseBody?.string().toString()
        val jsonObject = try {
            JSONObject(jsonResponse)
        } catch (_: Exception) {
            activity.navigateToMain()
            activity.showLongToast(
                "Something went wrong. Please try again after sometime."
            )
            activity.dismissProgressDialog()
            return
        }

        // A missing "success" key reads as false, which leads to the prompt dialog in the else
        // branch.
        if (jsonObject.optBoolean("success")) {
            val gson = Gson()
            val responseFreeAstrologersList = gson.fromJson(
                jsonResponse,
                ResponseFreeAstrologersList::class.java
            )

            // Each response gets a fresh formatter, and timestamps are read as UTC values.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            // Astrologers free for a free chat whose last free order is at least 45 seconds old
            val eligibleAstrologers =
                responseFreeAstrologersList.data?.filter { astroItem ->
                    val lastFreeOrderTimeStr = astroItem?.lastFreeOrderTime
                    // A missing or unparseable time becomes 0, so the elapsed time is huge and the
                    // 45-second rule passes. For example, an order placed 30 s ago gives 30000 ms,
                    // which is under 45000, so that astrologer is skipped.
                    val lastFreeOrderTimeMillis =
                        lastFreeOrderTimeStr?.let {
                            try {
                                simpleDateFormat.parse(it)?.time ?: 0L
                            } catch (_: Exception) {
                                0L
                            }
                        } ?: 0L

                    astroItem?.isAstrologerActiveForFreeOrder == true &&
                            astroItem.currentStatus == true &&
                            astroItem.isChatServiceActive == true &&
                            (System.currentTimeMillis() -
                                    lastFreeOrderTimeMillis) >= 45000
                }?.sortedBy { astroItem -> astroItem?.lastFreeOrderTime }

            // The list is sorted by the raw time string, which for this fixed-width format follows
            // time order. Kotlin sorts nulls first, so index 0 is an astrologer with no recorded
            // free order or else the one idle the longest. A null list and an empty list both show
            // the busy dialog.
            if (eligibleAstrologers.isNullOrEmpty()) {
                DialogHelper.showBusyDialog(
                    activity,
                    activity.getString(R.string.all_astrologers_are_busy),
                    FreeChatCatDialogListener(activity)
                )
            } else {
                val selectedAstrologer = eligibleAstrologers[0]
                // The four values are staged and then committed by save() before
                // showCallRequestDialog runs. A null astroId is stored as the text "null".
                activity.sharedPreferenceUtil.putString(
                    "astrologer_image",
                    selectedAstrologer?.imageUrl ?: ""
                )
                activity.sharedPreferenceUtil.putString(
                    "astrologer_id",
                    selectedAstrologer?.astroId.toString()
                )
                activity.sharedPreferenceUtil.putString(
                    "astrologer_name",
                    selectedAstrologer?.firstName ?: ""
                )
                activity.sharedPreferenceUtil.putString(
                    "astro_uuid_api",
                    selectedAstrologer?.astroUuid ?: ""
                )
                activity.sharedPreferenceUtil.save()
                activity.showCallRequestDialog(
                    activity,
                    "chat",
                    0,
                    true
                )
            }
        } else {
            DialogHelper.showBusyDialog(
                activity,
                activity.getString(R.string.astrologers_available_new),
                FreeChatCatPromptListener(activity)
            )
        }
        activity.dismissProgressDialog()
    }
}
