/*
 * One logged record of a device: when (epoch seconds), where, how fast (km/h), its heading in
 * degrees, and the GPS satellite count and GSM level at that moment.
 */
package vn.pelrevex.domain.models.datalog

data class DataLogPoint(
    val time: Long? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val speed: Double? = null,
    val direction: Int? = null,
    val gps: Int? = null,
    val gsm: Int? = null
)
