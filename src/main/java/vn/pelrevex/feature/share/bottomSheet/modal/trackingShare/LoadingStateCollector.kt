/*
 * Mirrors each emitted loading flag onto the fragment's binding, so the sheet's loading state
 * follows the flow.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val fragment: TrackingShareDetailModalBottomSheetFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.isLoading = value
    }
}
