/*
 * Collects loading states only while the owner is at least STARTED; repeatOnLifecycle cancels
 * below STARTED, restarts on return, and suspends bind until destruction.
 */
package vn.pelrevex.feature.auth.login07

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LoadingLifecycleBinding(
    private val owner: LifecycleOwner,
    private val flow: Flow<Boolean>,
    private val fragment: LoginSevenFragment
) {
    suspend fun bind() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LoadingCollection(flow, fragment).collect()
        }
    }
}
