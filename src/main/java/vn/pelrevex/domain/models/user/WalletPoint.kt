/*
 * Point wallet of one account.
 */
package vn.pelrevex.domain.models.user

data class WalletPoint(
    val userId: Int? = null,
    val point: Int? = null
)
