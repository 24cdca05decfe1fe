/*
 * Shows a device type's commands in a RecyclerView list, with ListAdapter diffing each new list
 * through CommandTemplateDiffCallback. Each row shows a localized label when the command name
 * matches a CommandType constant, and otherwise the raw name. A row shows a detail indicator when
 * its command string contains "<". Row clicks go to whatever listener setListener last stored,
 * because each holder reads the listener at click time rather than when the holder is built.
 */
package vn.pelrevex.feature.device.device_command.command_template.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.models.CommandType
import vn.pelrevex.domain.models.devicetype.DeviceTypeCommand
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.ViewItemCommandTemplateListBinding

class CommandTemplateListAdapter :
    ListAdapter<DeviceTypeCommand, CommandTemplateListAdapter.ViewHolder>(CommandTemplateDiffCallback()) {

    /**
     * Stays null until setListener is called; clicks are ignored while it is null.
     */
    private var mClickListener: ItemClickListener<DeviceTypeCommand>? = null

    fun setListener(itemClickListener: ItemClickListener<DeviceTypeCommand>?) {
        this.mClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewItemCommandTemplateListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_item_command_template_list,
            parent,
            false
        )
        val context = parent.context
        return ViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Declared inner so that its click handler can reach the adapter's current listener.
     */
    inner class ViewHolder(
        private val binding: ViewItemCommandTemplateListBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Forwards clicks on the item to the adapter's listener
         */
        init {
            binding.clickListener = View.OnClickListener {
                // viewModel is null until bind has run, so a click before binding does nothing.
                binding.viewModel?.let { device ->
                    mClickListener?.onItemClicked(device)
                }
            }
        }

        /**
         * Bind the command to the item view
         * @param item is instance of [DeviceTypeCommand] class
         */
        fun bind(item: DeviceTypeCommand) {
            binding.viewModel = item
            // Runs the bindings at once, so the name set by hand below is the last value written
            // to the view.
            binding.executePendingBindings()
            val str = item.name ?: ""
            // Uppercasing makes the match case-insensitive, so "engine_off" matches only a
            // constant named exactly ENGINE_OFF.
            val type = CommandType.values().find { it.name == str.uppercase() }
            // An unmatched name is shown unchanged, and a null name shows as empty text.
            val name = type?.let { context.getString(it.localeId) } ?: str
            binding.tvCommandName.text = name
            // A null command string counts as having no "<", which hides the indicator.
            val hasTag = item.commandStr?.contains("<") ?: false
            binding.ivShowDetail.visibility = if (hasTag) View.VISIBLE else View.GONE
        }
    }
}
