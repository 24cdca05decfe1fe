/*
 * Holds a transaction list and record total, defaulting to empty and zero.
 */
package vn.pelrevex.domain.models.notification

import vn.pelrevex.domain.models.transaction.Transaction

data class TransactionResult(
    val content: List<Transaction>? = emptyList(),
    val totalRecord: Int = 0
)
