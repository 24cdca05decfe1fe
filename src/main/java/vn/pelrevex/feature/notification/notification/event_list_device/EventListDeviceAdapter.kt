/*
 * Shows the device event day sections as one list: a title row for each day ("Today",
 * "Yesterday" or the date), then that day's notifications with device, message, time and a mark
 * while unread. A tap on a notification goes to the listener.
 */
package vn.pelrevex.feature.notification.notification.event_list_device

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.notification.Notification
import vn.pelrevex.feature.notification.databinding.ViewItemAdapterDayTitleNotificationBinding
import vn.pelrevex.feature.notification.databinding.ViewItemAdapterDeviceNotificationBinding
import vn.pelrevex.feature.notification.notification.base.EventDeviceDaySection

/**
 * Holds no sections of its own: updateList flattens them into Day and Item rows in currentList,
 * and view types, binding and notifyItemChanged(Notification) all read positions from those rows.
 * Positions therefore count the title rows as well as the notifications.
 */
class EventListDeviceAdapter :
    ListAdapter<EventListDeviceAdapter.Row, RecyclerView.ViewHolder>(RowDiff()) {

    /**
     * Day keeps the date so the diff can match a day across updates, and the title already
     * resolved in updateList so binding needs no Context.
     */
    sealed class Row {
        data class Day(val date: String, val title: String) : Row()
        data class Item(val notification: Notification) : Row()
    }

    private var listener: ItemClickListener<Notification>? = null

    fun setListener(listener: ItemClickListener<Notification>) {
        this.listener = listener
    }

    /**
     * Example: sections of 3 and 1 notifications give 6 rows: Day, 3 Items, Day, Item. An empty
     * list submits no rows, which clears the list. The rows are diffed against the previous ones,
     * so currentList changes only once that diff is applied.
     */
    fun updateList(list: List<EventDeviceDaySection>, context: Context) {
        val rows = mutableListOf<Row>()
        list.forEach { section ->
            rows += Row.Day(section.date, DateTimeHelper.getDayTitleByTime(section.date, context))
            section.itemList.forEach { rows += Row.Item(it) }
        }
        submitList(rows)
    }

    /** Redraws the row of this notification (its read mark changed in place). */
    fun notifyItemChanged(item: Notification) {
        // The read flag is changed on the same object the row holds, so a fresh submitList would
        // find equal contents and not redraw. This redraws the row directly, and does nothing when
        // the notification is not shown (position -1).
        val position = currentList.indexOfFirst { it is Row.Item && it.notification.id == item.id }
        if (position >= 0) notifyItemChanged(position)
    }

    /**
     * Only two view types: every row that is not a Day is an Item.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is Row.Day) TYPE_DAY else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_DAY) {
            DayViewHolder(ViewItemAdapterDayTitleNotificationBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(ViewItemAdapterDeviceNotificationBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The casts hold because getItemViewType and onCreateViewHolder always pair Day with
     * DayViewHolder and Item with ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is Row.Day -> (holder as DayViewHolder).binding.tvDayTitle.text = row.title
            is Row.Item -> (holder as ItemViewHolder).binding.apply {
                val notification = row.notification
                tvDeviceName.text = notification.deviceName.orEmpty()
                // The message falls back to nameAlert, then to an empty text.
                tvMessage.text = notification.message ?: notification.nameAlert.orEmpty()
                tvTime.text = DateTimeHelper.timeUtcToString(notification.createdAtTs)
                // Only isRead == 0 shows the unread mark; any other value hides it.
                unreadIndicator.isVisible = notification.isRead == 0
                // The listener is set again on every bind, so a recycled view reports the
                // notification it shows now.
                root.setOnClickListener { listener?.onItemClicked(notification) }
            }
        }
    }

    class DayViewHolder(val binding: ViewItemAdapterDayTitleNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemViewHolder(val binding: ViewItemAdapterDeviceNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class RowDiff : DiffUtil.ItemCallback<Row>() {
        /**
         * Rows of different kinds never match. Days match by date, and Items match by notification
         * id.
         */
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean = when {
            oldItem is Row.Day && newItem is Row.Day -> oldItem.date == newItem.date
            oldItem is Row.Item && newItem is Row.Item -> oldItem.notification.id == newItem.notification.id
            else -> false
        }

        /**
         * Data class equality, so an Item's contents are compared through the notification's own
         * equals.
         */
        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem == newItem
    }

    companion object {
        private const val TYPE_DAY = 0
        private const val TYPE_ITEM = 1
    }
}
