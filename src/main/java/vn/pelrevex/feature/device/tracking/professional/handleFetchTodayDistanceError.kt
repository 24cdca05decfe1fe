/*
 * Hands a failed today-distance fetch to handleAPIException, with a retry that repeats the call
 * for the same device and time range.
 */
package vn.pelrevex.feature.device.tracking.professional

internal suspend fun DeviceTrackingProfessionalViewModel.handleFetchTodayDistanceError(
    exception: Throwable,
    deviceId: String,
    timeFrom: String,
    timeTo: String,
) {
    handleAPIException(exception as? Exception) {
        fetchTodayDistance(deviceId, timeFrom, timeTo)
    }
}
