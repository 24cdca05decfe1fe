/*
 * Reacts to a non-null profile by clearing the shared last-login list and reporting login success
 * to the auth listener; null values do nothing.
 */
package vn.pelrevex.feature.auth.login07

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.listener.AuthEvent
import vn.pelrevex.domain.models.user.UserProfile

class LoginSevenProfileCollector(private val fragment: LoginSevenFragment) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val profile = value as UserProfile?
        if (profile != null) {
            fragment.activitySharedViewModel.lastLoginList.postValue(null)
            // If authListener is null, no success event is sent.
            fragment.authListener?.onAuthEvent(AuthEvent.OnLoginSuccess(profile))
        }
    }
}
