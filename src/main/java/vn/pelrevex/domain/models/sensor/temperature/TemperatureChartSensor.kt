/*
 * The temperature chart of one sensor over a report range, with the scale the chart is drawn on.
 */
package vn.pelrevex.domain.models.sensor.temperature

data class TemperatureChartSensor(
    val id: Int? = null,
    val name: String? = null,
    val unit: String? = null,
    val minValue: Float? = null,
    val maxValue: Float? = null,
    val details: List<TemperaturePoint>? = null
)
