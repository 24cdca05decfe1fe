/*
 * Forwards each non-null user profile from the login flow to the fragment's AuthListener as a
 * login-success event. Null profiles are ignored.
 */
package vn.pelrevex.feature.auth.login05

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.listener.AuthEvent
import vn.pelrevex.domain.models.user.UserProfile

class UserProfileCollector(
    private val fragment: LoginFiveFragment
) : FlowCollector<UserProfile?> {
    override suspend fun emit(value: UserProfile?) {
        value?.let {
            fragment.authListener?.onAuthEvent(AuthEvent.OnLoginSuccess(it))
        }
    }
}
