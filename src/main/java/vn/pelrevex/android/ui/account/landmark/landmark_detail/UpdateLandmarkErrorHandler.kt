/*
 * Reports a failed landmark update, adding a duplicate-name snackbar when the shared API handler
 * returns status 400.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_detail

import vn.pelrevex.android.R
import vn.pelrevex.domain.models.landmark.Landmark

internal suspend fun handleUpdateLandmarkError(model: LandmarkDetailViewModel, landmark: Landmark, e: Throwable) {
    // A Throwable that is not an Exception is passed on as null, and the lambda repeats the same
    // update call.
    val code = model.handleAPIException(e as? Exception, { model.updateLandmark(landmark) })
    if (code == 400) model._snackbarMessageId.emit(R.string.error_name_already_exist)
}
