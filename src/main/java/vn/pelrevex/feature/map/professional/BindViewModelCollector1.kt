/*
 * Ties one flow to a lifecycle so that a block running with the Toaster as receiver sees its
 * values only while the owner is started. Call collect() from a coroutine that outlives those
 * start/stop cycles.
 */
package vn.pelrevex.feature.map.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

// Collects the flow while the owner is at least STARTED, passing each value to the block on the toaster.
class BindViewModelCollector1<T>(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
    private val toaster: Toaster,
    private val collect: suspend Toaster.(T) -> Unit
) {
    /**
     * repeatOnLifecycle suspends until the owner is destroyed. It cancels collection each time the
     * owner drops below STARTED and starts it again on return, so a cold flow emits again from its
     * start and values sent while stopped are never seen.
     */
    suspend fun collect() { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { toaster.collect(it) } } }
}
