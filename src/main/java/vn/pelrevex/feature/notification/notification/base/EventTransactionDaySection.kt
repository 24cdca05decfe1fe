/*
 * One day of the transaction list: the day (yyyy-MM-dd) and its transactions.
 */
package vn.pelrevex.feature.notification.notification.base

import vn.pelrevex.domain.models.transaction.Transaction

data class EventTransactionDaySection(
    val date: String,
    val itemList: List<Transaction>
)
