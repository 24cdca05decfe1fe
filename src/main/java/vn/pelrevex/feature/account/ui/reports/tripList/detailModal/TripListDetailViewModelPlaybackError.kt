/*
 * Handles a failed playback request by passing the error, as an Exception or null, to
 * handleAPIException with a retry that calls getPlayback again for the same trip.
 */
package vn.pelrevex.feature.account.ui.reports.tripList.detailModal

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.playback.PlaybackResponse
import vn.pelrevex.domain.models.report.trip.HistoryTrip

internal suspend fun TripListDetailViewModel.handlePlaybackError(
    collector: FlowCollector<PlaybackResponse?>,
    e: Throwable,
    trip: HistoryTrip
) {
    // Retry reloads the playback for the same trip
    handleAPIException(e as? Exception) {
        getPlayback(trip)
    }
}
