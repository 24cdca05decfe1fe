package vn.pelrevex.data.database.entity

import java.util.Calendar

/**
 * createdAt defaults to construction time; copy() keeps the existing timestamp.
 */
data class LastNotice(
    val userId: String,
    val noticeId: String,
    val isRead: Boolean,
    val createdAt: Calendar = Calendar.getInstance(),
)
