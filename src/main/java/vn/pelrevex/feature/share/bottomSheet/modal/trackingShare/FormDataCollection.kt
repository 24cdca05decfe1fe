/*
 * Collects the form data flow until cancelled, routing each value through a new FormDataCollector
 * for the fragment.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import kotlinx.coroutines.flow.Flow

internal class FormDataCollection(
    private val flow: Flow<TrackingShareDetailFormData?>,
    private val fragment: TrackingShareDetailModalBottomSheetFragment,
) {
    suspend fun collect() {
        flow.collect(FormDataCollector(fragment))
    }
}
