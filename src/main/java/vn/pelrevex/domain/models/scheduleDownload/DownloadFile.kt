/*
 * A video file a camera uploaded for a scheduled download task: which device and channel it came
 * from, the recorded span (fileStartTime/fileEndTime as "yyyy-MM-dd HH:mm:ss" text, fileDuration
 * in seconds), its upload state (status, an UploadStatus id) and, once uploaded, the link it can be
 * opened from (downloadPath).
 */
package vn.pelrevex.domain.models.scheduleDownload

data class DownloadFile(
    val id: Int? = null,
    val fileId: String? = null,
    val taskId: Int? = null,
    val deviceId: Int? = null,
    val deviceName: String? = null,
    val channelId: Int? = null,
    val fileName: String? = null,
    val fileStartTime: String? = null,
    val fileEndTime: String? = null,
    val fileDuration: Long? = null,
    val fileSize: Long? = null,
    val status: Int? = null,
    val downloadPath: String? = null
)
