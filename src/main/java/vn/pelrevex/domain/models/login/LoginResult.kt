/*
 * What a successful sign-in returns: the access token sent in later requests' Authorization
 * header, and the signed-in user.
 */
package vn.pelrevex.domain.models.login

import vn.pelrevex.domain.models.user.UserProfile

data class LoginResult(
    val token: String? = null,
    val user: UserProfile? = null
)
