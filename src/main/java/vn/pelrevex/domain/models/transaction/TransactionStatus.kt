/*
 * Payment states of a transaction, each paired with a numeric code.
 */
package vn.pelrevex.domain.models.transaction

enum class TransactionStatus(value: Int) {
    UNKNOWN(0),

    PAID(1),
    UNPAID(2),
    CANCEL(3),
    REQUEST_CANCEL(4)
}
