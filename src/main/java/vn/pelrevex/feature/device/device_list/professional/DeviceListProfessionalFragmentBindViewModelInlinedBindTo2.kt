/*
 * Hands the flow and fragment to bindToBlock2 inside a block that restarts each time the owner
 * reaches STARTED and is cancelled when the owner stops.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public suspend fun <M> bindViewModelInlinedBindTo2(
  owner: LifecycleOwner,
  flow: Flow<M>,
  fragment: DeviceListProfessionalFragment,
) {
  owner.repeatOnLifecycle(Lifecycle.State.STARTED){
    bindToBlock2(flow, fragment)
  }
}
