/*
 * Suspending call that sends live mandir gifts, passing the nullable token, the details map and
 * the country name straight through.
 */
package com.syrevo.app.android.network.helpers.liveMandirApis

import java.util.WeakHashMap

suspend fun LiveMandirApiClient.sendMandirGiftsSuspend(
    token: String?,
    details: WeakHashMap<String, String>,
    countryName: String
) = getRetrofitInterface().sendLiveMandirGifts(
    token, details, countryName
)
