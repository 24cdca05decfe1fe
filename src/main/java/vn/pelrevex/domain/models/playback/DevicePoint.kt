/*
 * One reported position of a replayed route: where and when (epoch seconds), speed in km/h,
 * heading in degrees, the distance covered from the previous point in km, the input states and
 * the sensor readings keyed by sensor id.
 */
package vn.pelrevex.domain.models.playback

import vn.pelrevex.domain.models.sensor.Sensor
import vn.pelrevex.domain.models.sensor.SensorDetail

data class DevicePoint(
    val lat: Double? = null,
    val lng: Double? = null,
    val time: Long? = null,
    val speed: Double? = null,
    val direction: Int? = null,
    var distance: Double? = null,
    val status: String? = null,
    var address: String? = null,
    val inputJson: DevicePointInput? = null,
    val sensors: Map<String, Double>? = null
) {
    /**
     * The point's readings as sensors, named and typed from the device's sensor settings. Sensors
     * the point has no reading for are left out.
     */
    fun getSensorList(sensorDetails: List<SensorDetail>): List<Sensor> {
        val values = sensors ?: return emptyList()
        return sensorDetails.mapNotNull { detail ->
            val value = values[detail.id?.toString()] ?: return@mapNotNull null
            Sensor(
                id = detail.id,
                type = detail.param?.typeSensor,
                sensorName = detail.name,
                value = value,
                unit = detail.param?.unit,
                maxValue = detail.param?.maxValue
            )
        }
    }
}
