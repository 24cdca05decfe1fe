/*
 * Events the sign-in screens report to the activity hosting them.
 */
package vn.pelrevex.domain.listener

import vn.pelrevex.domain.models.user.UserProfile

sealed class AuthEvent {
    /**
     * The user signed in; profile is the loaded profile when the screen has it.
     */
    data class OnLoginSuccess(val profile: UserProfile?) : AuthEvent()
}
