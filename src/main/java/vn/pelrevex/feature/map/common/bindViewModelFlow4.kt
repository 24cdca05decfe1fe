/*
 * Runs collectFlow4 for the fragment only while the owner is at least STARTED, and starts it again
 * on each return.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindViewModelFlow4(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapCommonFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectFlow4(flow, fragment)
    }
}
