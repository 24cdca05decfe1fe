/*
 * Reads a reminder's kind for the reminder screens: the ReminderType behind its typeId, and the
 * text and icon each type is shown with.
 */
package vn.pelrevex.feature.share.helper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import vn.pelrevex.domain.models.remind.Reminder
import vn.pelrevex.domain.models.remind.ReminderType
import vn.pelrevex.feature.share.R

object ReminderHelper {
    fun getType(item: Reminder): ReminderType? = getType(item.typeId)

    fun getType(typeId: Int?): ReminderType? =
        ReminderType.entries.firstOrNull { it.type == typeId }

    @StringRes
    fun getTextResourceIdByType(type: ReminderType): Int = when (type) {
        ReminderType.MAINTENANCE -> R.string.reminder_type_maintenance
        ReminderType.OTHER -> R.string.reminder_type_other
    }

    @DrawableRes
    fun getIconResourceIdByType(type: ReminderType): Int = when (type) {
        ReminderType.MAINTENANCE -> R.drawable.ic_icons8_engine
        ReminderType.OTHER -> R.drawable.outline_schedule_24
    }
}
