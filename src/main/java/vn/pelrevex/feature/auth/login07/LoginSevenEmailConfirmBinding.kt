/*
 * Shows the email-confirm bottom sheet for each true value, collecting only while the owner is
 * started and restarting after each stop.
 */
package vn.pelrevex.feature.auth.login07

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LoginSevenEmailConfirmBinding(
    owner: LifecycleOwner,
    f: Flow<*>,
    fragment: LoginSevenFragment
) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    LoginSevenEmailConfirmCollection(f, fragment)
}
