/*
 * Groups list items into day sections: a new page is merged into the sections already shown, so
 * an item of a day already there joins that day's section and other days get a new section at
 * the end.
 */
package vn.pelrevex.feature.notification.notification.base

import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.notification.Notification
import vn.pelrevex.domain.models.transaction.Transaction

fun addNotificationToSection(
    items: List<Notification>,
    sections: List<EventDeviceDaySection>
): List<EventDeviceDaySection> {
    val days = LinkedHashMap<String, List<Notification>>()
    sections.forEach { days[it.date] = it.itemList }
    items.forEach { item ->
        // createdAtTs is in epoch seconds; the day title helper takes milliseconds.
        val day = DateTimeHelper.getDayTitleByTime(item.createdAtTs?.times(1000))
        days[day] = days[day].orEmpty() + item
    }
    return days.map { (date, list) -> EventDeviceDaySection(date, list) }
}

fun addTransactionToSection(
    items: List<Transaction>,
    sections: List<EventTransactionDaySection>
): List<EventTransactionDaySection> {
    val days = LinkedHashMap<String, List<Transaction>>()
    sections.forEach { days[it.date] = it.itemList }
    items.forEach { item ->
        val day = DateTimeHelper.dateFormat2yyyyMMddPattern(item.createdAt).ifEmpty { "-" }
        days[day] = days[day].orEmpty() + item
    }
    return days.map { (date, list) -> EventTransactionDaySection(date, list) }
}
