/*
 * Stand-in for com.google.firebase.ktx.Firebase of the Firebase Kotlin extensions. The real
 * Firebase libraries need Google Play services and Google's servers, which cannot run here. The
 * receiver object that the product extensions (Firebase.messaging) hang off.
 */
package com.google.firebase.ktx

object Firebase
