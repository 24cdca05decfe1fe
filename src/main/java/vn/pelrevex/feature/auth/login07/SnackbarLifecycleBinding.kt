/*
 * Collects snackbar numbers only while the owner is at least STARTED; repeatOnLifecycle cancels
 * below STARTED, restarts on return, and suspends bind until destruction.
 */
package vn.pelrevex.feature.auth.login07

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class SnackbarLifecycleBinding(
    private val owner: LifecycleOwner,
    private val flow: Flow<Number>,
    private val fragment: LoginSevenFragment
) {
    suspend fun bind() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SnackbarCollection(flow, fragment).collect()
        }
    }
}
