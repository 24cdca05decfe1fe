/*
 * Each time the owner reaches STARTED, a new collectDevices call gets the flow and fragment, and
 * that call is cancelled when the owner falls back below STARTED.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public suspend fun <M> collectDevicesWhileStarted(
  owner: LifecycleOwner,
  flow: Flow<M>,
  fragment: DeviceListProfessionalFragment,
) {
  owner.repeatOnLifecycle(Lifecycle.State.STARTED){
    collectDevices(flow, fragment)
  }
}
