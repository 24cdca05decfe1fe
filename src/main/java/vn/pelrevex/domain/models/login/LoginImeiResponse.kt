/*
 * Reply of the sign-in by a scanned device code.
 */
package vn.pelrevex.domain.models.login

import vn.pelrevex.domain.models.BaseAPIResponse

data class LoginImeiResponse(
    val result: LoginImeiModel? = null
) : BaseAPIResponse()
