/*
 * Dagger module that serves the preferences repository interface through its DataStore-backed
 * implementation and provides the single Preferences DataStore that implementation uses.
 */
package vn.pelrevex.android.di.modules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import vn.pelrevex.data.repository.DataStorePreferencesRepositoryImpl
import vn.pelrevex.domain.repository.DataStorePreferencesRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class PreferencesModule {

    /**
     * The method has no body: Dagger supplies the injected DataStorePreferencesRepositoryImpl
     * wherever DataStorePreferencesRepository is requested.
     */
    @Binds
    abstract fun bindAppPreferencesRepository(
        appPreferencesRepositoryImpl: DataStorePreferencesRepositoryImpl
    ): DataStorePreferencesRepository

    companion object {
        @Provides
        @Singleton
        fun provideAppPreferencesDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> {
            // produceFile resolves to app_preferences.preferences_pb under the app's
            // files/datastore directory, and it is invoked lazily on first access.
            return PreferenceDataStoreFactory.create(
                produceFile = {
                    appContext.preferencesDataStoreFile("app_preferences")
                }
            )
        }
    }
}
