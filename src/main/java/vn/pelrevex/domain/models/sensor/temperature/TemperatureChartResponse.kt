/*
 * Reply carrying the readings of each requested temperature sensor; empty when none.
 */
package vn.pelrevex.domain.models.sensor.temperature

import vn.pelrevex.domain.models.BaseAPIResponse

data class TemperatureChartResponse(
    val sensors: List<TemperatureChartSensor> = emptyList()
) : BaseAPIResponse()
