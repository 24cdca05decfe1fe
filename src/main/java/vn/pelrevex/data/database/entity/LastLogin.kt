package vn.pelrevex.data.database.entity

import java.util.Calendar

/**
 * loggedInAt defaults to construction time, a fresh Calendar per instance.
 */
data class LastLogin(
    val username: String,
    val password: String,
    val remember: Boolean,
    val autoLogin: Boolean,
    val loggedInAt: Calendar = Calendar.getInstance(),
)
