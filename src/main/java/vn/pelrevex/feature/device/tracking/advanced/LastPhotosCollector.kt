/*
 * Pushes each emitted value, cast unchecked to a list, to the fragment's bottom sheet as its
 * latest photos.
 */
package vn.pelrevex.feature.device.tracking.advanced

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted list of photos to the bottom sheet.
 */
internal class LastPhotosCollector(private val fragment: DeviceTrackingAdvancedFragment) : FlowCollector<Any?> {
    /**
     * A null or non-List value makes the cast throw.
     */
    override suspend fun emit(value: Any?) {
        // Element type is not known here; List<Nothing> fits any List<T> parameter.
        @Suppress("UNCHECKED_CAST")
        val latestPhotos = value as List<Nothing>
        fragment.binding.bottomSheet.updateLastPhotos(latestPhotos)
    }
}
