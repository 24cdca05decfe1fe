package vn.pelrevex.feature.device.playback.galaxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Runs the binding block for [devicesFlow] each time [owner] reaches the STARTED state.
 */
class DevicePlaybackFragmentBindToObserver6(
    private val owner: LifecycleOwner,
    private val devicesFlow: Flow<*>,
    private val fragment: DevicePlaybackFragment,
) {
    /**
     * Never returns before the owner is destroyed, so it needs its own coroutine; collection
     * pauses while stopped.
     */
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, DevicePlaybackFragmentBindTo6Block(devicesFlow, fragment))
    }
}
