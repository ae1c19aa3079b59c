// Stand-in for the firebase-config-ktx extension remoteConfig["key"] (RemoteConfigKt.get from Java).
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = this.get(key)
