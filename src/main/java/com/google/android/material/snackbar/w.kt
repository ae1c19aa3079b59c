/*
 * Routes every click to one of 29 numbered handlers, chosen by a_4, which is fixed when the
 * listener is built. Both of the other fields are typed Any. Each branch casts them to the pair of
 * types its handler expects. Most branches forward the pair, and sometimes the clicked view, to a
 * static helper on an adapter, view holder, activity or fragment. A few branches do the work
 * inline: Places setup, moving a plan selection, and filtering chat positions.
 */
package com.google.android.material.snackbar

import android.app.Dialog
import android.view.View

import com.google.android.libraries.places.api.Places
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.adapters.LoadMoneyAdapter
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.RecommendationRecyclerViewHolder
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.adapters.TopBankAdapter
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder
import com.payu.ui.model.adapters.viewholders.SavedOptionViewHolder
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.activities.CompatibilityResultActivity
import com.syrevo.app.android.activities.MainClickListener
import com.syrevo.app.android.adapter.PlanViewHolder
import com.syrevo.app.android.adapter.SpecialRechargePlanAdapter
import com.syrevo.app.android.adapter.SecondRechargePlanAdapter
import com.syrevo.app.android.adapter.SpecialOfferPlanAdapter
import com.syrevo.app.android.adapter.SpecialOfferPlanViewHolder
import com.syrevo.app.android.adapter.SubscriptionPlanViewHolder
import com.syrevo.app.android.adapter.SubscriptionPlansAdapter
import com.syrevo.app.android.adapter.PagedOrderHistoryViewHolder
import com.syrevo.app.android.adapter.PagedOrderHistoryAdapter
import com.syrevo.app.android.adapter.FirstRechargePlanViewHolder
import com.syrevo.app.android.liveAgora.adapter.ChatMessageViewHolder
import com.syrevo.app.android.liveAgora.fragment.LiveChatFragment
import com.syrevo.app.android.liveDarshan.adapters.MusicAdapter
import com.syrevo.app.android.liveDarshan.models.LiveAartiMusicModel
import com.syrevo.app.android.model.ApiBannerModelData
import com.syrevo.app.android.roomDatabase.NewsAndBlogsModelData
import com.syrevo.app.android.spinWheel.LuckyWheelActivity
import com.syrevo.app.android.spinWheel.LuckyWheelView
import com.syrevo.app.android.ui.adapter.BannerAdapter
import com.syrevo.app.android.ui.adapter.NewsBlogViewHolder
import com.syrevo.app.android.utilities.LogHolder

import kotlin.jvm.internal.Ref

/**
 * The types of b_3 and c must match what the a_4 branch casts them to. A mismatch shows up as a
 * ClassCastException on the first click, not when the listener is constructed.
 */
class w(@JvmField val a_4: Int, @JvmField val b_3: Any, @JvmField val c: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (a_4) {
            0 -> {
                // This cast smart-casts b_3 so that o(1) can be called below. The
                // MainClickListener runs first, and o(1) only runs if it returns normally.
                b_3 as x
                (c as MainClickListener).onClick(view)
                b_3.o(1)
            }
            // Branches 1 to 15 pass the pair on in an order that varies by helper: sometimes the
            // adapter comes first, sometimes the holder. Swapping b_3 and c for a branch breaks
            // its casts.
            1 -> EmiTenuresAdapter.ViewHolder.a(b_3 as EmiTenuresAdapter, c as EmiTenuresAdapter.ViewHolder, view)
            2 -> LoadMoneyAdapter.ViewHolder.a(b_3 as LoadMoneyAdapter, c as LoadMoneyAdapter.ViewHolder, view)
            3 -> OtherPaymentOptionsAdapter.ViewHolder.a(b_3 as OtherPaymentOptionsAdapter.ViewHolder, c as OtherPaymentOptionsAdapter, view)
            4 -> RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder.a(b_3 as RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder, c as PaymentMode, view)
            5 -> RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder.a(b_3 as RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder, c as PaymentMode, view)
            6 -> SavedCardsListAdapter.ViewHolder.a(b_3 as SavedCardsListAdapter, c as SavedCardsListAdapter.ViewHolder, view)
            7 -> TopBankAdapter.ViewHolder.c(b_3 as TopBankAdapter, c as TopBankAdapter.ViewHolder, view)
            8 -> ClosedLoopWalletViewHolder.a(b_3 as SodexoCardOption, c as ClosedLoopWalletViewHolder, view)
            9 -> SavedOptionViewHolder.a(b_3 as PaymentOption, c as SavedOptionViewHolder, view)
            10 -> SavedOptionViewHolder.b(b_3 as SavedOptionViewHolder, c as PaymentMode, view)
            11 -> CheckoutActivity.a(b_3 as CheckoutActivity, c as SodexoCardOption, view)
            12 -> CheckoutActivity.a(b_3 as CheckoutActivity, c as PaymentOption, view)
            // Branches 13 and 14 call helpers with the same name but different argument types. The
            // casts decide which overload is used.
            13 -> com.payu.ui.view.customViews.a.a_2.a(b_3 as com.payu.ui.view.customViews.a.a_2, c as View, view)
            14 -> com.payu.ui.view.customViews.a.a_2.a(b_3 as RoundedCornerBottomSheet, c as com.payu.ui.view.customViews.a.a_2, view)
            15 -> com.payu.ui.view.fragments.h.a(b_3 as com.payu.ui.view.fragments.h, c as RoundedCornerBottomSheet, view)
            16 -> {
                // The ObjectRef is read when the click happens, so the fallback key is whatever
                // element holds at that moment, not its value when the listener was built.
                val mapKeyRef = c as Ref.ObjectRef<String>
                val baseActivity = b_3 as BaseActivity
                BaseActivity.Companion // Companion reference
                // Places is set up at most once per process. Later clicks skip initialisation and
                // open autocomplete straight away.
                if (!Places.isInitialized()) {
                    try {
                        val sharedPreferenceUtil = baseActivity.sharedPreferenceUtil
                        // The stored "google_map_key" preference is used, with mapKeyRef.element
                        // passed as getString's default.
                        Places.initialize(baseActivity, sharedPreferenceUtil.getString("google_map_key", mapKeyRef.element).toString())
                        baseActivity.launchPlaceAutocomplete()
                    } catch (e: IllegalStateException) {
                        val s = e.message.toString()
                        LogHolder.logClassError("PlaceAutoCompleteActivity", s)
                    }
                } else {
                    baseActivity.launchPlaceAutocomplete()
                }
            }
            17 -> CompatibilityResultActivity.setAstrodescAndRefresh(b_3 as CompatibilityResultActivity, c as String)
            18 -> FirstRechargePlanViewHolder.selectItem(b_3 as SpecialRechargePlanAdapter, c as FirstRechargePlanViewHolder)
            19 -> PagedOrderHistoryViewHolder.onReviewClicked(b_3 as PagedOrderHistoryViewHolder, c as PagedOrderHistoryAdapter)
            20 -> {
                val specialRechargePlanAdapter2 = b_3 as SecondRechargePlanAdapter
                // The old index is notified before it is replaced, so the previously selected row
                // redraws unselected. For example, if the selection is 2 and row 5 is clicked:
                // notify 2, set the index to 5, notify 5, then invoke the callback with 5.
                specialRechargePlanAdapter2.notifyItemChanged(SecondRechargePlanAdapter.getIndex(specialRechargePlanAdapter2))
                val planViewHolder = c as PlanViewHolder
                SecondRechargePlanAdapter.setIndex(specialRechargePlanAdapter2, planViewHolder.absoluteAdapterPosition)
                specialRechargePlanAdapter2.notifyItemChanged(SecondRechargePlanAdapter.getIndex(specialRechargePlanAdapter2))
                // The stored index uses absoluteAdapterPosition, but the callback gets
                // bindingAdapterPosition. The two differ only when this adapter is nested inside
                // another adapter.
                specialRechargePlanAdapter2.getFunction().invoke(planViewHolder.bindingAdapterPosition)
            }
            21 -> SpecialOfferPlanViewHolder.onPlanSelected(b_3 as SpecialOfferPlanViewHolder, c as SpecialOfferPlanAdapter)
            22 -> SubscriptionPlanViewHolder.handleSelection(b_3 as SubscriptionPlanViewHolder, c as SubscriptionPlansAdapter)
            23 -> {
                val chatMessageViewHolder = b_3 as ChatMessageViewHolder
                // absoluteAdapterPosition is -1 when the holder is unbound, so the check drops
                // both that case and row 0. Only rows 1 and up reach the callback.
                if (chatMessageViewHolder.absoluteAdapterPosition > 0) {
                    val int = chatMessageViewHolder.absoluteAdapterPosition
                    (c as (Int) -> Unit).invoke(int)
                }
            }
            24 -> LiveChatFragment.initPlaces(b_3 as LiveChatFragment, c as Ref.ObjectRef<*>)
            // Gift categories are requested before the dialog is dismissed.
            25 -> {
                (b_3 as LiveChatFragment).loadGiftCategories()
                (c as Dialog).dismiss()
            }
            26 -> MusicAdapter.onMusicClicked(b_3 as MusicAdapter, c as LiveAartiMusicModel)
            27 -> LuckyWheelActivity.spinWheelRandomly(b_3 as LuckyWheelActivity, c as LuckyWheelView)
            // Only the banner's redirection id is passed on, to the callback the adapter exposes.
            28 -> BannerAdapter.getBannerClicked(b_3 as BannerAdapter).invoke((c as ApiBannerModelData).bannerRedirectionId)
            else -> NewsBlogViewHolder.onItemClick(b_3 as NewsBlogViewHolder, c as NewsAndBlogsModelData)
        }
    }
}
