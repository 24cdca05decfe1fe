/*
 * Reply carrying the business dashboard figures of one account.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class DashboardStatisticResponse(
    val data: DashboardStatisticResult? = null
) : BaseAPIResponse()
