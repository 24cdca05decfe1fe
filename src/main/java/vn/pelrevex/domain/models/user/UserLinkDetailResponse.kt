/*
 * Reply carrying the one user link just added.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class UserLinkDetailResponse(
    val result: UserLink? = null
) : BaseAPIResponse()
