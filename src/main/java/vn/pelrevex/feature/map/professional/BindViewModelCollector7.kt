/*
 * Ties one flow to a lifecycle so that a block running with MapProfessionalFragment as receiver
 * sees its values only while the owner is started. Launch collect() once per owner.
 */
package vn.pelrevex.feature.map.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow while the owner is at least STARTED, passing each value to the block on the fragment.
class BindViewModelCollector7<T>(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
    private val fragment: MapProfessionalFragment,
    private val collect: suspend MapProfessionalFragment.(T) -> Unit
) {
    /**
     * Values emitted while the owner is stopped are not delivered to the block. On restart the
     * flow is collected anew, and the call returns only when the owner is destroyed.
     */
    suspend fun collect() { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { fragment.collect(it) } } }
}
