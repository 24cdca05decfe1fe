package vn.pelrevex.feature.device.routes

// Passes the flow error on to the shared API error handling, which may retry the request.
suspend fun DeviceHistoryRoutesViewModel.handleGetPlaybackError(
    e: Throwable,
    deviceId: String,
    timeFrom: String,
    timeTo: String
) {
    val exception = e as? Exception
    // A retry repeats the playback request for the same device and time range.
    handleAPIException(exception) { getPlayback(deviceId, timeFrom, timeTo) }
}
