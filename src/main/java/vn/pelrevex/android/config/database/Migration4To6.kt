/*
 * Room migration from schema 4 directly to 6 that rebuilds last_logins with username as the
 * primary key and all five columns NOT NULL. It creates a copy, moves the rows, drops the original
 * and renames the copy, so the table name is kept, and then it recreates the logged_in_at index.
 */
package vn.pelrevex.android.config.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import vn.pelrevex.common.log.LogHelper

class Migration4To6 : Migration(4, 6){
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            LogHelper.logDebug(this.javaClass, "Running migration ... form version $startVersion to $endVersion")
            // Tạo bảng mới với cấu trúc mới
            db.execSQL("CREATE TABLE IF NOT EXISTS `last_logins_new` (`username` TEXT NOT NULL, `password` TEXT NOT NULL, `remember` INTEGER NOT NULL, `autoLogin` INTEGER NOT NULL, `logged_in_at` INTEGER NOT NULL, PRIMARY KEY(`username`))")
            // Sao chép dữ liệu từ bảng cũ sang bảng mới
            db.execSQL("INSERT INTO last_logins_new (username, password, remember, autoLogin, logged_in_at) SELECT username, password, remember, autoLogin, logged_in_at FROM last_logins")
            // Xóa bảng cũ
            db.execSQL("DROP TABLE last_logins")
            // Đổi tên bảng mới thành tên bảng cũ
            db.execSQL("ALTER TABLE last_logins_new RENAME TO last_logins")
            // Dropping the old table removed its indexes, so the index is created again on the
            // renamed table.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_last_logins_logged_in_at` ON `last_logins` (`logged_in_at`)")
            LogHelper.logDebug(this.javaClass, "Running migration ... FINISHED.")
        } catch (ex: Exception){
            // The exception is logged and thrown again, so migrate does not return normally if a
            // statement failed partway through.
            LogHelper.logDebug(this.javaClass, "Running migration with ex: ${ex.localizedMessage}")
            throw ex
        }
    }
}
