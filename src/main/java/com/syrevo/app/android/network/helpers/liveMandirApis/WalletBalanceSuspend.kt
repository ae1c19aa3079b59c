/*
 * Suspending wallet-balance request that forwards token, uuid and userId, plus a fixed empty
 * fourth argument.
 */
package com.syrevo.app.android.network.helpers.liveMandirApis

suspend fun LiveMandirApiClient.walletBalanceSuspend(
    token: String, uuid: String, userId: String
) = getRetrofitInterface().walletBalanceNew(
    token, uuid, userId, ""
)
