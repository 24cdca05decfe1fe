/*
 * Reply of the signed-in user's profile.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class UserProfileResponse(
    val result: UserProfile? = null
) : BaseAPIResponse()
