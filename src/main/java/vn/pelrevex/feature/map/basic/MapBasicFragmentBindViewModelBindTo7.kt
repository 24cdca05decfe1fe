/*
 * Runs an action with the fragment as receiver for each emitted value, tied to the owner's STARTED
 * state.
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
  // Each return to STARTED launches a new block, which calls collect again on the same flow.
  repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.collect { fragment.action(it) }
  }
}
