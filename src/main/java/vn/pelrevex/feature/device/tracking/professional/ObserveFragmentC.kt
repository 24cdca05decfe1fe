/*
 * Runs collectFragmentC against the fragment only while the owner is started, and suspends the
 * caller until the owner is destroyed.
 */
package vn.pelrevex.feature.device.tracking.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.observeFragmentC(
    flow: Flow<DeviceTrackingProfessionalMVI.DeviceTrackingProfessionalEff>,
    fragment: DeviceTrackingProfessionalFragment
) = 
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectFragmentC(fragment)
    }
