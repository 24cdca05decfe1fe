/*
 * List of transport types for the QCVN (send to government) settings: each row shows the
 * name, and a tap reports the item to the listener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govTransportType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.domain.models.deviceConfig.GovTransportType
import vn.pelrevex.feature.share.databinding.ViewItemSimplePickerBinding

/**
 * Shows the submitted transport types, one per row. Each bound row hides the icon of the shared
 * picker row, shows the name, or "-" for a null name, and forwards taps to whatever listener
 * setListener last stored. The diff callback keys rows by id and redraws them when == finds a
 * change. Because the listener is looked up only on a tap, a null one simply swallows taps.
 */
class GovTransportTypeListAdapter :
    ListAdapter<GovTransportType, GovTransportTypeListAdapter.ViewHolder>(GovTransportTypeDiffCallback) {

    interface EventListener {
        fun onItemClicked(item: GovTransportType)
    }

    private var listener: EventListener? = null

    fun setListener(listener: EventListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewItemSimplePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemSimplePickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GovTransportType) {
            // Reset on each bind, since a recycled holder may be reused for any row.
            binding.icon.visibility = View.GONE
            binding.itemDetail.text = item.name ?: "-"
            binding.contentView.setOnClickListener { listener?.onItemClicked(item) }
        }
    }

    /**
     * An equal id means the same transport type. The row is redrawn only when == reports a
     * difference.
     */
    private object GovTransportTypeDiffCallback : DiffUtil.ItemCallback<GovTransportType>() {
        override fun areItemsTheSame(oldItem: GovTransportType, newItem: GovTransportType) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: GovTransportType, newItem: GovTransportType) = oldItem == newItem
    }
}
