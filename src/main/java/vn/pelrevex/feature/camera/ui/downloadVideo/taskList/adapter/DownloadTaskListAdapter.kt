/*
 * Shows scheduled download tasks in a RecyclerView list, diffing submitted lists by task id. Each
 * row shows the task's name, device, day, time span and description. Click and long-click
 * handlers are attached once per holder and report whichever task is currently bound to the
 * listener given through setListener.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.taskList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.scheduleDownload.DownloadTask
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.ViewItemDownloadTaskListBinding

class DownloadTaskListAdapter :
    ListAdapter<DownloadTask, DownloadTaskListAdapter.ViewHolder>(DownloadTaskDiffCallback) {

    // Read at click time; while it is null, clicks are ignored.
    private var mClickListener: ItemClickListener<DownloadTask>? = null

    fun setListener(itemClickListener: ItemClickListener<DownloadTask>?) {
        mClickListener = itemClickListener
    }

    inner class ViewHolder(
        private val binding: ViewItemDownloadTaskListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // binding.viewModel rather than a captured item, because a holder is reused.
            binding.setClickListener {
                binding.viewModel?.let { mClickListener?.onItemClicked(it) }
            }
            binding.setLongClickListener {
                binding.viewModel?.let { mClickListener?.onLongItemClicked(it) }
                true
            }
        }

        fun bind(item: DownloadTask) {
            binding.viewModel = item
            binding.executePendingBindings()

            val start = item.startDateTime
            val end = item.endDateTime
            binding.taskName.text = item.name ?: "-"
            binding.vehicleName.setValueText(item.deviceName ?: "-")
            binding.taskDate.setValueText(start?.let { DateTimeHelper.timeUtcToYyyyMMddString(it) } ?: "-")
            val startTime = start?.let { DateTimeHelper.timeUtcToHHmmssString(it) } ?: "-"
            val endTime = end?.let { DateTimeHelper.timeUtcToHHmmssString(it) } ?: "-"
            binding.timeRange.setValueText("$startTime - $endTime")
            binding.description.setValueText(item.description?.takeIf { it.isNotEmpty() } ?: "-")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewItemDownloadTaskListBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_item_download_task_list,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object DownloadTaskDiffCallback : DiffUtil.ItemCallback<DownloadTask>() {
        override fun areItemsTheSame(oldItem: DownloadTask, newItem: DownloadTask) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DownloadTask, newItem: DownloadTask) = oldItem == newItem
    }
}
