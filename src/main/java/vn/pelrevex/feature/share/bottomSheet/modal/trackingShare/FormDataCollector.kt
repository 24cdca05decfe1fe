/*
 * Applies each non-null form data emission to the fragment, storing it and redrawing the form;
 * null emissions are skipped and leave the previous form unchanged.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import kotlinx.coroutines.flow.FlowCollector

internal class FormDataCollector(
    private val fragment: TrackingShareDetailModalBottomSheetFragment,
) : FlowCollector<TrackingShareDetailFormData?> {
    override suspend fun emit(value: TrackingShareDetailFormData?) {
        value?.let {
            // Keeps a copy, so the stored form object is a different instance from the one
            // displayed.
            fragment.formData = it.copy()
            fragment.displayFormData(it)
        }
    }
}
