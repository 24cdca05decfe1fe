/*
 * Reply of the fuel chart report: one chart per fuel sensor.
 */
package vn.pelrevex.domain.models.sensor.fuel

import vn.pelrevex.domain.models.BaseAPIResponse

data class FuelChartResponse(
    val sensors: List<FuelChartSensor>? = null
) : BaseAPIResponse()
