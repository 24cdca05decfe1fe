/*
 * Reply carrying one page of an account's sub-accounts.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class UserListResponse(
    val data: List<User>? = null
) : BaseAPIResponse()
