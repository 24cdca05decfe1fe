/*
 * Hands the flow and fragment to collectShowLoading inside a block that restarts each time the owner
 * reaches STARTED and is cancelled when the owner stops.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public suspend fun <M> collectShowLoadingWhileStarted(
  owner: LifecycleOwner,
  flow: Flow<M>,
  fragment: DeviceListProfessionalFragment,
) {
  owner.repeatOnLifecycle(Lifecycle.State.STARTED){
    collectShowLoading(flow, fragment)
  }
}
