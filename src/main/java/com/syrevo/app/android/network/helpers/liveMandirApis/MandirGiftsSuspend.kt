/*
 * Suspending shortcut that fetches mandir gifts through the client's Retrofit interface.
 */
package com.syrevo.app.android.network.helpers.liveMandirApis

suspend fun LiveMandirApiClient.mandirGiftsSuspend() =
    getRetrofitInterface().getMandirGifts()
