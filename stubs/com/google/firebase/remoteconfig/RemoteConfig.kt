// Stand-in for the firebase-config Kotlin extension remoteConfig["key"].
package com.google.firebase.remoteconfig

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = this.get(key)
