/*
 * Renders the home banner section from a banner API result. The first banner decides whether the
 * recharge offer card appears and what it says, and its redirection id is stored on the fragment.
 * Any remaining banners feed a paging list with a dot indicator and auto scrolling. Data, error
 * and no-content outcomes each end by calling onApiCallFinished, while an empty result is ignored.
 */
package com.syrevo.app.android.ui.fragment.home

import com.google.android.material.tabs.TabLayoutMediator
import com.library.extensions.gone
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.model.ApiBannerModel
import com.syrevo.app.android.model.ApiBannerModelData
import com.syrevo.app.android.network.ApiResult
import com.syrevo.app.android.network.DataResult
import com.syrevo.app.android.network.EmptyResult
import com.syrevo.app.android.network.ErrorResult
import com.syrevo.app.android.network.NoContentResult
import com.syrevo.app.android.ui.adapter.BannerAdapter
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.BannerAutoScroller
import com.syrevo.app.android.utilities.BannerType

class BannerResultHandler(private val homeFragment: HomeFragment2) : (ApiResult<ApiBannerModel>) -> Unit {

    override operator fun invoke(it: ApiResult<ApiBannerModel>) {
        when (it) {
            is DataResult -> {
                // ifEmpty turns an empty list into null, so a missing list and an empty list both
                // fall into the hiding branch below.
                when (val data = it.data?.data?.ifEmpty { null }) {
                    !is List<ApiBannerModelData> -> {
                        homeFragment.binding.homeBannersRv.gone()
                        homeFragment.binding.homeBannersDotsRv.gone()
                    }

                    else -> {
                        val firstItem = data.get(0)
                        // The recharge card is filled only when the first banner's rechargeNumber
                        // matches the first-recharge type; otherwise the card group is hidden.
                        if(firstItem.rechargeNumber == BannerType.FIRST_RECHARGE_BANNER.type) {
                            homeFragment.binding.homeRechargeBannerG.visible()
                            homeFragment.binding.homeRechargeBannerIv.loadImageUrl(firstItem.imageUrl, null, homeFragment.mContext!!)
                            // Offer text is used when any price or coin field is present;
                            // otherwise the banner description is shown with a chat action and the
                            // hurry-up view.
                            if (firstItem.rs != null || !firstItem.minutes.isNullOrEmpty() || firstItem.specialOfferPrice != null || firstItem.specialOfferCoins != null) {
                                // rs takes priority over specialOfferPrice and minutes over
                                // specialOfferCoins, so a banner with rs 100 and specialOfferPrice
                                // 80 shows 100.
                                val price = firstItem.rs ?: firstItem.specialOfferPrice
                                val coins = firstItem.minutes ?: firstItem.specialOfferCoins
                                homeFragment.binding.homeRechargeBannerTitleTv.text = String.format(
                                    homeFragment.mContext!!.getString(R.string.banner_new_user_recharge_title),
                                    price, coins, homeFragment.rechargeValueSymbol, when {
                                        // The fourth format argument is an empty string when
                                        // minutes is non-null and the payment symbol otherwise.
                                        firstItem.minutes != null -> ""
                                        else -> homeFragment.paymentSymbol
                                    }
                                )
                                homeFragment.binding.homeRechargeBannerDescriptionTv.text = homeFragment.mContext!!.getString(
                                    R.string.banner_new_user_recharge_desc
                                )
                                homeFragment.binding.homeRechargeBannerActionTv.text = homeFragment.mContext!!.getString(R.string.recharge_now)
                                homeFragment.binding.homeHurryUpBanner.gone()
                            } else {
                                homeFragment.binding.homeRechargeBannerTitleTv.text = firstItem.description
                                homeFragment.binding.homeRechargeBannerActionTv.text = homeFragment.mContext!!.getString(R.string.chat_now_text)
                                homeFragment.binding.homeHurryUpBanner.visible()
                            }
                            homeFragment.bannersRedirectionIdFirst = firstItem.bannerRedirectionId
                        }else{
                            homeFragment.binding.homeRechargeBannerG.gone()
                        }
                        // The first item never enters the carousel, so zero or one item leaves it
                        // empty. This path reports completion itself because it returns early.
                        if (data.size <= 1) {
                            homeFragment.binding.homeBannersRv.gone()
                            homeFragment.binding.homeBannersDotsRv.gone()
                            homeFragment.onApiCallFinished()
                            return
                        }

                        homeFragment.binding.homeBannersRv.visible()
                        homeFragment.binding.homeBannersDotsRv.visible()
                        // With five banners the carousel shows indices 1 to 4, but with three
                        // banners it shows only index 1, because 3 - 1 is not greater than 2.
                        val bannerData = if (data.size - 1 > 2) {
                            data.subList(1, data.size)
                        } else {
                            listOf(data[1])
                        }
                        homeFragment.apiBannerAdapter = (
                            BannerAdapter(
                                homeFragment.mContext, bannerData,
                                homeFragment.sharedPreferenceUtil!!.getString("user_id", "0").toString(),
                                BannerClickHandler(homeFragment)
                            )
                        )
                        homeFragment.binding.homeBannersRv.isNestedScrollingEnabled = false
                        homeFragment.binding.homeBannersRv.adapter = homeFragment.apiBannerAdapter
                        // The mediator links the dot tabs to the pager's pages, and the empty
                        // configure lambda leaves each tab without text.
                        TabLayoutMediator(
                            homeFragment.binding.homeBannersDotsRv,
                            homeFragment.binding.homeBannersRv
                            , { _, _ -> }).attach()
                        homeFragment.binding.homeBannersDotsRv.isEnabled = false
                        // Each successful load with two or more banners creates and starts a new
                        // scroller.
                        BannerAutoScroller(
                            homeFragment.binding.homeBannersRv,
                            homeFragment.apiBannerAdapter!!
                        ).startAutoScroll()
                    }
                }
                homeFragment.onApiCallFinished()
            }

            is ErrorResult -> {
                homeFragment.onApiCallFinished()
                homeFragment.showErrorMessage(it.message ?: "")
            }

            // Only results that are not data, error or empty reach this branch, and among them
            // only NoContentResult is handled.
            !is EmptyResult -> {
                if (it is NoContentResult) {
                    homeFragment.onApiCallFinished()
                    // If the context is gone, this returns after completion has been reported and
                    // skips only the dialog.
                    AppDialogs.showTimeoutFailure(homeFragment.mContext ?: return)
                }
            }

            else -> {}
        }
    }
}
