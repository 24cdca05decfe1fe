/*
 * One day of the device event list: the day (yyyy-MM-dd, local time) and its notifications,
 * newest first as the server sends them.
 */
package vn.pelrevex.feature.notification.notification.base

import vn.pelrevex.domain.models.notification.Notification

data class EventDeviceDaySection(
    val date: String,
    val itemList: List<Notification>
)
