/*
 * Ties collectGroups to the owner's STARTED state: it is relaunched on every start, cancelled on
 * every stop, and the function returns only after destruction.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public suspend fun <M> collectGroupsWhileStarted(
  owner: LifecycleOwner,
  flow: Flow<M>,
  fragment: DeviceListProfessionalFragment,
) {
  owner.repeatOnLifecycle(Lifecycle.State.STARTED){
    collectGroups(flow, fragment)
  }
}
