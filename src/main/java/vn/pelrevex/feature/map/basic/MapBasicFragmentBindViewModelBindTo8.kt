/*
 * Collects the flow into the fragment action during each started period of the owner.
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
    // An exception thrown by the action ends collection and propagates out of this call.
    flow.collect { fragment.action(it) }
  }
}
