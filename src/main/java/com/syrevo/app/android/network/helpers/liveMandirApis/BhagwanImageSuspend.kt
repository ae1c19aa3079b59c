/*
 * Suspending shortcut that fetches the bhagwan image through the client's Retrofit interface.
 */
package com.syrevo.app.android.network.helpers.liveMandirApis

suspend fun LiveMandirApiClient.bhagwanImageSuspend() =
    getRetrofitInterface().getBhagwanImage()
