/*
 * A scheduled video download task: the camera video of one device over a time span is uploaded
 * for the user to download later. The span is kept twice: as epoch seconds (startDateTime,
 * endDateTime) and as the single-run schedule's "yyyy-MM-dd HH:mm:ss" texts. pushSetting says
 * whether the user is notified when the files are ready.
 */
package vn.pelrevex.domain.models.scheduleDownload

data class DownloadTask(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val userId: String? = null,
    val deviceId: Int? = null,
    val deviceName: String? = null,
    val startDateTime: Long? = null,
    val endDateTime: Long? = null,
    val schedule: DownloadTaskSchedule? = null,
    val pushSetting: DownloadTaskPushSetting? = null,
    val status: Int? = null,
    val createdAt: Long? = null
)

/**
 * When the task runs; only the single run (one time span) is offered.
 */
data class DownloadTaskSchedule(
    var singleTask: DownloadSingleTask? = DownloadSingleTask()
)

/**
 * The span of a single run as "yyyy-MM-dd HH:mm:ss" texts in the device's zone.
 */
data class DownloadSingleTask(
    var timeFrom: String? = null,
    var timeTo: String? = null
)

data class DownloadTaskPushSetting(
    var pushNotifi: Boolean = false
)
