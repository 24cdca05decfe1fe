/*
 * Hands a failed tracking-tail fetch to handleAPIException, with a retry that refetches the same
 * device.
 */
package vn.pelrevex.feature.device.tracking.professional

internal suspend fun DeviceTrackingProfessionalViewModel.handleFetchTrackingTailError(
    exception: Throwable,
    deviceId: String,
) {
    handleAPIException(exception as? Exception) {
        fetchTrackingTail(deviceId)
    }
}
