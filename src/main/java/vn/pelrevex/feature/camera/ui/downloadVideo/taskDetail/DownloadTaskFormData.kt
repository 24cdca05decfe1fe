/*
 * Form of a scheduled download task as the detail sheet edits it: name, description, owner, device,
 * the span as epoch seconds (startDateTime, endDateTime) with the single-run schedule texts, and
 * the push flag. selectedDate, startTime and endTime are the span as the sheet shows it.
 * errorMessageId names the first field that keeps the form from being saved; buildRequestBody is
 * the form the create and update calls send.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.taskDetail

import androidx.annotation.StringRes
import com.google.gson.Gson
import okhttp3.MultipartBody
import okhttp3.RequestBody
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.scheduleDownload.DownloadSingleTask
import vn.pelrevex.domain.models.scheduleDownload.DownloadTask
import vn.pelrevex.domain.models.scheduleDownload.DownloadTaskPushSetting
import vn.pelrevex.domain.models.scheduleDownload.DownloadTaskSchedule
import vn.pelrevex.feature.camera.R

data class DownloadTaskFormData(
    var name: String = "",
    var description: String = "",
    var userId: String = "",
    var deviceId: Int? = null,
    var deviceName: String = "",
    var startDateTime: Long? = null,
    var endDateTime: Long? = null,
    var schedule: DownloadTaskSchedule = DownloadTaskSchedule(),
    var pushSetting: DownloadTaskPushSetting = DownloadTaskPushSetting(),
) {
    /**
     * The start day, "" until a start is set.
     */
    val selectedDate: String
        get() = startDateTime?.let { DateTimeHelper.timeUtcToYyyyMMddString(it) } ?: ""

    val startTime: String
        get() = startDateTime?.let { DateTimeHelper.timeUtcToHHmmString(it) } ?: ""

    val endTime: String
        get() = endDateTime?.let { DateTimeHelper.timeUtcToHHmmString(it) } ?: ""

    /**
     * Keeps deviceId and deviceName in step with the picked device. A null name is stored as "".
     */
    fun updateSelectedDevice(detail: DeviceDetail) {
        deviceId = detail.id
        deviceName = detail.name ?: ""
    }

    /**
     * Fills the form from a saved task for editing. Absent texts become "", and an absent
     * schedule or push setting is replaced with a fresh default.
     */
    fun updateContent(task: DownloadTask) {
        name = task.name ?: ""
        description = task.description ?: ""
        userId = task.userId ?: userId
        deviceId = task.deviceId
        deviceName = task.deviceName ?: ""
        startDateTime = task.startDateTime
        endDateTime = task.endDateTime
        schedule = task.schedule?.let { DownloadTaskSchedule(it.singleTask?.copy() ?: DownloadSingleTask()) }
            ?: DownloadTaskSchedule()
        pushSetting = task.pushSetting?.copy() ?: DownloadTaskPushSetting()
    }

    /**
     * The string resource of the first failed check, or null when the form can be saved. The end
     * must be strictly after the start.
     */
    @StringRes
    fun errorMessageId(): Int? {
        if (name.isEmpty()) return R.string.form_error_name_not_empty
        if (deviceId == null) return R.string.error_device_not_selected
        val start = startDateTime ?: return R.string.form_error_start_date
        val end = endDateTime ?: return R.string.form_error_end_date
        if (start >= end) return R.string.form_error_end_date_must_behind_start_date
        return null
    }

    /**
     * Call after errorMessageId gave null. schedule and pushSetting go out as JSON text.
     */
    fun buildRequestBody(): RequestBody {
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name", name)
            .addFormDataPart("description", description)
            .addFormDataPart("userId", userId)
            .addFormDataPart("deviceId", deviceId.toString())
            .addFormDataPart("startDateTime", startDateTime.toString())
            .addFormDataPart("endDateTime", endDateTime.toString())
            .addFormDataPart("schedule", Gson().toJson(schedule))
            .addFormDataPart("pushSetting", Gson().toJson(pushSetting))
            .build()
    }
}
