/*
 * Lets the fragment's matching collector consume the flow only during the started window of this
 * lifecycle owner.
 */
package vn.pelrevex.feature.map.smart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.collectMapShowTrafficWhileStarted(flow: Flow<*>, fragment: MapSmartFragment) {
    // Collection stops on every drop below started and resumes on re-entry; the caller stays
    // suspended until destroy.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.collectMapShowTraffic(flow)
    }
}
