/*
 * A reminder by engine hours: whether it is on, the engine hours at the last and at the next
 * service and how many hours before the next one to remind.
 */
package vn.pelrevex.domain.models.remind

data class RemindEngineHours(
    var isEngineHours: Boolean? = null,
    var engineHoursOld: Int? = null,
    var engineHoursAfter: Int? = null,
    var engineHoursBefore: Int? = null
)
