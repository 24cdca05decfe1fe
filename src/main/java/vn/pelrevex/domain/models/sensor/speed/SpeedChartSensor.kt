/*
 * The speed chart of a device over a report range: its title, unit and logged points.
 */
package vn.pelrevex.domain.models.sensor.speed

import vn.pelrevex.domain.models.datalog.DataLogPoint

data class SpeedChartSensor(
    val name: String? = null,
    val unit: String = "km/h",
    val details: List<DataLogPoint>? = null
)
