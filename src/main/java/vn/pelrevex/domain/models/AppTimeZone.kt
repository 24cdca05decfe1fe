/*
 * Holds a time zone's name with its offset as text and in minutes.
 */
package vn.pelrevex.domain.models

data class AppTimeZone(
    val offsetStr: String,
    val offsetMinutes: Int,
    val name: String
)
