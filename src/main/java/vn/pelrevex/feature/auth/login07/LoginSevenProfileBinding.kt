/*
 * Runs LoginSevenProfileCollection on the flow each time the owner reaches started,
 * cancelling it on stop, and suspends until the owner is destroyed.
 */
package vn.pelrevex.feature.auth.login07

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LoginSevenProfileBinding(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: LoginSevenFragment
) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    LoginSevenProfileCollection(flow, fragment)
}
