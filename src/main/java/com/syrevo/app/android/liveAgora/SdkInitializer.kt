/*
 * Starts the third-party SDKs for the application in one pass: Singular, then a Firestore instance
 * handed to the app, then Freshchat with a domain and media options taken from the app. Afterwards
 * it registers the app's restore-id receiver for Freshchat's UserRestoreIdGenerated broadcast.
 */
package com.syrevo.app.android.liveAgora

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.firebase.firestore.FirebaseFirestore
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig

class SdkInitializer(private val app: ApplicationClass) {
    fun run() {
        val singularConfig = SingularConfig()
        Singular.init(app, singularConfig)
        app.setFirestore(FirebaseFirestore.getInstance())
        val freshchatConfig = FreshchatConfig(
            "YOUR_FRESHCHAT_APP_ID",
            "YOUR_FRESHCHAT_APP_KEY"
        )
        freshchatConfig.setDomain(ApplicationClass.getFreshchatDomain(app))
        freshchatConfig.setCameraCaptureEnabled(false)
        freshchatConfig.setGallerySelectionEnabled(true)
        freshchatConfig.setResponseExpectationEnabled(true)
        // The image loader is set before Freshchat.init, and the receiver only hears broadcasts
        // sent through LocalBroadcastManager.
        Freshchat.setImageLoader(FreshchatImageLoader(app))
        Freshchat.getInstance(app.applicationContext).init(freshchatConfig)
        val freshchatFilter = IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
        LocalBroadcastManager.getInstance(app.applicationContext)
            .registerReceiver(app.getRestoreIdReceiver(), freshchatFilter)
    }
}
