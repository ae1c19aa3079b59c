// Stand-in for the firebase-auth-ktx extension Firebase.auth (AuthKt.getAuth from Java).
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
