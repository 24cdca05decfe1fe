/*
 * Holds a SharedPreferences that each subclass must assign before any call, and offers typed reads
 * and writes for Boolean, String, Float, Int and Long plus Gson JSON storage of whole objects.
 * Primitive writes, removal and clearing hand an editor to sharedPreferences.execute, while
 * setObject opens and applies its own edit.
 */
package vn.pelrevex.data.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences

import com.google.gson.GsonBuilder

@SuppressLint("CommitPrefEdits")
abstract class BaseSharedPreferences {
    protected lateinit var sharedPreferences: SharedPreferences

    protected inline fun <reified T> get(key: String): T? {

        // A missing key yields null instead of the type default, so callers can tell unset from
        // false or 0.
        if (!sharedPreferences.contains(key))
            return null;

        return when (T::class) {
            Boolean::class -> sharedPreferences.getBoolean(key, false) as T?
            String::class -> sharedPreferences.getString(key, null) as T?
            Float::class -> sharedPreferences.getFloat(key, 0f) as T?
            Int::class -> sharedPreferences.getInt(key, 0) as T?
            Long::class -> sharedPreferences.getLong(key, 0L) as T?
            else -> {
                // Any other T returns null; objects must go through getObject.
                null
            }
        }
    }

    protected fun <T> set(key: String, value: T) {
        sharedPreferences.execute {
            // A value of any other type is not written.
            when (value) {
                is Boolean -> it.putBoolean(key, value)
                is String -> it.putString(key, value)
                is Float -> it.putFloat(key, value)
                is Int -> it.putInt(key, value)
                is Long -> it.putLong(key, value)
            }
        }
    }

    protected fun remove(key: String) {
        sharedPreferences.execute { it.remove(key) }
    }

    protected fun clearAll() {
        sharedPreferences.execute { it.clear() }
    }

    protected fun <T> setObject(obj: T, key: String) {
        val gson = GsonBuilder().create()
        val json = gson.toJson(obj)
        this@BaseSharedPreferences.sharedPreferences.edit().putString(key, json).apply()
    }

    protected inline fun <reified T> getObject(key: String): T? {
        val json = sharedPreferences.getString(key, null)
        val gson = GsonBuilder().create()
        // T::class.java erases type arguments, so lists need a TypeToken as the subclass uses; a
        // missing key passes null JSON, giving null.
        return gson.fromJson<T>(json, T::class.java)
    }
}
