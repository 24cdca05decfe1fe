/*
 * Collects toasts only while the owner is at least STARTED; repeatOnLifecycle cancels collection
 * below STARTED, restarts it on return, and keeps bind suspended until destruction.
 */
package vn.pelrevex.feature.auth.login07

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

class ToastLifecycleBinding(
    private val owner: LifecycleOwner,
    private val flow: Flow<String>,
    private val toaster: Toaster
) {
    suspend fun bind() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ToastCollection(flow, toaster).collect()
        }
    }
}
