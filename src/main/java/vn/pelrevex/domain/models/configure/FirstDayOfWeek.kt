/*
 * First day of the week. fdow is the java.util.Calendar day constant, which is also the value
 * stored in the user's profile; remoteFdowId is the day number the share API uses in a tracking
 * period (Monday 1 to Sunday 7). Entries are also selectable in multi pickers.
 */
package vn.pelrevex.domain.models.configure

import java.util.Calendar

import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.domain.common.ItemSelectable

enum class FirstDayOfWeek(val fdow: Int, val remoteFdowId: Int) : ItemPickable, ItemSelectable, ConfigType {
    MONDAY(Calendar.MONDAY, 1),
    TUESDAY(Calendar.TUESDAY, 2),
    WEDNESDAY(Calendar.WEDNESDAY, 3),
    THURSDAY(Calendar.THURSDAY, 4),
    FRIDAY(Calendar.FRIDAY, 5),
    SATURDAY(Calendar.SATURDAY, 6),
    SUNDAY(Calendar.SUNDAY, 7);

    override val itemId: String
        get() = name

    override var isSelected: Boolean = false

    companion object {
        /**
         * The profile stores fdow as text; null when the value is no Calendar day.
         */
        fun getFirstDayOfWeekFromRemote(fdow: Int): FirstDayOfWeek? {
            return entries.find { it.fdow == fdow }
        }
    }
}
