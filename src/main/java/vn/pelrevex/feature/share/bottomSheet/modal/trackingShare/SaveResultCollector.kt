/*
 * Handles each save outcome: on true it shows the success toast, notifies the listener and closes
 * the sheet; on false it shows only the failure toast and the sheet stays open.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.feature.share.R

internal class SaveResultCollector(
    private val fragment: TrackingShareDetailModalBottomSheetFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.displayToast(R.string.common_save_success)
            // The listener runs before dismiss; with a null mListener the sheet still closes.
            fragment.mListener?.onSaveDone()
            fragment.dismiss()
        } else {
            fragment.displayToast(R.string.common_save_failed)
        }
    }
}
