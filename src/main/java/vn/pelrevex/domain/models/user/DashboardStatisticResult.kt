/*
 * The business dashboard figures of an account: devices in all, devices in stock (not yet
 * activated) and sub-accounts.
 */
package vn.pelrevex.domain.models.user

data class DashboardStatisticResult(
    val deviceTotal: Int? = null,
    val deviceStock: Int? = null,
    val userTotal: Int? = null
)
