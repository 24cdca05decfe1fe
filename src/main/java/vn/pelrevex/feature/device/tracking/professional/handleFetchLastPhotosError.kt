/*
 * Hands a failed last-photos fetch to handleAPIException with an empty retry block.
 */
package vn.pelrevex.feature.device.tracking.professional

internal suspend fun DeviceTrackingProfessionalViewModel.handleFetchLastPhotosError(
    exception: Throwable,
) {
    handleAPIException(exception as? Exception) {}
}
