/*
 * Calls the action on the fragment with each value of the flow, in the order they are emitted.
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
    // The action runs inside collect, so a slow action holds back the next value.
    flow.collect { fragment.action(it) }
  }
}
