/*
 * Reply carrying one reminder as saved.
 */
package vn.pelrevex.domain.models.remind

import vn.pelrevex.domain.models.BaseAPIResponse

data class ReminderResponse(
    val result: Reminder? = null
) : BaseAPIResponse()
