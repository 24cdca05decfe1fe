/*
 * Backs the base class with an encrypted file named app_secret_shared_prefs, built from the
 * application context with an AES256_GCM master key, AES256_SIV key names and AES256_GCM values.
 */
package vn.pelrevex.data.storage

import android.content.Context

import androidx.security.crypto.MasterKey

import javax.inject.Inject

class EncryptedSharedPreferences
@Inject constructor(applicationContext: Context) :
    BaseSharedPreferences() {

    init {
        val masterKey = MasterKey.Builder(applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Assigned in init so the inherited accessors never see an unset lateinit.
        sharedPreferences = androidx.security.crypto.EncryptedSharedPreferences.create(
            applicationContext,
            "app_secret_shared_prefs",
            masterKey,
            androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
