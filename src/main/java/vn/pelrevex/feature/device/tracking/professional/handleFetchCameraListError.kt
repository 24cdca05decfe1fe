/*
 * Hands a failed camera-list fetch to handleAPIException, with a retry that refetches cameras for
 * the same device.
 */
package vn.pelrevex.feature.device.tracking.professional

internal suspend fun DeviceTrackingProfessionalViewModel.handleFetchCameraListError(
    exception: Throwable,
    deviceId: String,
) {
    // Only an Exception passes the cast; any other Throwable reaches handleAPIException as null.
    handleAPIException(exception as? Exception) {
        fetchCameraList(deviceId)
    }
}
