/*
 * Calls hideLoading, then hands a failed tracking-one fetch to handleAPIException with a retry
 * that keeps the original isRefresh flag.
 */
package vn.pelrevex.feature.device.tracking.professional

internal suspend fun DeviceTrackingProfessionalViewModel.handleFetchTrackingOneError(
    exception: Throwable,
    deviceId: String,
    isRefresh: Boolean,
) {
    hideLoading()
    handleAPIException(exception as? Exception) {
        fetchTrackingOne(deviceId, isRefresh)
    }
}
