/*
 * A reminder by date: whether it is on, the last and the next date ("yyyy-MM-dd") and how many
 * days before the next date to remind.
 */
package vn.pelrevex.domain.models.remind

data class RemindDate(
    var isDate: Boolean? = null,
    var dateOld: String? = null,
    var dateAfter: String? = null,
    var dayBefore: Int? = null
)
