/*
 * How a reminder is delivered: whether it is pushed to the app when due.
 */
package vn.pelrevex.domain.models.remind

data class ReminderPushSetting(
    var isPushNotifi: Boolean = false
) {
    val pushNotifi: Boolean
        get() = isPushNotifi
}
