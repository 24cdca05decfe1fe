/*
 * One user's settings as the server keeps them: the notification setting and whether to be
 * reminded about devices whose data must be sent to the authority (1 yes, 0 no).
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.notification.NotificationSetting

data class UserSetting(
    val userId: Int? = null,
    val id: Int? = null,
    val updatedTS: Long? = null,
    var notification: NotificationSetting? = null,
    var remindSendGov: Int? = null
)
