/*
 * Map display settings kept on the device: map type, traffic and clustering, and whether
 * landmarks, geofences and device name labels are drawn.
 */
package vn.pelrevex.domain.models.utils

data class SettingMap(
    var mapType: Int = 1,
    var showTraffic: Boolean = false,
    var showCluster: Boolean = false,
    var showPOI: Boolean = false,
    var showGeofence: Boolean = false,
    var showName: Boolean = true
)
