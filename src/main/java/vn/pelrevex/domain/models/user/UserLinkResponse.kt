/*
 * Reply carrying a user's links of one type (such as the linked e-mail address); empty when none.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class UserLinkResponse(
    val result: List<UserLink>? = null
) : BaseAPIResponse()
