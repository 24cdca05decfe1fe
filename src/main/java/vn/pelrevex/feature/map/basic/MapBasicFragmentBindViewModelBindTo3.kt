/*
 * Runs the action on the fragment for every value the flow emits.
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
  // Suspends until the owner is destroyed, so nothing after this call runs before then.
  repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.collect { fragment.action(it) }
  }
}
