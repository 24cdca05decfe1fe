/*
 * Dagger module that opens the app's Room database (AppDatabase's process-wide instance) and
 * serves its DAOs to the local login and notice stores.
 */
package vn.pelrevex.android.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import vn.pelrevex.android.config.database.AppDatabase
import vn.pelrevex.data.database.entity.LastLoginDao
import vn.pelrevex.data.database.entity.LastNoticeDao

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    @Provides
    fun provideLastLoginDao(database: AppDatabase): LastLoginDao {
        return database.lastLoginDao()
    }

    @Provides
    fun provideLastNoticeDao(database: AppDatabase): LastNoticeDao {
        return database.lastNoticeDao()
    }
}
