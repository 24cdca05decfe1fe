/*
 * The point wallet of an account: how many points it holds.
 */
package vn.pelrevex.domain.models.user

data class WalletPoint(
    val userId: Int? = null,
    val point: Int? = null
)
