/*
 * Routes clicks for the astrologer details screen. The integer fixed at construction picks the
 * action, so one class can serve many buttons. Most cases pass the activity to static helpers on
 * AstrologerDetailsActivity, and a few build and start intents directly. Any number outside 0 to
 * 15 falls through to the else branch, which opens the reviews list.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.view.View
import com.syrevo.app.android.utilities.AppUtils

class AstrologerClickListener(val activity: AstrologerDetailsActivity, val actionId:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionId){
            0->{
                AstrologerDetailsActivity.showPersonalConsultationSheet(activity)
            }
            1-> {
                AstrologerDetailsActivity.hidePersonalConsultation(activity)
            }
            2->{
                AstrologerDetailsActivity.shareProfile(activity)
            }
            3->{
                AstrologerDetailsActivity.toggleFollow(activity)
            }
            4->{
                AstrologerDetailsActivity.showOrderPromotionIfNeeded(activity)
            }
            5->{
                activity.sendGift()
            }
            6->{
                // A new empty Intent goes to openRechargeScreen, and no extras are put on it here.
                val intent = Intent()
                AppUtils.openRechargeScreen(activity,intent)
            }
            7->{
                AstrologerDetailsActivity.toggleDescriptionExpanded(activity)
            }
            8->{
                AstrologerDetailsActivity.handleBack(activity)
            }
            9->{
                AstrologerDetailsActivity.startChatRequest(activity)
            }
            10->{
                AstrologerDetailsActivity.selectAudioCall(activity)
            }
            11->{
                AstrologerDetailsActivity.selectVideoCall(activity)
            }
            12->{
                AstrologerDetailsActivity.selectEmergencyCall(activity)
            }
            13->{
                AstrologerDetailsActivity.notifyMe(activity)
            }
            14->{
                AstrologerDetailsActivity.openAllLives(activity)
            }
            15->{
                // mContext is asserted non-null, so a null context throws here instead of opening
                // the posts screen.
                val intent = Intent(activity.mContext!!, AllPostActivity::class.java)
                // Both branches send astrologerId. Only a deduct type other than "paid" also sends
                // orderDeductType.
                if (activity.orderDeductType == "paid") {
                    intent.putExtra("astrologerId", activity.astrologerId)
                } else {
                    intent.putExtra("astrologerId", activity.astrologerId)
                    intent.putExtra("orderDeductType", activity.orderDeductType)
                }
                activity.startActivity(intent)
            }
            else->{
                // Any unmatched number, such as -1 or 16, ends here and opens the reviews screen
                // for the same astrologerId.
                val intent = Intent(activity.mContext!!, AllReviewActivity::class.java)
                intent.putExtra("astrologerId", activity.astrologerId)
                activity.startActivity(intent)
            }
        }
    }
}
