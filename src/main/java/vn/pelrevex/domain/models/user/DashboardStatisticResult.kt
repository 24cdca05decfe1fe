/*
 * Business dashboard figures of one account and the accounts under it: devices in all, in the
 * account's stock, expired and active, and the number of sub-accounts.
 */
package vn.pelrevex.domain.models.user

data class DashboardStatisticResult(
    val deviceTotal: Int? = null,
    val deviceStock: Int? = null,
    val deviceExpired: Int? = null,
    val deviceActive: Int? = null,
    val userTotal: Int? = null
)
