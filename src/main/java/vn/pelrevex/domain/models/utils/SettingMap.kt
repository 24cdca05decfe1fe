/*
 * Map display settings kept on the device.
 */
package vn.pelrevex.domain.models.utils

data class SettingMap(
    var mapType: Int = 1,
    var showTraffic: Boolean = false
)
