/*
 * The fuel chart of one fuel sensor over a report range: its readings and the refills and drains
 * found in them. maxValue is the tank capacity.
 */
package vn.pelrevex.domain.models.sensor.fuel

data class FuelChartSensor(
    val id: Int? = null,
    val name: String? = null,
    val unit: String? = null,
    val maxValue: Float? = null,
    val details: List<FuelPoint>? = null,
    val fuelChange: List<FuelChange>? = null
)
