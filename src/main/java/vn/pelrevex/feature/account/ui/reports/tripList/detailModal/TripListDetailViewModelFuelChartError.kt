package vn.pelrevex.feature.account.ui.reports.tripList.detailModal

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.sensor.fuel.FuelChartResponse

/**
 * Throwables that are not Exception subclasses reach handleAPIException as null.
 */
internal suspend fun TripListDetailViewModel.handleFuelChartError(
    collector: FlowCollector<FuelChartResponse?>,
    e: Throwable
) {
    // No retry action for the fuel chart request
    handleAPIException(e as? Exception) {

    }
}
