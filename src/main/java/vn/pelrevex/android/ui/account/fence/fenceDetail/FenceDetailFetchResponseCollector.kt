/*
 * Stores a fetched fence in _fence. A null response or result leaves _fence unchanged and emits
 * the failure snackbar.
 */
package vn.pelrevex.android.ui.account.fence.fenceDetail

import vn.pelrevex.android.R
import vn.pelrevex.domain.models.fence.FenceDetailResponse

internal suspend fun FenceDetailViewModel.onFenceDetailResponse(response: FenceDetailResponse?) {
    val result = response?.result
    if (result != null) _fence.value = result
    else _snackbarMessageId.emit(R.string.common_failed)
}
