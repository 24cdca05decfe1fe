/*
 * Keeps collectFlow7 running for the fragment only while the owner is visible, and returns only
 * after the owner is destroyed.
 */
package vn.pelrevex.feature.map.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun bindViewModelFlow7(
    owner: LifecycleOwner,
    flow: Flow<*>,
    fragment: MapCommonFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectFlow7(flow, fragment)
    }
}
