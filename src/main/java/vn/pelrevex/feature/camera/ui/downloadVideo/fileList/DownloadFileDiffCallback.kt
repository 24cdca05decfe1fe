/*
 * Tells the downloaded-file list which rows are the same file (same fileId, else same id) and
 * which changed.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.fileList

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.scheduleDownload.DownloadFile

class DownloadFileDiffCallback : DiffUtil.ItemCallback<DownloadFile>() {
    override fun areItemsTheSame(oldItem: DownloadFile, newItem: DownloadFile): Boolean =
        if (oldItem.fileId != null || newItem.fileId != null) oldItem.fileId == newItem.fileId
        else oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DownloadFile, newItem: DownloadFile): Boolean =
        oldItem == newItem
}
