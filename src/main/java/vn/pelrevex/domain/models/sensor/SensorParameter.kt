/*
 * Parameters of a configured sensor; typeSensor names its kind (fuel, temperature, ...),
 * unit and maxValue how its readings are shown.
 */
package vn.pelrevex.domain.models.sensor

data class SensorParameter(
    val typeSensor: String? = null,
    val unit: String? = null,
    val maxValue: Double? = null
)
