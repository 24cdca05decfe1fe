package vn.pelrevex.feature.device.playback.galaxy

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.TrackingOneResponse

/**
 * Passes the error to [DevicePlaybackViewModel.handleAPIException] with a retry of
 * [DevicePlaybackViewModel.fetchTrackingOne] using the same [deviceId] and [isRefresh] flag.
 */
internal class DevicePlaybackViewModelFetchTrackingOneHandler(
    private val model: DevicePlaybackViewModel,
    private val deviceId: String,
    private val isRefresh: Boolean,
) : suspend (FlowCollector<TrackingOneResponse>, Throwable) -> Unit {
    /**
     * Non-Exception throwables, such as Errors, reach handleAPIException as null. The collector is
     * unused, so this handler emits nothing downstream.
     */
    override suspend operator fun invoke(collector: FlowCollector<TrackingOneResponse>, e: Throwable) {
        model.handleAPIException(e as? Exception) { model.fetchTrackingOne(deviceId, isRefresh) }
    }
}
