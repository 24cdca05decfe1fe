/*
 * Lists StorageItem rows in a RecyclerView, each showing a status text and an icon chosen by
 * SensorHelper. As a ListAdapter, it diffs each submitted list with StorageItemDiffCallback and
 * rebinds only the rows that changed.
 */
package vn.pelrevex.feature.share.views.common.storage_view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import vn.pelrevex.common.utils.SensorHelper
import vn.pelrevex.domain.models.storate.StorageItem
import vn.pelrevex.feature.share.databinding.ViewItemStorageBinding

class StorageListAdapter : ListAdapter<StorageItem, StorageListAdapter.ViewHolder>(
    StorageItemDiffCallback()
) {

    /**
     * StorageView sets this from the device's online flag before each submitList.
     */
    var storageOnlineState: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching to RecyclerView, which adds the row itself.
        val binding = ViewItemStorageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The parent's context is kept so bind can pass it to SensorHelper for formatting the
        // status text.
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ViewItemStorageBinding,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StorageItem) {
            binding.sensorStatus.text = SensorHelper.getFormattedDisplayStorage(context, item)
            binding.icon.setImageResource(SensorHelper.getStorageIconResourceId(item))
        }

    }

}
