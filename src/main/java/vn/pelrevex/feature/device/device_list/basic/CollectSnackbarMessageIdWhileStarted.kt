/*
 * Runs collectSnackbarMessageId on the flow and fragment only while the owner is STARTED or RESUMED.
 */
package vn.pelrevex.feature.device.device_list.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectSnackbarMessageIdWhileStarted(
    owner : LifecycleOwner,
    flow: Flow<*>,
    fragment: DeviceListBasicFragment
) {
    // Dropping below STARTED cancels the collection; the next start launches it again from
    // scratch.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSnackbarMessageId(flow, fragment)
    }
}
