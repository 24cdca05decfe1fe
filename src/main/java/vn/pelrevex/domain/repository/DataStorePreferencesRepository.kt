/*
 * Declares what the app keeps in its preferences data store: the signed-in user's profile, the
 * first-launch flag and the savable settings, each stored under its class's save tag.
 */
package vn.pelrevex.domain.repository

import kotlinx.coroutines.flow.Flow

import vn.pelrevex.domain.models.user.UserProfile

interface DataStorePreferencesRepository {
    suspend fun saveProfile(profile: UserProfile)

    suspend fun clearProfile()

    /**
     * Removes what belongs to the ended session: the settings that record which reminders the
     * user has seen. The user's own preferences (local config, favourite menus) stay.
     */
    suspend fun clearSession()

    suspend fun updateFirstTimeLaunch(isFirstTime: Boolean)

    /**
     * Emits the stored setting of that class, or null when none is stored or it can't be read.
     */
    fun <T> getSavableSetting(clazz: Class<T>): Flow<T?>

    suspend fun <T> saveSavableSetting(setting: T, clazz: Class<T>)
}
