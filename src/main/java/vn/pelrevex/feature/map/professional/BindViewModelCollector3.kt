/*
 * Ties one flow to a lifecycle so that a block running with MapProfessionalFragment as receiver
 * gets each value only while the owner is started. Launch collect() once per owner.
 */
package vn.pelrevex.feature.map.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow while the owner is at least STARTED, passing each value to the block on the fragment.
class BindViewModelCollector3<T>(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
    private val fragment: MapProfessionalFragment,
    private val collect: suspend MapProfessionalFragment.(T) -> Unit
) {
    /**
     * The call suspends until the owner is destroyed, so anything placed after it in the same
     * coroutine waits until then. Each restart to STARTED collects the flow again from the
     * beginning.
     */
    suspend fun collect() { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { fragment.collect(it) } } }
}
