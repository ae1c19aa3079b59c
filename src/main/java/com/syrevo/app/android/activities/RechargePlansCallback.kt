/*
 * Handles the Retrofit response for the recharge plan listing. A 401 refreshes the access token
 * and retries through PaymentRechargeAction with the same three flags. A 200 with success "true"
 * and non-empty data splits the plans into the activity's special-offer and regular lists. It then
 * builds one of three layouts: the first-recharge offer, the second-recharge offer, or the normal
 * screen with special offers above regular plans. Other status codes and transport failures end in
 * an alert or a timeout dialog.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.AndroidHelpers

import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.adapter.SpecialRechargePlanAdapter
import com.syrevo.app.android.adapter.SecondRechargePlanAdapter
import com.syrevo.app.android.adapter.SpecialOfferPlanAdapter
import com.syrevo.app.android.model.ProductList
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.utilities.RechargeType
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * firstRecharge and secondRecharge are used only when activity.isOfferApplicable() is true. swipe
 * is used only to rebuild the retry action after a 401.
 */
class RechargePlansCallback(private val activity:NewPaymentActivity,private val
                            firstRecharge:Boolean,
                            private val secondRecharge:Boolean,
                            private val swipe : Boolean) : Callback<ProductList>{
    override fun onFailure(call: Call<ProductList>, t: Throwable) {
        // Nothing is shown when the activity is already finishing.
        if(!activity.isFinishing) {
            activity.dismissProgressDialog()
            if(t is SocketTimeoutException){
                AppDialogs.showTimeoutFailure(activity)
            } else {
                // localizedMessage can be null; toString then supplies at least the exception
                // class name.
                activity.showAlert(t.localizedMessage ?: t.toString())
            }
        }
    }

    override fun onResponse(call: Call<ProductList>, apiResponse: Response<ProductList>) {
        // A 401 is not reported to the user. The request is repeated after the token refresh,
        // under the "recharge_plans_listing" tag.
        if(apiResponse.code()==401){
            activity.refreshAccessToken(
                "recharge_plans_listing",
                PaymentRechargeAction(activity, firstRecharge,
                    secondRecharge, swipe)
            )
        }
        else if(apiResponse.code() == 200){
            val res = apiResponse.body() as ProductList?
            if (res != null && res.success == "true" && res.data.size>0) {
                // Both lists are cleared before refilling, so a repeated load such as a swipe
                // refresh does not duplicate plans. If a getter returns null, nothing is added to
                // that list.
                activity.getSpecialOfferPlans()?.clear()
                activity.getRechargePlans()?.clear()
                for(i in 0 until res.data.size){
                    // Order is kept within each list. For example, data [A special, B, C special]
                    // gives special [A, C] and regular [B].
                    if(res.data[i].specialOffer){
                        activity.getSpecialOfferPlans()?.add(res.data[i])
                    }else{
                        activity.getRechargePlans()?.add(res.data[i])
                    }
                }
                // When both flags are set, the first-recharge branch wins.
                if(activity.isOfferApplicable()&&firstRecharge){
                    // Elvis binds tighter than >, so a null list counts as size 0.
                    if(activity.getSpecialOfferPlans()?.size?:0>0){
                        val adapter = SpecialRechargePlanAdapter(
                            activity,
                            activity.getSpecialOfferPlans(),
                            activity.getPlanExtras(),
                            NewPaymentFirstRechargeListener(activity)
                        )
                        activity.setFirstRechargeAdapter(adapter)
                        activity.binding!!.firstOrderRv.adapter=activity.getFirstRechargeAdapter()
                        // The first special offer, index 0, is preselected.
                        NewPaymentActivity.selectPlan(activity,0, RechargeType.FIRST_RECHARGE)
                        activity.binding!!.servicesPaymentRemovingViewsContainer.gone()
                        activity.binding!!.rechargePlanSpecialGroup.gone()
                        activity.binding!!.rechargePlanGroup.gone()
                        activity.binding!!.firstSecondOrderGroup.visible()
                    }else{
                        activity.binding!!.servicesPaymentRemovingViewsContainer.gone()
                        activity.binding!!.firstSecondOrderGroup.gone()
                        activity.binding!!.rechargePlanSpecialGroup.gone()
                        activity.binding!!.rechargePlanGroup.gone()
                    }
                }
                else if(activity.isOfferApplicable()&&secondRecharge){
                    if(activity.getSpecialOfferPlans()?.size?:0>0){
                        val adapter = SecondRechargePlanAdapter(
                            activity,
                            activity.getSpecialOfferPlans(),
                            activity.getPlanExtras(),
                            NewPaymentFirstRechargeListener(activity)
                        )
                        activity.setSecondRechargeAdapter(adapter)
                        activity.binding!!.firstOrderRv.adapter=activity.getSecondRechargeAdapter()
                        // The second-recharge adapter also uses firstOrderRv and is selected with
                        // RechargeType.FIRST_RECHARGE.
                        NewPaymentActivity.selectPlan(activity,0, RechargeType.FIRST_RECHARGE)
                        activity.binding!!.servicesPaymentRemovingViewsContainer.gone()
                        activity.binding!!.rechargePlanSpecialGroup.gone()
                        activity.binding!!.rechargePlanGroup.gone()
                        activity.binding!!.firstSecondOrderGroup.visible()
                    }else{
                        activity.binding!!.servicesPaymentRemovingViewsContainer.gone()
                        activity.binding!!.firstSecondOrderGroup.gone()
                        activity.binding!!.rechargePlanSpecialGroup.gone()
                        activity.binding!!.rechargePlanGroup.gone()
                    }
                }
                else{
                    if(activity.getSpecialOfferPlans()?.size?:0>0){
                        val adapter = SpecialOfferPlanAdapter(
                            activity,
                            activity.getSpecialOfferPlans(),
                            activity.getSpecialOfferExtras(),
                            activity.getPlanExtras(),
                            SpecialOfferAmountCallback(
                                activity,
                            )
                        )
                        activity.setSpecialOfferAdapter(adapter)
                        activity.binding!!.rechargePlanSpecialRv.adapter=activity.getSpecialOfferAdapter()
                        // selectedPosition is reused as scratch state. It is first used to find
                        // the special offer to preselect, then reset at 321 for the regular list.
                        // For example, three offers with the middle one recommended give 1, and
                        // with none recommended the check below gives 2.
                        activity.setSelectedPosition(-1)
                        for(i in 0 until activity.getSpecialOfferPlans()!!.size){
                            if (activity.getSpecialOfferPlans()?.get(i)?.recommendedPlan==true) {
                                activity.setSelectedPosition(i)
                                break
                            }
                        }
                        // Without a recommended special offer, the last one is selected
                        if(activity.getSelectedPosition()==-1){
                            activity.setSelectedPosition(activity.getSpecialOfferPlans()!!.size-1)
                        }
                        // The adapter highlight is set before selectPlan records the choice as a
                        // SPECIAL_OFFER plan.
                        activity.getSpecialOfferAdapter()?.updateSelection(activity.getSelectedPosition())
                        NewPaymentActivity.selectPlan(activity,activity.getSelectedPosition(),
                            RechargeType.SPECIAL_OFFER)
                        // The regular-plan adapter is set up before its selection is worked out
                        // below.
                        NewPaymentActivity.setupRechargePlanAdapter(activity)
                        // The selection defaults to index 0 with recommendedPlanFound false when
                        // no regular plan is recommended.
                        activity.setSelectedPosition(0)
                        activity.setRecommendedPlanFound(false)
                        for(i in 0 until activity.getRechargePlans()!!.size){
                            if (activity.getRechargePlans()?.get(i)?.recommendedPlan==true) {
                                activity.setSelectedPosition(i)
                                activity.setRecommendedPlanFound(true)
                                break
                            }
                        }

                        // The first argument here is -1, whereas the branch without special offers
                        // passes the selected index. In this branch, the plan passed to selectPlan
                        // is the special offer.
                        activity.getRechargePlanAdapter()
                            ?.updateSelection(-1,
                                activity.getSelectedPosition(),activity.isRecommendedPlanFound())

                        activity.binding!!.rechargePlanSpecialGroup.visible()
                        activity.binding!!.rechargePlanGroup.visible()
                        activity.binding!!.proceedMcv.visible()
                    }else{
                        NewPaymentActivity.setupRechargePlanAdapter(activity)
                        activity.setSelectedPosition(0)
                        activity.setRecommendedPlanFound(false)
                        for(i in 0 until activity.getRechargePlans()!!.size){
                            if (activity.getRechargePlans()?.get(i)?.recommendedPlan==true) {
                                activity.setSelectedPosition(i)
                                activity.setRecommendedPlanFound(true)
                                break
                            }
                        }
                        activity.getRechargePlanAdapter()
                            ?.updateSelection(activity.getSelectedPosition(),
                                activity.getSelectedPosition(),activity.isRecommendedPlanFound())

                        // The regular plan is selected as NORMAL_RECHARGE, for example index 0
                        // when none is recommended.
                        NewPaymentActivity.selectPlan(activity,activity.getSelectedPosition(),
                            RechargeType.NORMAL_RECHARGE)
                        activity.binding!!.proceedMcv.visible()
                        activity.binding!!.rechargePlanGroup.visible()
                        activity.binding!!.rechargePlanSpecialGroup.gone()
                    }
                    // Only the normal branch swaps clLayout for clParent and shows the removable
                    // services container.
                    activity.binding!!.clLayout.gone()
                    activity.binding!!.clParent.visible()
                    activity.binding!!.servicesPaymentRemovingViewsContainer.visible()
                }
                // These steps run for all three success layouts. invisible keeps the no-plan
                // views' space, while gone removes the container from layout.
                activity.binding!!.servicesPaymentContainer.gone()
                activity.binding!!.noPlan.invisible()
                activity.binding!!.noPlanTxt.invisible()
            }else{
                // This branch covers a null body, success other than "true", or empty data. The
                // server message, possibly null, goes to both the no-plan text and a long toast.
                val message = res?.message
                activity.binding!!.clParent.invisible()
                activity.binding!!.clLayout.gone()
                activity.binding!!.servicesPaymentContainer.gone()
                activity.binding!!.servicesPaymentRemovingViewsContainer.gone()
                activity.binding!!.noPlan.visible()
                activity.binding!!.noPlanTxt.text=message
                activity.binding!!.noPlanTxt.visible()
                activity.showLongToast(message.toString())
            }
        }else{
            if (!activity.isFinishing) {
                // The error body's text is read here. When there is no error body, the text passed
                // is the string "null".
                val errorPayload = AndroidHelpers.parseHttpError(apiResponse,
                    LogHolder.Companion,apiResponse.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(apiResponse)
                    ,apiResponse.code())
                activity.showAlert(errorPayload.message)
            }
        }
    }
}
