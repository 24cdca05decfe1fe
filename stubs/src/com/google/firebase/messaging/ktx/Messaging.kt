/*
 * Stand-in for the Firebase Cloud Messaging Kotlin extension (firebase-messaging-ktx). The real
 * library needs Google Play services and Google's push servers, which cannot run here.
 */
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

/** The FirebaseMessaging instance of the default app. */
val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
