/*
 * Driver read from the RFID card on a device: whether one is logged in, who, and the driving
 * figures in seconds (continuous, today) with the count of over-4-hour stints.
 */
package vn.pelrevex.domain.models.driver

data class VehicleDriverInfo(
    val hasDriver: Boolean? = null,
    val name: String? = null,
    val phone: String? = null,
    val license: String? = null,
    val drivingTime: Int? = null,
    val todayDrivingTime: Int? = null,
    val drivingOver4hNo: Int? = null
)
