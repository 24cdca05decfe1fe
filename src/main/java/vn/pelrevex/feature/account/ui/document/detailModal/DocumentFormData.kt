/*
 * The add/edit document form's state: the texts typed in, the picked type and device, the issue
 * and expiry dates (epoch seconds), the reminder switch and how many days before expiry it fires.
 * It checks itself (errorMessageId), gives the texts the pickers show, is filled from a saved
 * Document for editing, and builds the multipart body of the create and update calls.
 */
package vn.pelrevex.feature.account.ui.document.detailModal

import com.google.gson.Gson
import okhttp3.MultipartBody
import okhttp3.RequestBody
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.document.Document
import vn.pelrevex.domain.models.document.DocumentPushSetting
import vn.pelrevex.domain.models.document.DocumentType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.helper.DocumentHelper

data class DocumentFormData(
    var name: String = "",
    var documentNo: String = "",
    var typeId: Int? = null,
    var userId: String = "",
    var deviceId: Int? = null,
    private var deviceName: String = "",
    var startDate: Long? = null,
    var endDate: Long? = null,
    var issuedBy: String = "",
    var description: String = "",
    var daysNotifyBefore: Int = 0,
    var pushSetting: DocumentPushSetting = DocumentPushSetting(),
) {
    val isRemind: Boolean
        get() = pushSetting.remind

    fun updateSelectedDevice(detail: DeviceDetail) {
        deviceId = detail.id
        deviceName = detail.name ?: ""
    }

    /** A null type (nothing picked) leaves the form as it is. */
    fun updateSelectedDocumentType(type: DocumentType?) {
        type?.let { typeId = DocumentHelper.getTypeId(it) }
    }

    /** The text of the picked type; the empty string when none is picked. */
    fun getTypeNameId(): Int {
        val type = typeId?.let { DocumentType.entries.getOrNull(it - 1) } ?: return R.string.common_empty
        return DocumentHelper.getTextResourceIdByType(type)
    }

    fun getDeviceName(): String = deviceName

    /** Issue date as yyyy-MM-dd, "" when not set. */
    fun getStartDateText(): String = startDate?.let { DateTimeHelper.timeUtcToYyyyMMddString(it) } ?: ""

    /** Expiry date as yyyy-MM-dd, "" when not set. */
    fun getEndDateText(): String = endDate?.let { DateTimeHelper.timeUtcToYyyyMMddString(it) } ?: ""

    /**
     * The string resource of the first failed check, or null when the form can be sent.
     */
    fun errorMessageId(): Int? {
        if (name.isEmpty()) return R.string.form_error_name_not_empty
        if (typeId == null) return R.string.form_error_document_type
        if (deviceId == null) return R.string.error_device_not_selected
        if (startDate == null) return R.string.form_error_start_date
        if (endDate == null) return R.string.form_error_expired_date_not_selected
        if (startDate!! >= (endDate ?: 0)) return R.string.form_error_end_date_must_behind_start_date
        return null
    }

    fun updateContent(item: Document) {
        name = item.name ?: ""
        documentNo = item.documentNo ?: ""
        typeId = item.typeId
        userId = item.userId?.toString() ?: userId
        deviceId = item.deviceId
        deviceName = item.deviceName ?: ""
        startDate = item.startDate
        endDate = item.endDate
        issuedBy = item.issuedBy ?: ""
        description = item.description ?: ""
        daysNotifyBefore = item.daysNotifyBefore ?: 0
        pushSetting = item.pushSetting?.copy() ?: DocumentPushSetting()
    }

    /**
     * Called after errorMessageId returned null, so type, device and both dates are set.
     */
    fun buildRequestBody(): RequestBody =
        MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name", name)
            .addFormDataPart("documentNo", documentNo)
            .addFormDataPart("typeId", typeId.toString())
            .addFormDataPart("userId", userId)
            .addFormDataPart("deviceId", deviceId.toString())
            .addFormDataPart("startDate", startDate.toString())
            .addFormDataPart("endDate", endDate.toString())
            .addFormDataPart("issuedBy", issuedBy)
            .addFormDataPart("description", description)
            .addFormDataPart("daysNotifyBefore", daysNotifyBefore.toString())
            .addFormDataPart("pushSetting", Gson().toJson(pushSetting))
            .build()
}
