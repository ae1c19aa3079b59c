package com.syrevo.app.android.activities

import android.content.Intent
import android.view.View
import com.syrevo.app.android.utilities.AppUtils2

/**
 * One listener class serves many views. actionId picks the action: 0 to 15 are mapped, and any
 * other value opens the review list.
 */
class AstrologerClickListener(val activity: AstrologerDetailsActivity, val actionId:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionId){
            0->{
                activity.showPersonalConsultationSheet()
            }
            1-> {
                activity.hidePersonalConsultation()
            }
            2->{
                activity.shareProfile()
            }
            3->{
                activity.toggleFollow()
            }
            4->{
                activity.showOrderPromotionIfNeeded()
            }
            5->{
                activity.sendGift()
            }
            6->{
                val intent = Intent()
                // Opens recharge with an empty Intent that carries no extras.
                AppUtils2.openRechargeScreen(activity,intent)
            }
            7->{
                activity.toggleDescriptionExpanded()
            }
            8->{
                activity.handleBack()
            }
            9->{
                activity.startChatRequest()
            }
            10->{
                activity.selectAudioCall()
            }
            11->{
                activity.selectVideoCall()
            }
            12->{
                activity.selectEmergencyCall()
            }
            13->{
                activity.notifyMe()
            }
            14->{
                activity.openAllLives()
            }
            15->{
                val intent = Intent(activity.mContext!!, AllPostActivity::class.java)
                // Both branches pass astrologerId. orderDeductType is forwarded only when it is
                // not "paid".
                if (activity.orderDeductType == "paid") {
                    intent.putExtra("astrologerId", activity.astrologerId)
                } else {
                    intent.putExtra("astrologerId", activity.astrologerId)
                    intent.putExtra("orderDeductType", activity.orderDeductType)
                }
                activity.startActivity(intent)
            }
            else->{
                val intent = Intent(activity.mContext!!, AllReviewActivity::class.java)
                intent.putExtra("astrologerId", activity.astrologerId)
                activity.startActivity(intent)
            }
        }
    }
}
