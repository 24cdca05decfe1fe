/*
 * One notification as its detail (map) screens show it: the event key, when it happened, where
 * (lat, lng), the device it came from and the geofence it concerns.
 */
package vn.pelrevex.domain.models.notification

import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.fence.Fence

data class NotificationDetail(
    val id: String? = null,
    val key: String? = null,
    val eventKey: String? = null,
    val createdAtTs: Long? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val device: Device? = null,
    val geofence: Fence? = null
)
