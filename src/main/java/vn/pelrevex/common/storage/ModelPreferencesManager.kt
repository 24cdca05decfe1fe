/*
 * The app's own SharedPreferences file for small values kept across starts (LocalStorage). App
 * opens it once at start with with(application); values are stored as JSON.
 */
package vn.pelrevex.common.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

object ModelPreferencesManager {
    private const val PREFERENCES_FILE_NAME = "pelrevex_model_preferences"

    lateinit var preferences: SharedPreferences
        private set

    private val gson = Gson()

    fun with(application: Application) {
        preferences = application.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    fun <T> put(value: T?, key: String) {
        preferences.edit().putString(key, value?.let { gson.toJson(it) }).apply()
    }

    fun <T> get(key: String, type: Class<T>): T? {
        val json = preferences.getString(key, null) ?: return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
