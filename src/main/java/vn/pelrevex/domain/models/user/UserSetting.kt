/*
 * One user's settings record: its notification setting and the reminder to send data to the
 * government server (remindSendGov, 1 on and 0 off).
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.notification.NotificationSetting

data class UserSetting(
    val userId: Int? = null,
    val id: String? = null,
    val updatedAt: String? = null,
    var notification: NotificationSetting? = null,
    var remindSendGov: Int? = null
)
