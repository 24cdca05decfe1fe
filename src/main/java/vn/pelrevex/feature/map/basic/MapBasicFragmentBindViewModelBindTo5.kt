/*
 * Binds a flow to a fragment action and collects only in the STARTED state.
 */
package vn.pelrevex.feature.map.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun <T> LifecycleOwner.bindTo(
  `flow`: Flow<T>,
  `fragment`: MapBasicFragment,
  action: suspend MapBasicFragment.(T) -> Unit
) {
  repeatOnLifecycle(Lifecycle.State.STARTED) {
    // This collector never sees values that a hot flow emits while the owner is stopped.
    flow.collect { fragment.action(it) }
  }
}
