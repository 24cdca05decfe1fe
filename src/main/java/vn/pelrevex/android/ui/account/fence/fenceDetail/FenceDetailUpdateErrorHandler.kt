/*
 * Handles a failed fence update by passing the error to handleAPIException, with updateFence(item)
 * supplied as the action for it to run.
 */
package vn.pelrevex.android.ui.account.fence.fenceDetail

import vn.pelrevex.android.R
import vn.pelrevex.domain.models.fence.Fence

internal suspend fun FenceDetailViewModel.handleUpdateFenceError(e: Throwable, item: Fence) {
    // A Throwable that is not an Exception reaches handleAPIException as null.
    val code = handleAPIException(e as? Exception) { updateFence(item) }
    // An HTTP-style 400 code shows the name-already-exists message.
    if (code == 400) _snackbarMessageId.emit(R.string.error_name_already_exist)
}
