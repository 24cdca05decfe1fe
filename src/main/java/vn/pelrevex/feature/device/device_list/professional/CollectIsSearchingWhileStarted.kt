/*
 * collectIsSearching gets the flow and fragment each time the owner reaches STARTED and is cancelled
 * when the owner stops, until the owner is destroyed.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public suspend fun <M> collectIsSearchingWhileStarted(
  owner: LifecycleOwner,
  flow: Flow<M>,
  fragment: DeviceListProfessionalFragment,
) {
  owner.repeatOnLifecycle(Lifecycle.State.STARTED){
    collectIsSearching(flow, fragment)
  }
}
