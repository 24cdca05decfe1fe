/*
 * Feeds each flow value to applyUiState, only while the owner is started.
 */
package vn.pelrevex.feature.device.tracking.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun DeviceTrackingBasicFragment.bindViewModel(owner: LifecycleOwner, flow: Flow<*>) {
    // Collection stops below STARTED and restarts on return.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow
            .collect { applyUiState(it) }
    }
}
