/*
 * Collects a loading flow until cancelled, passing every value to a new LoadingStateCollector
 * bound to the fragment.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import kotlinx.coroutines.flow.Flow

internal class LoadingStateCollection(
    private val flow: Flow<Boolean>,
    private val fragment: TrackingShareDetailModalBottomSheetFragment,
) {
    suspend fun collect() {
        flow.collect(LoadingStateCollector(fragment))
    }
}
