package vn.pelrevex.feature.device.playback.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Runs the binding block for [selectedDeviceFlow] each time [owner] reaches the STARTED state.
 */
class DevicePlaybackFragmentBindToObserver5(
    private val owner: LifecycleOwner,
    private val selectedDeviceFlow: Flow<*>,
    private val fragment: DevicePlaybackFragment,
) {
    /**
     * Suspends until the owner is destroyed; the block is cancelled below STARTED and relaunched
     * on each start.
     */
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, DevicePlaybackFragmentBindTo5Block(selectedDeviceFlow, fragment))
    }
}
