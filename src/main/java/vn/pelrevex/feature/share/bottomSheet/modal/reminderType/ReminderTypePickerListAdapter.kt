/*
 * Rows of the reminder type picker: each ReminderType by its name; a tap reports the value to the listener given to
 * setListener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.reminderType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.domain.models.remind.ReminderType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.ViewItemReminderTypePickerListBinding

/**
 * TypeDiff compares the values themselves, since each ReminderType is its own identity.
 */
class ReminderTypePickerListAdapter : ListAdapter<ReminderType, ReminderTypePickerListAdapter.ViewHolder>(TypeDiff()) {

    interface EventListener {
        fun onItemClicked(item: ReminderType)
    }

    /**
     * While this is null, taps are dropped. It is read at tap time, so setting it later also
     * covers rows already shown.
     */
    private var mClickListener: EventListener? = null

    fun setListener(listener: EventListener?) {
        mClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ViewItemReminderTypePickerListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ViewItemReminderTypePickerListBinding) : RecyclerView.ViewHolder(binding.root) {
        // Set once per holder rather than on every bind. The listener reads binding.viewModel when
        // tapped, so it reports whichever item was bound last. Before the first bind viewModel is
        // null and a tap does nothing.
        init {
            binding.clickListener = View.OnClickListener {
                binding.viewModel?.let { mClickListener?.onItemClicked(it) }
            }
        }

        fun bind(item: ReminderType) {
            binding.viewModel = item
            // Applies the new viewModel to the layout at once instead of on the next frame, so a
            // recycled row does not briefly show the previous type.
            binding.executePendingBindings()
            // The label comes from nameOf and is set in code after the bindings have run.
            binding.itemName.setText(nameOf(item))
        }
    }

    @StringRes
    private fun nameOf(item: ReminderType): Int = when (item) {
            ReminderType.OTHER -> R.string.reminder_type_other
            ReminderType.MAINTENANCE -> R.string.reminder_type_maintenance
    }

    private class TypeDiff : DiffUtil.ItemCallback<ReminderType>() {
        /**
         * Both checks are plain equality. A row is only ever added or removed and is never rebound
         * for changed contents.
         */
        override fun areItemsTheSame(oldItem: ReminderType, newItem: ReminderType) = oldItem == newItem

        override fun areContentsTheSame(oldItem: ReminderType, newItem: ReminderType) = oldItem == newItem
    }
}
