/*
 * Reply carrying the roles the signed-in account may give to its sub-accounts.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class UserRoleResponse(
    val data: List<UserRole>? = null
) : BaseAPIResponse()
