/*
 * One logged record of a device: when (epoch seconds), where and how fast (km/h).
 */
package vn.pelrevex.domain.models.datalog

data class DataLogPoint(
    val time: Long? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val speed: Double? = null
)
