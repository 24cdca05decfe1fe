/*
 * Suspends while the owner lives, running the collectFlowBlock block whenever the owner reaches
 * STARTED and cancelling it when it stops.
 */
package vn.pelrevex.feature.device.device_list.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun bindFlowToLifecycle(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListProfessionalFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, collectFlowBlock(flow, fragment))
}
