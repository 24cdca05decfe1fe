/*
 * Holds the editable state of a reminder form, checks it and turns it into a multipart request
 * body. The form is filled from a loaded Reminder through updateContent, or field by field through
 * the device and type setters. errorMessageId reports the first problem found. buildRequestBody
 * runs no checks of its own, so a null typeId, deviceId or date is sent as the text "null".
 * errorMessageId returning null rules these nulls out.
 */
package vn.pelrevex.feature.account.ui.reminder.reminderDetail

import com.google.gson.Gson
import okhttp3.MultipartBody
import okhttp3.RequestBody
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.remind.RemindDate
import vn.pelrevex.domain.models.remind.RemindDistances
import vn.pelrevex.domain.models.remind.RemindEngineHours
import vn.pelrevex.domain.models.remind.Reminder
import vn.pelrevex.domain.models.remind.ReminderParam
import vn.pelrevex.domain.models.remind.ReminderPushSetting
import vn.pelrevex.domain.models.remind.ReminderType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.helper.ReminderHelper

data class ReminderFormData(
    var name: String = "",
    var status: Int = 1,
    var typeId: Int? = null,
    var userId: String? = "",
    var deviceId: Int? = null,
    var deviceName: String = "",
    var startDate: Long? = null,
    var endDate: Long? = null,
    var description: String = "",
    var param: ReminderParam = ReminderParam(),
    var pushSetting: ReminderPushSetting = ReminderPushSetting(),

    var selectedDevice: DeviceDetail? = null,
) {

    /**
     * Keeps selectedDevice, deviceId and deviceName in step, and turns a null device name into an
     * empty string.
     */
    fun updateSelectedDevice(detail: DeviceDetail) {
        selectedDevice = detail
        deviceId = detail.id
        deviceName = detail.name ?: ""
    }

    fun updateSelectedReminderType(reminderType: ReminderType) {
        typeId = reminderType.type
    }

    /**
     * Falls back to the common_empty string resource when ReminderHelper finds no type for typeId.
     */
    fun getTypeNameId(): Int {
        val type = ReminderHelper.getType(typeId)
        if (type == null) return R.string.common_empty
        return ReminderHelper.getTextResourceIdByType(type)
    }

    /**
     * Formats the epoch value with DateTimeHelper. An unset date gives an empty string.
     */
    fun getStartDate(): String = startDate?.let { DateTimeHelper.timeUtcToYyyyMMddString(it) }
        ?: ""

    fun getEndDate(): String = endDate?.let { DateTimeHelper.timeUtcToYyyyMMddString(it) } ?: ""

    /**
     * Returns the string resource of the first failed check, or null when the form passes. Checks
     * run in order: name, device, type, both dates, date order, then each enabled trigger.
     */
    fun errorMessageId(): Int? {
        if (name.isEmpty()) return R.string.form_error_name_not_empty
        if (deviceId == null) return R.string.error_device_not_selected

        if (typeId == null) return R.string.form_error_reminder_type

        if (startDate == null) return R.string.form_error_start_date
        if (endDate == null) return R.string.form_error_end_date
        // endDate is already known to be non-null here, so the elvis fallback never applies. The
        // start must be strictly earlier, so equal start and end values fail.
        if (startDate!! >= (endDate ?: 0)) return R.string.form_error_end_date_must_behind_start_date

        // For an enabled date trigger, the next date is always required, and the previous date
        // only when the reminder repeats. The distance and engine-hours blocks below follow the
        // same pattern.
        if (param.remindDate?.isDate == true) {
            if (param.isRepeatReminder) {
                if (param.remindDate?.dateOld.isNullOrEmpty()) return R.string.form_error_reminder_previous_date_not_selected
            }
            if (param.remindDate?.dateAfter.isNullOrEmpty()) return R.string.form_error_reminder_next_date_not_selected
        }

        if (param.remindDistances?.isDistance == true) {
            if (param.isRepeatReminder) {
                if (param.remindDistances?.distanceOld == null) return R.string.form_error_reminder_previous_value_not_selected
            }
            if (param.remindDistances?.distanceAfter == null) return R.string.form_error_reminder_next_value_not_selected
        }

        if (param.remindEngineHours?.isEngineHours == true) {
            if (param.isRepeatReminder) {
                if (param.remindEngineHours?.engineHoursOld == null) return R.string.form_error_reminder_previous_value_not_selected
            }
            if (param.remindEngineHours?.engineHoursAfter == null) return R.string.form_error_reminder_next_value_not_selected
        }

        return null
    }

    /**
     * Serialises pushSetting and param to JSON with a new Gson instance each time. Every field is
     * sent as a form part, and toString on a null value yields "null".
     */
    fun buildRequestBody(): RequestBody{
        val pushSetting = Gson().toJson(pushSetting)
        val param = Gson().toJson(param)
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name", name)
            .addFormDataPart("typeId", typeId.toString())
            .addFormDataPart("userId", userId.toString())
            .addFormDataPart("status", status.toString())
            .addFormDataPart("deviceId", deviceId.toString())
            .addFormDataPart("activeFrom", startDate.toString())
            .addFormDataPart("activeTo", endDate.toString())
            .addFormDataPart("description", description)
            .addFormDataPart("pushSetting", pushSetting)
            .addFormDataPart("parameter", param)
            .build()
    }

    fun isNotify(): Boolean = pushSetting.pushNotifi

    fun isAutoRepeat(): Boolean = param.isRepeatReminder

    /**
     * Copies a loaded reminder into the form. Missing fields get defaults: status 1, empty
     * strings, or a fresh param and push setting. selectedDevice is left as it was.
     */
    fun updateContent(item: Reminder) {
        this.name = item.name ?: ""
        this.status = item.status ?: 1
        this.typeId = item.typeId
        this.userId = item.userId?.toString()
        this.deviceId = item.deviceId
        this.deviceName = item.deviceName ?: ""
        this.startDate = item.activeFrom
        this.endDate = item.activeTo
        this.description = item.description ?: ""
        this.param = item.parameter ?: ReminderParam()
        this.pushSetting = item.pushSetting ?: ReminderPushSetting()
    }
}
