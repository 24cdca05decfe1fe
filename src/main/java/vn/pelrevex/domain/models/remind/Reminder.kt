/*
 * A maintenance or other reminder set on a device: its name, kind, status, the span it is active
 * in (epoch seconds), what it counts by (date, distance, engine hours) and how it is pushed.
 */
package vn.pelrevex.domain.models.remind

data class Reminder(
    val id: Int? = null,
    val name: String? = null,
    val typeId: Int? = null,
    val status: Int? = null,
    val userId: Int? = null,
    val userName: String? = null,
    val deviceId: Int? = null,
    val deviceName: String? = null,
    val activeFrom: Long? = null,
    val activeTo: Long? = null,
    val description: String? = null,
    val parameter: ReminderParam? = null,
    val pushSetting: ReminderPushSetting? = null,
    val createdTS: Long? = null
)
