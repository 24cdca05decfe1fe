/*
 * Runs bindToBlock7 with the flow and fragment while the owner is at least STARTED, restarting it
 * after each stop and start cycle until the owner is destroyed.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public suspend fun <M> bindViewModelInlinedBindTo7(
  owner: LifecycleOwner,
  flow: Flow<M>,
  fragment: DeviceListProfessionalFragment,
) {
  owner.repeatOnLifecycle(Lifecycle.State.STARTED){
    bindToBlock7(flow, fragment)
  }
}
