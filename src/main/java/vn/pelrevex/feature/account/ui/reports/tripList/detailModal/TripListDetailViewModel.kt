/*
 * Loads what the trip detail sheet shows for one trip of the trip report: the replayed route of
 * the trip's device between its start and end (playbackResult), and, for a trip with fuel
 * figures, the fuel chart of those sensors over the same span (fuelCharts).
 */
package vn.pelrevex.feature.account.ui.reports.tripList.detailModal

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.playback.PlaybackResponse
import vn.pelrevex.domain.models.playback.PlaybackResult
import vn.pelrevex.domain.models.report.trip.HistoryTrip
import vn.pelrevex.domain.models.sensor.fuel.FuelChartResponse
import vn.pelrevex.domain.models.sensor.fuel.FuelChartSensor

@HiltViewModel
class TripListDetailViewModel @Inject constructor() : CommonViewModel() {

    private val _playbackResult = MutableStateFlow<PlaybackResult?>(null)
    val playbackResult: StateFlow<PlaybackResult?> = _playbackResult

    private val _fuelCharts = MutableStateFlow<List<FuelChartSensor>?>(null)
    val fuelCharts: StateFlow<List<FuelChartSensor>?> = _fuelCharts

    /** The trip's start and end as the report API expects them; empty when missing. */
    private fun timeRange(trip: HistoryTrip): Pair<String, String> {
        val from = trip.from?.let { DateTimeHelper.timeUtcToStringForAPI(it) }.orEmpty()
        val to = trip.to?.let { DateTimeHelper.timeUtcToStringForAPI(it) }.orEmpty()
        return Pair(from, to)
    }

    fun getPlayback(trip: HistoryTrip) {
        val deviceId = trip.deviceId?.toString().orEmpty()
        val (timeFrom, timeTo) = timeRange(trip)
        // Typed as nullable replies, the collector the error handler takes.
        val replies: Flow<PlaybackResponse?> = commonUseCase.playback(deviceId, timeFrom, timeTo)
        launch {
            replies
                .injectLoading()
                .catch { handlePlaybackError(this, it, trip) }
                .collect { response -> _playbackResult.emit(response?.result) }
        }
    }

    /**
     * The sensors are the ones the trip has fuel figures for, each id followed by a comma, as the
     * fuel chart report sends them.
     */
    fun fetchReportFuelChart(trip: HistoryTrip) {
        val deviceId = trip.deviceId?.toString().orEmpty()
        val sensorIds = trip.fuels.orEmpty().mapNotNull { it.id }.joinToString("") { "$it," }
        val (timeFrom, timeTo) = timeRange(trip)
        val replies: Flow<FuelChartResponse?> =
            reportUseCase.getReportFuelChartHistory(deviceId, sensorIds, timeFrom, timeTo)
        launch {
            replies
                .injectLoading()
                .catch { handleFuelChartError(this, it) }
                .collect { response -> _fuelCharts.emit(response?.sensors) }
        }
    }
}
