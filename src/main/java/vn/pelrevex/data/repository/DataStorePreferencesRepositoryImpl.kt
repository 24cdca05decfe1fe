/*
 * Keeps the signed-in user's profile, the first-launch flag and the savable settings in the
 * Preferences DataStore. Profile and settings are stored as JSON strings through DataStoreHelper's
 * Moshi; a setting's key is its class's save tag.
 */
package vn.pelrevex.data.repository

import javax.inject.Inject

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import vn.pelrevex.data.helper.DataStoreHelper
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.models.utils.SavableSettingHelper.SavableSettingType
import vn.pelrevex.domain.repository.DataStorePreferencesRepository

class DataStorePreferencesRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : DataStorePreferencesRepository {

    override suspend fun saveProfile(profile: UserProfile) {
        val json = DataStoreHelper.getAdapterType(UserProfile::class.java).toJson(profile)
        dataStore.edit { it[PROFILE_KEY] = json }
    }

    override suspend fun clearProfile() {
        dataStore.edit { it.remove(PROFILE_KEY) }
    }

    override suspend fun clearSession() {
        dataStore.edit { prefs ->
            SESSION_SETTINGS.forEach { prefs.remove(stringPreferencesKey(it.tag)) }
        }
    }

    override suspend fun updateFirstTimeLaunch(isFirstTime: Boolean) {
        dataStore.edit { it[FIRST_TIME_LAUNCH_KEY] = isFirstTime }
    }

    /**
     * Reads the current value once and completes. A class without a save tag gives null.
     */
    override fun <T> getSavableSetting(clazz: Class<T>): Flow<T?> = flow {
        val key = DataStoreHelper.getKey(clazz)
        val json = key?.let { dataStore.data.first()[it] }
        emit(json?.let { DataStoreHelper.getAdapterType(clazz).fromJson(it) })
    }

    /**
     * A class without a save tag is not stored.
     */
    override suspend fun <T> saveSavableSetting(setting: T, clazz: Class<T>) {
        val key = DataStoreHelper.getKey(clazz) ?: return
        val json = DataStoreHelper.getAdapterType(clazz).toJson(setting)
        dataStore.edit { it[key] = json }
    }

    companion object {
        private val PROFILE_KEY = stringPreferencesKey("USER_PROFILE")
        private val FIRST_TIME_LAUNCH_KEY = booleanPreferencesKey("IS_FIRST_TIME_LAUNCH")

        /**
         * Settings that record which reminders the signed-in user has already seen.
         */
        private val SESSION_SETTINGS = listOf(
            SavableSettingType.GOV_ALERT_SETTING,
            SavableSettingType.DEVICE_SERVICE_NOTICE_SETTING,
            SavableSettingType.APP_UPDATE_VERSION_SETTING,
            SavableSettingType.NOTICE_SETTING
        )
    }
}
