/*
 * Lists notices, one row each with the title and the start of the text, for the notice screen and
 * the home tab's carousel. A tap hands the row's notice to the listener set through setListener.
 */
package vn.pelrevex.android.ui.account.notice.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.android.R
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.domain.models.notice.Notice

class NoticeListAdapter : ListAdapter<Notice, NoticeListAdapter.ViewHolder>(NoticeDiffCallback()) {

    private var listener: ItemClickListener<Notice>? = null

    fun setListener(listener: ItemClickListener<Notice>?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_notice, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.noticeTitle)
        private val content: TextView = view.findViewById(R.id.noticeContent)

        fun bind(item: Notice) {
            title.text = item.title.orEmpty()
            // The text may carry HTML (the detail sheet shows it in a web view); the row shows it plain.
            content.text = Html.fromHtml(item.content.orEmpty(), Html.FROM_HTML_MODE_COMPACT).toString().trim()
            itemView.setOnClickListener { listener?.onItemClicked(item) }
        }
    }

    class NoticeDiffCallback : DiffUtil.ItemCallback<Notice>() {
        override fun areItemsTheSame(oldItem: Notice, newItem: Notice) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Notice, newItem: Notice) = oldItem == newItem
    }
}
