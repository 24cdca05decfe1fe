/*
 * Hands each login-list value to the fragment's handler while the owner is started, restarting
 * collection after each stop.
 */
package vn.pelrevex.feature.auth.login07

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LoginSevenLoginListBinding(
    owner: LifecycleOwner,
    f: Flow<*>,
    fragment: LoginSevenFragment
) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    LoginSevenLoginListCollection(f, fragment)
}
