/*
 * Shows Reminder items in a RecyclerView list and uses ReminderDiffCallback to work out updates.
 * Each holder inflates the data-bound reminder row and sets its click handlers once, when it is
 * created. On each bind, the holder fills in the name, device, end date, type text and type icon.
 * Clicks read the item back from the binding's viewModel, so they reach the listener that
 * setListener stored last.
 */
package vn.pelrevex.feature.account.ui.reminder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.remind.Reminder
import vn.pelrevex.domain.models.remind.ReminderType
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.ViewAdapterReminderListBinding
import vn.pelrevex.feature.share.diffCallback.ReminderDiffCallback
import vn.pelrevex.feature.share.helper.ReminderHelper

class ReminderListAdapter : ListAdapter<Reminder, ReminderListAdapter.ViewHolder>(ReminderDiffCallback()) {
    /**
     * Stays null until setListener is called, so clicks made before then are ignored.
     */
    private var mClickListener: ItemClickListener<Reminder>? = null

    fun setListener(itemClickListener: ItemClickListener<Reminder>) {
        mClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewAdapterReminderListBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_adapter_reminder_list, parent,
                false
            )
        val context: Context = parent.context
        return ViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ViewAdapterReminderListBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The handlers are set once per holder, not on every bind, and read the bound item when
         * the click happens, so a recycled holder reports its current reminder.
         */
        init {
            binding.clickListener = View.OnClickListener {
                binding.viewModel?.let { item ->
                    mClickListener?.onItemClicked(item)
                }
            }
            binding.longClickListener = View.OnLongClickListener {
                binding.viewModel?.let { item ->
                    mClickListener?.onLongItemClicked(item)
                }
                // Returning true consumes the long press, so a plain click is not fired after it.
                true
            }
        }

        fun bind(item: Reminder) {
            with(binding) {
                viewModel = item
                // Runs the layout's binding expressions now, so a later deferred rebind cannot
                // overwrite the texts set by hand below.
                executePendingBindings()

                reminderName.text = item.name ?: "-"
                vehicleName.setValueText(item.deviceName ?: "-")
                // A null activeTo shows a dash instead of a date.
                item.activeTo?.let {
                    endDate.setValueText(DateTimeHelper.timeUtcToYyyyMMddString(it))
                } ?: run {
                    endDate.setValueText("-")
                }

                // A reminder whose type cannot be resolved falls back to OTHER, so the text and
                // icon lookups always receive a type.
                val type = ReminderHelper.getType(item) ?: ReminderType.OTHER
                val reminderTypeText = context.resources.getString(ReminderHelper.getTextResourceIdByType(type))
                val reminderIcon = ContextCompat.getDrawable(context, ReminderHelper.getIconResourceIdByType(type))
                reminderType.setValueText(reminderTypeText)
                typeIcon.setImageDrawable(reminderIcon)
            }
        }
    }
}
