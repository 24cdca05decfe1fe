/*
 * Room entity recording whether a user has read a notice, keyed on the user and notice pair, with
 * a creation time.
 */
package vn.pelrevex.data.database.entity

import androidx.room.Entity
import java.util.Calendar

@Entity(tableName = "last_notices", primaryKeys = ["userId", "noticeId"])
data class LastNotice(
    val userId: String,
    val noticeId: String,
    val hasRead: Boolean,
    val createdAt: Calendar = Calendar.getInstance(),
)
