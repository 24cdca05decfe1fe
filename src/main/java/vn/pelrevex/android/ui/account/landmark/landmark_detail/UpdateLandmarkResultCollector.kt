/*
 * Publishes an update outcome: a failure snackbar when the response or its result is null,
 * otherwise a success snackbar followed by an update signal.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_detail

import kotlinx.coroutines.delay
import vn.pelrevex.android.R
import vn.pelrevex.domain.models.landmark.LandmarkDetailResponse

internal suspend fun emitUpdateLandmarkResult(model: LandmarkDetailViewModel, response: LandmarkDetailResponse?) {
    if (response == null || response.result == null) {
        model._snackbarMessageId.emit(R.string.common_failed)
    } else {
        model._snackbarMessageId.emit(R.string.common_ok)
        // This suspends only the calling coroutine, so the update signal arrives half a second
        // after the success message.
        delay(500)
        model._updateResult.emit(true)
    }
}
