/*
 * Parameters of a configured sensor; typeSensor names its kind (fuel, temperature, ...).
 */
package vn.pelrevex.domain.models.sensor

data class SensorParameter(
    val typeSensor: String? = null,
    val unit: String? = null
)
