/*
 * Ties one flow to a lifecycle so that a block running with MapProfessionalFragment as receiver
 * sees its values only while the owner is started. Call collect() from a long-lived coroutine.
 */
package vn.pelrevex.feature.map.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow while the owner is at least STARTED, passing each value to the block on the fragment.
class BindViewModelCollector2<T>(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
    private val fragment: MapProfessionalFragment,
    private val collect: suspend MapProfessionalFragment.(T) -> Unit
) {
    /**
     * collect() does not return until the owner is destroyed. Each stop cancels the inner collect
     * and each restart subscribes again, so the block may see a value again after the owner comes
     * back.
     */
    suspend fun collect() { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { fragment.collect(it) } } }
}
