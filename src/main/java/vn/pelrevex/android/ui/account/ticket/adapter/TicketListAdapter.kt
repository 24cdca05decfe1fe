/*
 * Lists support tickets, one card each with the title, the start of the text, and the ticket's
 * key, its number of comments and when it was last changed. A tap hands the row's ticket to the
 * listener set through setListener.
 */
package vn.pelrevex.android.ui.account.ticket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.android.R
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.ticket.Ticket

/**
 * ListAdapter compares each submitted list with the previous one using TicketDiffCallback, and
 * rebinds only the rows that were added, moved or changed.
 */
class TicketListAdapter : ListAdapter<Ticket, TicketListAdapter.ViewHolder>(TicketDiffCallback()) {

    /**
     * Null means taps and long presses do nothing; the click lambdas read this field when the tap
     * happens, so a listener set after binding still takes effect.
     */
    private var listener: ItemClickListener<Ticket>? = null

    fun setListener(listener: ItemClickListener<Ticket>?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_ticket_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner, so bind can reach the adapter's listener field.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.ticketTitle)
        private val content: TextView = view.findViewById(R.id.ticketContent)
        private val info: TextView = view.findViewById(R.id.ticketInfo)

        fun bind(item: Ticket) {
            title.text = item.title.orEmpty()
            content.text = item.content.orEmpty()
            // Times are epoch seconds.
            val changed = item.updatedTS ?: item.createdTS
            val time = DateTimeHelper.timeUtcToString(changed)
            // Empty parts are dropped before joining; for example, key "T-7" with 3 comments gives
            // "T-7  ·  3 ✉  ·  " followed by the time, and an empty key leaves only the count and
            // the time. The count part always stays, shown as 0 when null.
            info.text = listOf(item.key.orEmpty(), "${item.totalComment ?: 0} \u2709", time)
                .filter { it.isNotEmpty() }
                .joinToString("  ·  ")
            itemView.setOnClickListener { listener?.onItemClicked(item) }
            // Returning true consumes the long press, so the plain click does not fire as well.
            itemView.setOnLongClickListener {
                listener?.onLongItemClicked(item)
                true
            }
        }
    }

    /**
     * The same id means the same row; equals then decides whether that row must be rebound.
     */
    class TicketDiffCallback : DiffUtil.ItemCallback<Ticket>() {
        override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket) = oldItem == newItem
    }
}
