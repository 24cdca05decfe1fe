/*
 * Reply carrying the reminders of one account.
 */
package vn.pelrevex.domain.models.remind

import vn.pelrevex.domain.models.BaseAPIResponse

data class ReminderListResponse(
    val result: List<Reminder>? = null
) : BaseAPIResponse()
