/*
 * State of a video file the camera uploads for download, by the status code the server sends.
 */
package vn.pelrevex.common.utils

enum class UploadStatus(val statusId: Int) {
    WAITING(0),
    UPLOADING(1),
    DONE(2),
    FAILED(3);

    companion object {
        fun getStatus(statusId: Int?): UploadStatus? = entries.find { it.statusId == statusId }
    }
}
