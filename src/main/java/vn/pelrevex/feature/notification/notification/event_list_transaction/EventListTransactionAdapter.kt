/*
 * Shows the transaction day sections as one list: a title row for each day ("Today", "Yesterday"
 * or the date), then that day's transactions with their text and time. updateList flattens the
 * sections into rows, resolving the texts with the given context, and submits them.
 */
package vn.pelrevex.feature.notification.notification.event_list_transaction

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.TransactionHelper
import vn.pelrevex.feature.notification.databinding.ViewItemAdapterDayTitleListBinding
import vn.pelrevex.feature.notification.databinding.ViewItemAdapterTransactionNotificationBinding
import vn.pelrevex.feature.notification.notification.base.EventTransactionDaySection

/**
 * Unlike the device list, rows hold only finished strings and have no click handling. A language
 * or context change shows up only after the next updateList.
 */
class EventListTransactionAdapter :
    ListAdapter<EventListTransactionAdapter.Row, RecyclerView.ViewHolder>(RowDiff()) {

    sealed class Row {
        data class Day(val date: String, val title: String) : Row()
        /**
         * content and time are already formatted. id may be null and serves only to match rows in
         * the diff.
         */
        data class Item(val id: String?, val content: String, val time: String) : Row()
    }

    /**
     * Example: sections of 2 and 5 transactions give 9 rows: Day, 2 Items, Day, 5 Items. An empty
     * list submits no rows.
     */
    fun updateList(list: List<EventTransactionDaySection>, context: Context) {
        val rows = mutableListOf<Row>()
        list.forEach { section ->
            rows += Row.Day(section.date, DateTimeHelper.getDayTitleByTime(section.date, context))
            section.itemList.forEach { transaction ->
                rows += Row.Item(
                    transaction.id,
                    TransactionHelper.getContent(transaction, context),
                    TransactionHelper.getCreateAt(transaction.createdAt)
                )
            }
        }
        submitList(rows)
    }

    /**
     * Every row that is not a Day is an Item.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is Row.Day) TYPE_DAY else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_DAY) {
            DayViewHolder(ViewItemAdapterDayTitleListBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(ViewItemAdapterTransactionNotificationBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The casts hold because onCreateViewHolder pairs each view type with its holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is Row.Day -> (holder as DayViewHolder).binding.tvDayTitle.text = row.title
            is Row.Item -> (holder as ItemViewHolder).binding.apply {
                tvContent.text = row.content
                tvTime.text = row.time
            }
        }
    }

    class DayViewHolder(val binding: ViewItemAdapterDayTitleListBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemViewHolder(val binding: ViewItemAdapterTransactionNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class RowDiff : DiffUtil.ItemCallback<Row>() {
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean = when {
            // Day rows match by date. This lets a day that gains transactions on load-more keep
            // its title row instead of being redrawn as a new one.
            oldItem is Row.Day && newItem is Row.Day -> oldItem.date == newItem.date
            oldItem is Row.Item && newItem is Row.Item -> oldItem.id == newItem.id
            else -> false
        }

        /**
         * Rows hold only strings, so any change in a text or time redraws that row.
         */
        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem == newItem
    }

    companion object {
        private const val TYPE_DAY = 0
        private const val TYPE_ITEM = 1
    }
}
