/*
 * Passes each emitted Int to the toaster's display call, one call per emission.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.util.Toaster

internal class ToastCollector(private val toaster: Toaster) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        toaster.display(value)
    }
}
