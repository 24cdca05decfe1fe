/*
 * List of the recorded clips of the playback screen: each row shows the clip's name, channel and
 * time range; a tap plays it and the download button asks to download it, both through the
 * EventListener.
 */
package vn.pelrevex.feature.camera.ui.exoPlayback.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.feature.camera.databinding.ViewItemRecordFileListBinding
import vn.pelrevex.feature.camera.model.RecordFileCommon

class RecordFileListJimiAdapter :
    ListAdapter<RecordFileCommon, RecordFileListJimiAdapter.ViewHolder>(DiffCallback()) {

    interface EventListener {
        fun onClickRecordFile(recordFile: RecordFileCommon)
        fun onDownloadButtonClicked(recordFile: RecordFileCommon)
    }

    /**
     * Read at tap time, not at bind time, so a listener set after the rows are bound still gets
     * the taps; while it is null, taps and download presses do nothing.
     */
    var listener: EventListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewItemRecordFileListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemRecordFileListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(record: RecordFileCommon) {
            binding.viewModel = record
            // Both listeners are replaced on every bind and capture this record, so a reused
            // holder always reports the clip it currently shows, not the one it showed before.
            binding.clickListener = View.OnClickListener { listener?.onClickRecordFile(record) }
            binding.btnDownload.setOnClickListener { listener?.onDownloadButtonClicked(record) }
            // Applies viewModel and clickListener at once rather than on the next frame, so a
            // recycled row never shows the previous clip's data.
            binding.executePendingBindings()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<RecordFileCommon>() {
        /**
         * A clip is identified by file name and channel together, so the same file name on
         * channels 1 and 2 stays as two separate rows.
         */
        override fun areItemsTheSame(oldItem: RecordFileCommon, newItem: RecordFileCommon): Boolean =
            oldItem.fileName == newItem.fileName && oldItem.channelId == newItem.channelId

        /**
         * Relies on RecordFileCommon's equals; when the same clip comes back with any changed
         * field, its row is rebound in place.
         */
        override fun areContentsTheSame(oldItem: RecordFileCommon, newItem: RecordFileCommon): Boolean =
            oldItem == newItem
    }
}
