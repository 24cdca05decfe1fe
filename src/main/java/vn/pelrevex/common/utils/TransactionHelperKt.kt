/*
 * Maps a Transaction's raw type field to TransactionType, or null when unrecognized.
 */
@file:JvmName("TransactionHelperKt")

package vn.pelrevex.common.utils

import vn.pelrevex.domain.models.transaction.Transaction
import vn.pelrevex.domain.models.transaction.TransactionType

fun Transaction.getTransactionType(): TransactionType? {
    return TransactionType.from(type)
}
