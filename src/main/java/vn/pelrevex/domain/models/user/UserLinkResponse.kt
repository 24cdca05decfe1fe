/*
 * Reply carrying the links of one account, of the kind asked for.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class UserLinkResponse(
    val result: List<UserLink>? = null
) : BaseAPIResponse()
