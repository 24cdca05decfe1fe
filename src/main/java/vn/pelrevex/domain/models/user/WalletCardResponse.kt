/*
 * Reply carrying the service-card wallet of one account: one entry per service package and
 * card action, each with its card count.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class WalletCardResponse(
    val data: List<WalletCard>? = null
) : BaseAPIResponse()
