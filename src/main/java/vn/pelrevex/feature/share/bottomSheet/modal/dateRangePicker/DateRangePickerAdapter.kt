/*
 * Shows every DateRangeType entry as a tappable row with a localized name and an optional line of
 * dates. The full list is submitted once, when the adapter is built. A tap maps the row back to
 * its item through the holder's current position and hands that item to the one listener stored by
 * setListener. Rows whose datesText is empty hide the detail view.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.models.DateRangeType
import vn.pelrevex.feature.share.databinding.ViewItemDateRangePickerBinding

class DateRangePickerAdapter() :
    ListAdapter<DateRangeType, DateRangePickerAdapter.ViewHolder>(DateRangeDiffCallback()) {

    interface DateRangePickerListener {
        fun onDateRangeSelected(item: DateRangeType)
    }

    /**
     * Only one listener is kept, and setListener replaces any earlier one. Until a listener is
     * set, taps are silently ignored.
     */
    private var listener: DateRangePickerListener? = null

    fun setListener(listener: DateRangePickerListener) {
        this.listener = listener
    }

    init {
        // The list is submitted once from the init block, and none of the shown code submits
        // another.
        submitList(DateRangeType.entries)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewItemDateRangePickerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ViewItemDateRangePickerBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is detached or its item is being
                // removed. The check stops getItem being called with that value.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener?.onDateRangeSelected(getItem(position))
                }
            }
        }
        fun bind(item: DateRangeType) {
            binding.content.text = context.getText(item.nameResourceId)

            // Both branches set the visibility, because a recycled holder can still carry GONE
            // from the item it showed before.
            if (item.datesText.isEmpty()) {
                binding.detail.visibility = View.GONE
            }
            else {
                binding.detail.visibility = View.VISIBLE
                binding.detail.text = item.datesText
            }
        }
    }
}
