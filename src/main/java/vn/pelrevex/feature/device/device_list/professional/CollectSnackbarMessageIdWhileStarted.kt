/*
 * Each time the owner reaches STARTED, collectSnackbarMessageId starts again with the flow and fragment, so
 * its work ends whenever the owner falls below STARTED.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public suspend fun <M> collectSnackbarMessageIdWhileStarted(
  owner: LifecycleOwner,
  flow: Flow<M>,
  fragment: DeviceListProfessionalFragment,
) {
  owner.repeatOnLifecycle(Lifecycle.State.STARTED){
    collectSnackbarMessageId(flow, fragment)
  }
}
