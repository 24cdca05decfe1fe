/*
 * Runs collectError on the flow and toaster each time the owner reaches STARTED and cancels it
 * when the owner drops below STARTED; the call suspends until the owner is destroyed.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

public suspend fun <M> collectErrorWhileStarted(
  owner: LifecycleOwner,
  flow: Flow<M>,
  toaster: Toaster,
) {
  owner.repeatOnLifecycle(Lifecycle.State.STARTED){
    collectError(flow, toaster)
  }
}
