/*
 * Reads and writes the settings kept in the app's preferences DataStore: the savable settings
 * (local display config, dialog reminders, favourite menu) stored as JSON under each class's save
 * tag, and the first-launch flag. Everything goes straight to DataStorePreferencesRepository.
 */
package vn.pelrevex.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import vn.pelrevex.domain.repository.DataStorePreferencesRepository

class DataStoreUseCase @Inject constructor(
    private val repository: DataStorePreferencesRepository
) {
    /**
     * Emits the stored setting of clazz, or null when none is stored.
     */
    fun <T> getSavableSetting(clazz: Class<T>): Flow<T?> {
        return repository.getSavableSetting(clazz)
    }

    /**
     * Replaces the stored setting of clazz with setting; returns once it is written.
     */
    suspend fun <T> saveSavableSetting(setting: T, clazz: Class<T>) {
        repository.saveSavableSetting(setting, clazz)
    }

    suspend fun updateFirstTimeLaunch(isFirstTime: Boolean) {
        repository.updateFirstTimeLaunch(isFirstTime)
    }
}
