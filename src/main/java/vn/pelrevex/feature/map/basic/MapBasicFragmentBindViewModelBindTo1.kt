/*
 * Feeds each value of the flow to an action that runs with the Toaster as its receiver.
 */
package vn.pelrevex.feature.map.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

private suspend fun <T> LifecycleOwner.bindTo(
  `flow`: Flow<T>,
  `toaster`: Toaster,
  action: suspend Toaster.(T) -> Unit
) {
  // Cancels collection when the owner stops, restarts it when the owner starts again, and returns
  // only once the owner is destroyed.
  repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.collect { toaster.action(it) }
  }
}
