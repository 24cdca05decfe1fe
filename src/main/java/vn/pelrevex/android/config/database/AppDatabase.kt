/*
 * Room database for last-login, last-notice and plant records, exposed as a lazily built
 * process-wide singleton. getInstance uses double-checked locking on the companion over a volatile
 * field, so concurrent first callers share a single built database.
 */
package vn.pelrevex.android.config.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import vn.pelrevex.data.database.Converters
import vn.pelrevex.data.database.entity.LastLogin
import vn.pelrevex.data.database.entity.LastLoginDao
import vn.pelrevex.data.database.entity.LastNotice
import vn.pelrevex.data.database.entity.LastNoticeDao
import vn.pelrevex.data.database.entity.PlantDao

@Database(entities = [LastLogin::class, LastNotice::class], version = 6, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun lastLoginDao(): LastLoginDao
    abstract fun lastNoticeDao(): LastNoticeDao
    abstract fun plantDao(): PlantDao


    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building another instance.
                instance ?: buildDatabase(context).also { instance = it }
            }

        /**
         * For update version, we need to copy all data from prv tables, before modify table,
         * otherwise data will be lost
         */
        private fun buildDatabase(context: Context): AppDatabase {
            // The file name fixes which on-disk database is opened. Version 4 is upgraded through
            // MIGRATION_4_6, and any other upgrade without a migration path drops and recreates
            // all tables, losing their data.
            return Room.databaseBuilder(
                context, AppDatabase::class.java,
                "pelrevex-db"
            )
                .addCallback(object : RoomDatabase.Callback() {})
                .addMigrations(MIGRATION_4_6)
                .fallbackToDestructiveMigration()
                .build()
        }


        @JvmField
        val MIGRATION_4_6: Migration4To6 = Migration4To6()
    }
}
