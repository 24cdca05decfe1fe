/*
 * Carries one notification record, from event and device identifiers through coordinates, geofence
 * and extended info. The geofence and isRead properties are var, so they can be changed after
 * construction.
 */
package vn.pelrevex.domain.models.notification

import vn.pelrevex.domain.models.fence.Fence

/**
 * Every property except isRead is nullable and defaults to null, so any subset can be supplied;
 * isRead defaults to 0.
 */
data class Notification(
    val id: String? = null,
    val key: String? = null,
    val eventType: String? = null,
    val isSeen: Int? = null,
    val deviceId: Int? = null,
    val eventKey: String? = null,
    val deviceName: String? = null,
    val isPushedSms: Int? = null,
    val isPushedEmail: Int? = null,
    val geofenceId: Int? = null,
    val latitude: Double? = null,
    val createdAt: String? = null,
    val createdAtTs: Long? = null,
    val eventId: Int? = null,
    val nameAlert: String? = null,
    val longitude: Double? = null,
    val message: String? = null,
    var geofence: Fence? = null,
    val address: String? = null,
    val userId: Int? = null,
    val ruleId: Int? = null,
    val extendedInfo: NotificationExtendedInfo? = null,
    var isRead: Int = 0
)
