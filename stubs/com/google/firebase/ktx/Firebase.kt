// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx): the receiver object for the
// Kotlin extensions Firebase.database, .firestore, .auth and .dynamicLinks.
package com.google.firebase.ktx

object Firebase
