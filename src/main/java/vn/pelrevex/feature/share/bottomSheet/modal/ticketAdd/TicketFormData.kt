/*
 * The fields of a new support ticket (who raises it, its kind, the department it goes to, title
 * and text), the check of the required ones and the multipart form body POST /api/tickets takes.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd

import androidx.annotation.StringRes
import okhttp3.MultipartBody
import okhttp3.RequestBody
import vn.pelrevex.domain.models.department.DepartmentType
import vn.pelrevex.domain.models.ticket.TicketType
import vn.pelrevex.feature.share.R

data class TicketFormData(
    var userId: String? = null,
    var type: TicketType = TicketType.NORMAL,
    var department: DepartmentType? = null,
    var title: String = "",
    var content: String = "",
) {
    /**
     * The message of the first missing field (department, then title, then text), or null when
     * the form can be sent.
     */
    @StringRes
    fun getErrorMessage(): Int? = when {
        department == null -> R.string.ticket_error_department_empty
        title.isBlank() -> R.string.ticket_error_title_empty
        content.isBlank() -> R.string.ticket_error_content_empty
        else -> null
    }

    /**
     * Title and text are sent trimmed; a missing user id or department is sent as an empty
     * string.
     */
    fun buildRequestBody(): RequestBody {
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userId", userId.orEmpty())
            .addFormDataPart("type", type.value.toString())
            .addFormDataPart("department", department?.name.orEmpty())
            .addFormDataPart("title", title.trim())
            .addFormDataPart("content", content.trim())
            .build()
    }
}
