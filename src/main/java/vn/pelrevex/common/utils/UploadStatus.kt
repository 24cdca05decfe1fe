/*
 * State of a video file the camera uploads for download, by the status code the server sends.
 */
package vn.pelrevex.common.utils

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import vn.pelrevex.common.R

enum class UploadStatus(val statusId: Int) {
    WAITING(0),
    UPLOADING(1),
    DONE(2),
    FAILED(3);

    /**
     * Colour the state is shown in: waiting amber, uploading blue, ready green, failed red.
     */
    @get:ColorRes
    val colorResourceId: Int
        get() = when (this) {
            WAITING -> R.color.status_warning
            UPLOADING -> R.color.colorPrimary
            DONE -> R.color.colorActive
            FAILED -> R.color.status_error
        }

    @get:StringRes
    val nameStringResourceId: Int
        get() = when (this) {
            WAITING -> R.string.upload_status_waiting
            UPLOADING -> R.string.upload_status_uploading
            DONE -> R.string.upload_status_done
            FAILED -> R.string.upload_status_failed
        }

    companion object {
        fun getStatus(statusId: Int?): UploadStatus? = entries.find { it.statusId == statusId }
    }
}
