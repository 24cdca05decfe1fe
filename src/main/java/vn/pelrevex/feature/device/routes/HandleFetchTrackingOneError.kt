package vn.pelrevex.feature.device.routes

// Passes the flow error on to the shared API error handling, which may retry the request.
suspend fun DeviceHistoryRoutesViewModel.handleFetchTrackingOneError(
    e: Throwable,
    deviceId: String,
    isRefresh: Boolean
) {
    // Errors and other non-Exception throwables become null here rather than being passed on.
    val exception = e as? Exception
    handleAPIException(exception) {
        fetchTrackingOne(deviceId, isRefresh)
    }
}
