/*
 * Kinds of support tickets a user can raise, with the number the server keeps each by: a
 * ticket written freely, or one of the supplier's set requests (from the contact screen).
 */
package vn.pelrevex.domain.models.ticket

enum class TicketType(val value: Int) {
    NORMAL(1),
    STATIC(2)
}
