/*
 * Hands each emitted value to the fragment-scoped action while the owner is started.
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
  // Leaving STARTED cancels the collector, and entering STARTED again begins a new collect.
  repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.collect { fragment.action(it) }
  }
}
