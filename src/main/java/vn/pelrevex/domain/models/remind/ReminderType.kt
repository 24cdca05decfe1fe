/*
 * Kinds of reminder: a vehicle maintenance reminder or any other one.
 */
package vn.pelrevex.domain.models.remind

enum class ReminderType {
    OTHER,
    MAINTENANCE
}
