/*
 * Feeds the flow's Booleans to the fragment's valid-input display while the owner is started,
 * restarting collection after each stop.
 */
package vn.pelrevex.feature.auth.login07

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LoginSevenUiValidBinding(
    owner: LifecycleOwner,
    f: Flow<*>,
    fragment: LoginSevenFragment
) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    LoginSevenUiValidCollection(f, fragment)
}
