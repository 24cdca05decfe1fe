/*
 * List of time zones for the time zone sheet: each row shows the offset and the zone name, and a
 * tap reports the zone to the listener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.timeZone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.domain.models.AppTimeZone
import vn.pelrevex.feature.share.databinding.ViewItemSimplePickerBinding

/**
 * Shows time zones as rows of the shared simple picker layout, with the icon hidden and the text
 * made from the zone's offset string and name. ListAdapter diffs each submitted list with the zone
 * name as the row's identity, and a tap passes the row's zone to the listener given to
 * setListener, or does nothing while none is set.
 */
class TimeZoneListAdapter :
    ListAdapter<AppTimeZone, TimeZoneListAdapter.ViewHolder>(TimeZoneDiffCallback) {

    private var listener: TimeZoneClickListener? = null

    fun setListener(listener: TimeZoneClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewItemSimplePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemSimplePickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AppTimeZone) {
            binding.icon.visibility = View.GONE
            // For example, offsetStr +07:00 and name Asia/Bangkok give the text "(+07:00)
            // Asia/Bangkok".
            binding.itemDetail.text = "(${item.offsetStr}) ${item.name}"
            // The listener is read at tap time, so one set after binding still gets the taps.
            binding.contentView.setOnClickListener { listener?.onItemClicked(item) }
        }
    }

    private object TimeZoneDiffCallback : DiffUtil.ItemCallback<AppTimeZone>() {
        override fun areItemsTheSame(oldItem: AppTimeZone, newItem: AppTimeZone) = oldItem.name == newItem.name
        /**
         * A zone that keeps its name but changes its offset is rebound in place rather than
         * replaced.
         */
        override fun areContentsTheSame(oldItem: AppTimeZone, newItem: AppTimeZone) = oldItem == newItem
    }
}
