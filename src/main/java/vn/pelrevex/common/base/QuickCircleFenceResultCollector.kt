/*
 * Turns a fence-creation response into a toast. It shows common_ok only when both the response and
 * its result are non-null, and common_failed otherwise, including when the response itself is
 * null.
 */
package vn.pelrevex.common.base

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.R
import vn.pelrevex.domain.models.fence.FenceDetailResponse

internal class QuickCircleFenceResultCollector(private val model: CommonViewModel) :
    FlowCollector<FenceDetailResponse?> {
    override suspend fun emit(value: FenceDetailResponse?) {
        if (value != null && value.result != null) {
            model._toastMessageId.emit(R.string.common_ok)
        } else {
            model._toastMessageId.emit(R.string.common_failed)
        }
    }
}
