/*
 * Fills the two premium-service banners on HomeFragment2 with image URLs read from remote config
 * and sets their titles, choosing the second banner by currency.
 */
package com.syrevo.app.android.ui.fragment.home

import com.library.extensions.loadImageUrl
import com.syrevo.app.android.R

suspend fun HomeFragment2.loadHomeBanners()
{
    // Does nothing when the fragment is not attached, because requireContext would throw then.
    if(isAdded) {


        val kundliBannerUrl =
            remoteConf!!.get("premium_service_option_kundli_march2024").asString()
        var pujaBannerUrl: String? = null
        binding.tvTitleKundli.text = requireContext().getString(R.string.premium_kundli_text)
        // With the rupee symbol the second banner shows the puja image and title; any other symbol
        // shows the healing image and title.
        if (rechargeValueSymbol.equals("\u20b9")) {
            pujaBannerUrl =
                remoteConf!!.get("premium_service_option_puja_march2024").asString()
            binding.tvTitlePuja.text = requireContext().getString(R.string.online_puja_text)
        } else {
            pujaBannerUrl =
                remoteConf!!.get("premium_service_option_healing_march2024").asString()
            binding.tvTitlePuja.text = requireContext().getString(R.string.online_healing)
        }
        binding.ivKundliBanner.loadImageUrl(kundliBannerUrl, null, mContext!!)
        binding.ivPujaBanner.loadImageUrl(pujaBannerUrl!!, null, mContext!!)
    }

}
