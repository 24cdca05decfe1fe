/*
 * Runs collectLastServerTimeStamp with the flow and fragment while the owner is at least STARTED, restarting it
 * after each stop and start cycle until the owner is destroyed.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public suspend fun <M> collectLastServerTimeStampWhileStarted(
  owner: LifecycleOwner,
  flow: Flow<M>,
  fragment: DeviceListProfessionalFragment,
) {
  owner.repeatOnLifecycle(Lifecycle.State.STARTED){
    collectLastServerTimeStamp(flow, fragment)
  }
}
