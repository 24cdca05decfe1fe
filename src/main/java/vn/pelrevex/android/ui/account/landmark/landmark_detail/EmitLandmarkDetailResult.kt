/*
 * Stores a fetched landmark in view-model state, or shows a failure snackbar when none came back.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_detail

import vn.pelrevex.android.R
import vn.pelrevex.domain.models.landmark.LandmarkDetailResponse

internal suspend fun emitLandmarkDetailResult(model: LandmarkDetailViewModel, response: LandmarkDetailResponse?) {
    // The lambda yields Unit, so the elvis branch runs only when the response or its result is
    // null.
    response?.result?.let {
        model._landmark.value = it
    } ?: model._snackbarMessageId.emit(R.string.common_failed)
}
