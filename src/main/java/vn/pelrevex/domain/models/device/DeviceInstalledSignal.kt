/*
 * Holds nullable flags for the signals a device has installed. todayDistance defaults to true and
 * memory defaults to false.
 */
package vn.pelrevex.domain.models.device

data class DeviceInstalledSignal(
    val air: Boolean?,
    val ignition: Boolean?,
    val door: Boolean?,
    val engine: Boolean?,
    val rfid: Boolean?,
    val battery: Boolean?,
    val externalPower: Boolean?,
    var todayDistance : Boolean? = true,
    var memory : Boolean? = false,
)
