/*
 * Implemented by the activity hosting the sign-in screens. onLoginSuccess is the short form the
 * screens use; it reports AuthEvent.OnLoginSuccess.
 */
package vn.pelrevex.domain.listener

import vn.pelrevex.domain.models.user.UserProfile

interface AuthListener {
    fun onAuthEvent(event: AuthEvent)

    fun onLoginSuccess(profile: UserProfile? = null) {
        onAuthEvent(AuthEvent.OnLoginSuccess(profile))
    }
}
