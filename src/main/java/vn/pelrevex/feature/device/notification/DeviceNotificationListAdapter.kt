/*
 * List of one device's notifications: each row shows the alert's name, its message and address,
 * its time and, while it is unread, a mark. A tap reports the notification to the listener.
 */
package vn.pelrevex.feature.device.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.notification.Notification
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.ViewItemDeviceNotificationListBinding

class DeviceNotificationListAdapter :
    ListAdapter<Notification, DeviceNotificationListAdapter.ViewHolder>(NotificationDiffCallback) {

    /**
     * When this is null, taps are ignored. The click handler reads this field at tap time, so a
     * listener set after binding still receives taps.
     */
    private var listener: ItemClickListener<Notification>? = null

    fun setListener(listener: ItemClickListener<Notification>?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewItemDeviceNotificationListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_item_device_notification_list,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemDeviceNotificationListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The handler is set once per holder and reads binding.viewModel when tapped. It
            // therefore reports whichever notification is bound now, and does nothing before the
            // first bind.
            binding.clickListener = View.OnClickListener {
                binding.viewModel?.let { item -> listener?.onItemClicked(item) }
            }
        }

        fun bind(item: Notification) {
            binding.viewModel = item
            // Pending layout expressions are applied here, before the texts set below. That way a
            // later binding pass does not overwrite them.
            binding.executePendingBindings()
            // Uses the alert name if present, then the event type, then an empty string.
            binding.title.text = item.nameAlert ?: item.eventType.orEmpty()
            // Null or blank parts are dropped, so a message with a blank address shows one line
            // and no trailing newline.
            binding.content.text = listOfNotNull(
                item.message?.takeIf { it.isNotBlank() },
                item.address?.takeIf { it.isNotBlank() }
            ).joinToString("\n")
            // A numeric timestamp is formatted through DateTimeHelper. Without one, the raw
            // createdAt string is shown as is.
            binding.time.text = item.createdAtTs?.let { DateTimeHelper.timeUtcToString(it) } ?: item.createdAt.orEmpty()
            // Unread needs isRead exactly 0 and isSeen not 1. For example, isRead 0 with isSeen
            // null is unread, and isRead null is read.
            val isUnread = item.isRead == 0 && item.isSeen != 1
            // INVISIBLE rather than GONE keeps the mark's space, so row layout does not shift with
            // read state.
            binding.unreadIndicator.visibility = if (isUnread) View.VISIBLE else View.INVISIBLE
        }
    }

    private object NotificationDiffCallback : DiffUtil.ItemCallback<Notification>() {
        /**
         * Rows match by id, falling back to key when id is null. Two items with both null
         * therefore count as the same row.
         */
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification) =
            (oldItem.id ?: oldItem.key) == (newItem.id ?: newItem.key)
        override fun areContentsTheSame(oldItem: Notification, newItem: Notification) = oldItem == newItem
    }
}
