/*
 * Runs collectToasts with the given toaster only while the owner is started, and suspends the
 * caller until the owner is destroyed.
 */
package vn.pelrevex.feature.device.tracking.professional

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.pelrevex.common.util.Toaster

suspend fun LifecycleOwner.observeToasts(
    flow: Flow<DeviceTrackingProfessionalMVI.DeviceTrackingProfessionalEff>,
    toaster: Toaster
) = 
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectToasts(toaster)
    }
