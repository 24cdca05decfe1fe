/*
 * Kinds of reminders, with the type id the server keeps each by.
 */
package vn.pelrevex.domain.models.remind

enum class ReminderType(val type: Int) {
    MAINTENANCE(1),
    OTHER(2)
}
