/*
 * One temperature reading of a chart.
 */
package vn.pelrevex.domain.models.sensor.temperature

data class TemperaturePoint(
    val timestampUtc: Long? = null,
    val temperature: Float? = null
)
