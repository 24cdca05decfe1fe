/*
 * A fuel refill (add) or drain found in a fuel report: where and when it happened, the volume
 * before and after and the change (totalOffset). device is set on the phone to the device the
 * report is about.
 */
package vn.pelrevex.domain.models.sensor.fuel

import vn.pelrevex.domain.models.device.DeviceDetail

data class FuelChange(
    val lat: Double? = null,
    val lng: Double? = null,
    val address: String? = null,
    val timestampUtc: Long? = null,
    val add: Boolean? = null,
    val volumeBefore: Double? = null,
    val volumeAfter: Double? = null,
    val totalOffset: Double? = null
) {
    var device: DeviceDetail? = null
}
