/*
 * Conversation-like list of the commands sent to a device: each row shows the text sent and when,
 * whether the device has received it, and its answer and when. Tapping the sent text or the answer
 * reports it to the listener (the screen copies it).
 */
package vn.pelrevex.feature.device.device_command.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.domain.models.command.Command
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.ViewItemCommandListBinding

/**
 * Rows are matched by command id and redrawn when the command is no longer equal to the old one.
 */
class CommandListAdapter : ListAdapter<Command, CommandListAdapter.ViewHolder>(CommandDiffCallback) {

    interface ItemCommandClickListener {
        fun onSendContentClick(command: Command)
        fun onResponseContentClick(command: Command)
    }

    /**
     * Holds at most one listener; with null, taps report nothing.
     */
    private var clickListener: ItemCommandClickListener? = null

    fun setClickListener(listener: ItemCommandClickListener?) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewItemCommandListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_item_command_list,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemCommandListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listeners are set once per holder and read binding.viewModel when tapped, so a
            // recycled holder reports the command it shows now.
            binding.sentContent.setOnClickListener {
                binding.viewModel?.let { clickListener?.onSendContentClick(it) }
            }
            binding.responseContent.setOnClickListener {
                binding.viewModel?.let { clickListener?.onResponseContentClick(it) }
            }
        }

        fun bind(item: Command) {
            // Running the pending bindings now means the layout's bindings cannot later overwrite
            // the texts set below.
            binding.viewModel = item
            binding.executePendingBindings()
            val context = binding.root.context

            binding.sentTime.text = item.createdAt.orEmpty()
            binding.sentContent.text = item.commandText.orEmpty()
            // A command with an answer reads as received; any other reads as only sent.
            binding.commandStatus.text = context.getString(
                if (item.hasResponse()) R.string.command_send_success else R.string.command_send_only
            )

            val hasResponse = item.hasResponse()
            // With no answer, both response views are GONE and the row shrinks; their texts are
            // still set, to empty, so a recycled row shows no old answer.
            binding.responseTime.visibility = if (hasResponse) View.VISIBLE else View.GONE
            binding.responseContent.visibility = if (hasResponse) View.VISIBLE else View.GONE
            binding.responseTime.text = item.responseAt.orEmpty()
            binding.responseContent.text = item.responseText.orEmpty()
        }
    }

    private object CommandDiffCallback : DiffUtil.ItemCallback<Command>() {
        /**
         * Same id means the same row; equality of the whole command decides whether it is redrawn.
         */
        override fun areItemsTheSame(oldItem: Command, newItem: Command) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Command, newItem: Command) = oldItem == newItem
    }
}
