/*
 * Passes each value of the flow to an action whose receiver is the fragment.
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
    // Runs only while the owner is started, and a restart collects again, so a cold flow re-runs
    // from its start.
    flow.collect { fragment.action(it) }
  }
}
