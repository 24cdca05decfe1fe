/*
 * Passes every BindTo7State the flow emits to bindTo7Collector together with the fragment.
 */
package vn.pelrevex.feature.device.device_list.advanced

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun bindViewModelBindTo7(owner: LifecycleOwner, flow: Flow<BindTo7State>, fragment: DeviceListAdvancedFragment) {
    // Collection stops below STARTED and restarts on return; this suspends until destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state -> bindTo7Collector(state, fragment) }
    }
}
