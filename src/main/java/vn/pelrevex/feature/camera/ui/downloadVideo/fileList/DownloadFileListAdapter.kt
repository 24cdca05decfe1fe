/*
 * Shows download files in a RecyclerView list, diffing submitted lists with
 * DownloadFileDiffCallback. onCreateViewHolder inflates the data-bound row layout, and
 * onBindViewHolder hands each item to ViewHolder.bind, which sets the binding's viewModel and
 * fills the text fields from it. Click and long-click handlers are attached once per holder and
 * read whichever item is currently bound. They report that item to the listener given through
 * setListener.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.fileList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.UploadStatus
import vn.pelrevex.domain.models.scheduleDownload.DownloadFile
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.ViewItemDownloadFileListBinding

class DownloadFileListAdapter : ListAdapter<DownloadFile, DownloadFileListAdapter.ViewHolder>(
    DownloadFileDiffCallback()
) {
    /**
     * Read at click time, so a listener set or cleared after holders exist still takes effect;
     * while it is null, clicks are ignored.
     */
    private var mClickListener: ItemClickListener<DownloadFile>? = null

    fun setListener(itemClickListener: ItemClickListener<DownloadFile>?) {
        mClickListener = itemClickListener
    }

    inner class ViewHolder(
        private val binding: ViewItemDownloadFileListBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Uses binding.viewModel rather than a captured item, because a holder is reused for
            // different positions.
            binding.setClickListener {
                binding.viewModel?.let { mClickListener?.onItemClicked(it) }
            }
            binding.setLongClickListener {
                binding.viewModel?.let { mClickListener?.onLongItemClicked(it) }
                // Returning true marks the long click as consumed.
                true
            }
        }

        fun bind(item: DownloadFile) {
            binding.viewModel = item
            // Applies the viewModel bindings now rather than on the next frame, so a reused row
            // doesn't briefly show the previous item.
            binding.executePendingBindings()

            val startTimeDate = DateTimeHelper.toDateLocalFromDateUTCString(item.fileStartTime)
            val startTime = DateTimeHelper.toLocalTimeHHmmssFromDate(startTimeDate)
            val endTimeDate = DateTimeHelper.toDateLocalFromDateUTCString(item.fileEndTime)
            val endTime = DateTimeHelper.toLocalTimeHHmmssFromDate(endTimeDate)
            // A status that getStatus cannot map, giving null, is shown as FAILED.
            val status = UploadStatus.getStatus(item.status) ?: UploadStatus.FAILED
            binding.fileName.text = item.fileName ?: "-"
            binding.vehicleName.setValueText(item.deviceName ?: "-")
            binding.fileDate.setValueText(DateTimeHelper.toLocalTimeYYYYMMddFromDate(startTimeDate))
            binding.timeRange.setValueText("$startTime - $endTime")
            binding.status.updateValueTextColor(status.colorResourceId)
            binding.status.setValueText(context.getString(status.nameStringResourceId))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewItemDownloadFileListBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_item_download_file_list,
                parent,
                false
            )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: DownloadFile = getItem(position)
        holder.bind(item)
    }
}
