/*
 * Room entity that keeps the remembered login per username, with its password, remember and
 * auto-login flags, and login time.
 */
package vn.pelrevex.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.util.Calendar

/**
 * The username primary key allows one row per user, and logged_in_at is indexed for lookups by
 * login time.
 */
@Entity(tableName = "last_logins", primaryKeys = ["username"], indices = [Index("logged_in_at")])
data class LastLogin(
    val username: String,
    val password: String,
    val remember: Boolean,
    val autoLogin: Boolean,
    @ColumnInfo(name = "logged_in_at") val loggedInAt: Calendar = Calendar.getInstance(),
)
