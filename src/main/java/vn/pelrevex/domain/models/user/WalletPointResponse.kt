/*
 * Reply carrying the point wallet of one account.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class WalletPointResponse(
    val data: WalletPoint? = null
) : BaseAPIResponse()
