/*
 * Turns an update-fence response into UI events. A null response or result emits the failure
 * snackbar. Otherwise the success snackbar is emitted, then, 500 ms later, true on _updateResult.
 */
package vn.pelrevex.android.ui.account.fence.fenceDetail

import kotlinx.coroutines.delay
import vn.pelrevex.android.R
import vn.pelrevex.domain.models.fence.FenceDetailResponse

internal suspend fun FenceDetailViewModel.onUpdateFenceResponse(response: FenceDetailResponse?) {
    if (response == null || response.result == null) {
        _snackbarMessageId.emit(R.string.common_failed)
        return
    }
    _snackbarMessageId.emit(R.string.common_ok)
    delay(500)
    _updateResult.emit(true)
}
