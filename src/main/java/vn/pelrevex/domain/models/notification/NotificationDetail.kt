/*
 * One GPS event notification as its detail shows it on the map: the event, where and when it
 * happened, the device it came from and the fence it crossed, if any.
 */
package vn.pelrevex.domain.models.notification

import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.fence.Fence

data class NotificationDetail(
    val id: String? = null,
    val key: String? = null,
    val eventKey: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val createdAtTs: Long? = null,
    val device: Device? = null,
    val geofence: Fence? = null
)
