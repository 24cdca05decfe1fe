/*
 * Hands a detail-fetch error to the shared API handler, with a lambda that repeats the fetch for
 * the same id.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_detail

internal suspend fun handleGetLandmarkDetailError(model: LandmarkDetailViewModel, landmarkId: String, e: Throwable) {
    model.handleAPIException(e as? Exception, { model.getLandmarkDetail(landmarkId) })
}
