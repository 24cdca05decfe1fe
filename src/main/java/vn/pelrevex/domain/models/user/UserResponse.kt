/*
 * Reply carrying the accounts of the user's tree that match a search.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class UserResponse(
    val data: List<User>? = null
) : BaseAPIResponse()
