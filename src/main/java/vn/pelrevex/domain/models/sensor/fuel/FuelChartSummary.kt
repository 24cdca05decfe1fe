/*
 * Derives remaining fuel and consumption per 100 distance units for a chart period from its start
 * point and totals. Callers fill those fields before calling the two calculate methods, which
 * overwrite remain and consumeOn100Unit.
 */
package vn.pelrevex.domain.models.sensor.fuel

data class FuelChartSummary (
    var startPoint: FuelPoint? = null,
    var endPoint: FuelPoint? = null,
    var totalConsumed: Double? = null,
    var totalDistance: Double? = null,
    var totalFilled: Double? = 0.0,
    var totalDrained: Double? = 0.0,
    var unit: String? = "",
    var remain: Double = 0.0,
    var consumeOn100Unit: Double = 0.0,
    var fuelUnit: String? = "",
    var distanceUnit: String = ""
) {
    fun calculateRemaining() {
        remain = (startPoint?.volume ?: .0) + (totalFilled ?: 0.0) - (totalDrained ?: 0.0) - (totalConsumed ?: 0.0)
    }

    fun calculateConsumeOn100Unit() {
        val totalDist = totalDistance ?: 0.0
        val consumed = totalConsumed ?: 0.0
        consumeOn100Unit = if (totalDist != 0.0) consumed / totalDist else 0.0

        /**
         * consume(L/100km) = total liter /(total km / 100)
         */
        val totalHundredUnitDistance = totalDist / 100

        // Only a positive distance replaces the per-unit ratio: 12 consumed over 150 gives 12 /
        // 1.5 = 8.
        if (totalHundredUnitDistance > 0) {
            consumeOn100Unit = consumed / (totalHundredUnitDistance)
        }
    }


}
