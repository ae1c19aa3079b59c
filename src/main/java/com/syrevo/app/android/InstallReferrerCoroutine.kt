/*
 * Starts a connection on the given install-referrer client, passing an InstallReferrerHandler that
 * holds both the client and the activity.
 */
package com.syrevo.app.android

import com.android.installreferrer.api.InstallReferrerClient

class InstallReferrerCoroutine(
    private val activity: BaseActivity,
    private val referrerClient: InstallReferrerClient
) {

    fun run() {
        referrerClient.startConnection(
            InstallReferrerHandler(
                referrerClient,
                activity
            )
        )
    }
}
