/*
 * Wraps a transaction reply: an integer status, message text and a nullable result.
 */
package vn.pelrevex.domain.models.notification

data class TransactionResponse(
    val status: Int,
    val datetime: String?,
    val message: String?,
    val messageCode: String?,
    val result: TransactionResult?
)
