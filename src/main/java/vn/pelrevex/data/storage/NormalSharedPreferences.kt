/*
 * Stores app state in plain preferences: the injected default file unless
 * useCustomSharedPreferences switches to a named private file, which then serves every later read
 * and write. Remembered logins, the map setting and the device list are saved as Gson JSON under
 * fixed keys. Every list update reads the whole list, changes it and writes it all back.
 */
package vn.pelrevex.data.storage

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.util.Locale

import javax.inject.Inject

import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.login.Login
import vn.pelrevex.domain.models.utils.SettingMap

class NormalSharedPreferences
@Inject constructor(
    private val applicationContext: Context,
    private val defaultSharedPreferences: SharedPreferences
) :
    BaseSharedPreferences() {

    private val ACCESS_TOKEN = "ACCESS_TOKEN"
    private val CURRENT_PROFILE = "CURRENT_PROFILE"
    private val LAST_LOGIN = "LAST_LOGIN"
    private val LAST_NOTICE = "LAST_NOTICE"

    private val LAST_LOGIN_LIST = "LAST_LOGINS"
    private val MAP_SETTING = "MAP_SETTING"
    private val DEVICE_LIST = "DEVICE_LIST"

    private val FCM_TOKEN = "FCM_TOKEN"
    private val FCM_TOKEN_SUBSCRIBED = "FCM_TOKEN_SUBSCRIBE"

    private val FCM_TOKEN_UNSUBSCRIBE_FAILED = "FCM_TOKEN_UNSUBSCRIBE_FAILED"

    private val LAST_CREATE_QUICK_CIRCLE_FENCE = "LAST_CREATE_QUICK_CIRCLE_FENCE"

    init {
        // Runs in init so the lateinit field is set before any accessor.
        useDefaultSharedPreferences()
    }

    fun useDefaultSharedPreferences() {
        sharedPreferences = defaultSharedPreferences
    }

    // Stays in effect for this instance until useDefaultSharedPreferences is called.
    fun useCustomSharedPreferences(name: String) {
        sharedPreferences = applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getLastLoginList(): List<Login> {
        // An absent key gives the empty string, which Gson parses to null, so the elvis falls back
        // to an empty list.
        val json = sharedPreferences.getString(LAST_LOGIN_LIST, "")
        // TypeToken keeps the Login element type that the base getObject would erase.
        val objectList = object : TypeToken<List<Login>>() {}.type
        return GsonBuilder().create().fromJson(json, objectList) ?: listOf()
    }

    fun clearLastLoginList() {
        val list = listOf<Login>()
        setLastLoginList(list)
    }

    fun updateLastLogin(username: String, isAutoLogin: Boolean) {
        val list = getLastLoginList()
        // Only the first exact, case-sensitive username match is changed in place; with no match
        // the list is written back unchanged.
        list.find {
            it.username == username
        }?.apply {
            autoLogin = isAutoLogin
        }
        setLastLoginList(list)
    }

    fun updateLastLogin(username: String, newPassword: String) {
        val list = getLastLoginList()
        list.find {
            it.username == username
        }?.apply {
            password = newPassword
        }
        setLastLoginList(list)
    }

    // Drops every entry with this exact username and returns the list that was saved.
    fun removeLastLogin(username: String): List<Login> {
        var list = getLastLoginList()
        list = list.filter {
            it.username != username
        }
        setLastLoginList(list)
        return list
    }

    private fun setLastLoginList(list: List<Login>) {
        setObject(list, LAST_LOGIN_LIST)
    }

    fun setMapSetting(setting: SettingMap) {
        setObject(setting, MAP_SETTING)
    }

    fun getMapSetting(): SettingMap? {
        val json = sharedPreferences.getString(MAP_SETTING, "")
        val objectData = object : TypeToken<SettingMap>() {}.type
        // Empty or missing JSON returns null here.
        return GsonBuilder().create().fromJson(json, objectData)
    }

    // The tracked devices last loaded for the common map, each with the id of the user it was loaded for.
    var deviceList: List<Device>
        get() {
            // Same empty-string fallback as the login list.
            val json = sharedPreferences.getString(DEVICE_LIST, "")
            val objectList = object : TypeToken<List<Device>>() {}.type
            return GsonBuilder().create().fromJson(json, objectList) ?: listOf()
        }
        set(value) = setObject(value, DEVICE_LIST)

    // The map view models read and write the setting as a property.
    var mapSetting: SettingMap?
        @JvmName("mapSettingValue") get() = getMapSetting()
        // Assigning null leaves the stored setting as it was.
        @JvmName("mapSettingValue") set(value) { value?.let { setMapSetting(it) } }

    // Add to the top of the list (max 10)
    fun appendNewLogin(login: Login) {
        // Matching ignores case, so an existing account moves to the top instead of repeating.
        // Example: 10 stored plus a new name keeps the first 9 and adds it to make 10; a known
        // name leaves 9 after filtering, all kept.
        var list = getLastLoginList()
        list =
            list.filter { it.username.lowercase(Locale.ROOT) != login.username.lowercase(Locale.ROOT) }
        val mutableList = list.take(9).toMutableList()
        mutableList.add(0, login)
        setLastLoginList(mutableList)
    }

}
