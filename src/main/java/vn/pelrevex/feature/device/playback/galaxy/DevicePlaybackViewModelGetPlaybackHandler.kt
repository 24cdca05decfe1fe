/*
 * Handles a failed playback request by giving the error to the view model with a retry that calls
 * getPlayback again for the same device and time range.
 */
package vn.pelrevex.feature.device.playback.galaxy

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.playback.PlaybackResponse

internal class DevicePlaybackViewModelGetPlaybackHandler(
    private val model: DevicePlaybackViewModel,
    private val deviceId: String,
    private val timeFrom: String,
    private val timeTo: String,
) : suspend (FlowCollector<PlaybackResponse>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<PlaybackResponse>, e: Throwable) {
        // A Throwable that is not an Exception is passed as null, and the collector goes unused.
        model.handleAPIException(e as? Exception) { model.getPlayback(deviceId, timeFrom, timeTo) }
    }
}
