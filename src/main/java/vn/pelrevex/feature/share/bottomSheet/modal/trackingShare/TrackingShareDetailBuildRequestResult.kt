/*
 * Holds the outcome of building a request: an OkHttp RequestBody on success, or an integer error
 * id on failure; being sealed, a `when` can cover both cases.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import okhttp3.RequestBody

sealed class TrackingShareDetailBuildRequestResult {
    class Success(val body: RequestBody) : TrackingShareDetailBuildRequestResult()
    class Error(val errMesResId: Int) : TrackingShareDetailBuildRequestResult()
}
