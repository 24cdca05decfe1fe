/*
 * Reply of the sign-in: the access token and the signed-in user.
 */
package vn.pelrevex.domain.models.login

import vn.pelrevex.domain.models.BaseAPIResponse

data class LoginResponse(
    val result: LoginResult? = null
) : BaseAPIResponse()
