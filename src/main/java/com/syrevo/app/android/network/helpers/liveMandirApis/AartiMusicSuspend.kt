/*
 * Suspending shortcut that fetches aarti music through the client's Retrofit interface.
 */
package com.syrevo.app.android.network.helpers.liveMandirApis

suspend fun LiveMandirApiClient.aartiMusicSuspend() =
    getRetrofitInterface().getAartiMusic()
