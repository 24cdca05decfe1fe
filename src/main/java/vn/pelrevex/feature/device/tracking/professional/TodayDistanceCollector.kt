/*
 * Forwards each collected value to the fragment's bottom sheet as today's distance.
 */
package vn.pelrevex.feature.device.tracking.professional

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.playback.TodayDistance

class TodayDistanceCollector<T>(
    private val fragment: DeviceTrackingProfessionalFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-TodayDistance value fails this cast and throws, which ends the collection.
        fragment.binding.bottomSheet.updateTodayDistance(value as TodayDistance)
    }
}
