/*
 * Renders a ticket's comments as a chat-style list, with one of two row layouts per comment.
 * getItemViewType picks the layout, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts back to that holder and fills it. Each holder installs its click handler
 * once at creation, and that handler forwards the bound comment to the listener set through
 * setListener.
 */
package vn.pelrevex.android.ui.account.ticket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.ticket.TicketComment
import vn.pelrevex.feature.account.databinding.ViewAdapterTicketCommentMeBinding
import vn.pelrevex.feature.account.databinding.ViewAdapterTicketCommentOtherBinding

class TicketCommentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read at click time, so a listener set after rows exist still receives clicks; while null,
     * clicks do nothing.
     */
    private var mClickListener: TicketCommentListListener? = null
    private var commentItems: List<TicketComment> = emptyList()

    fun setListener(itemClickListener: TicketCommentListListener?) {
        this.mClickListener = itemClickListener
    }

    /**
     * Keeps the given list as is and redraws every row, so added and removed comments show too.
     */
    fun updateList(items: List<TicketComment>) {
        this.commentItems = items
        notifyDataSetChanged()
    }

    /**
     * The enum ordinal is the view type: LAYOUT_ME is 0 and LAYOUT_OTHER is 1, and the create and
     * bind methods compare against the same ordinals. Comments for which isMe holds against the
     * current profile id get 0, and all others get 1.
     */
    override fun getItemViewType(position: Int): Int {
        val comment: TicketComment = commentItems[position]
        val profile = AppState.getInstance().profile
        if (comment.isMe(profile?.id)) {
            return ViewType.LAYOUT_ME.ordinal
        }
        return ViewType.LAYOUT_OTHER.ordinal
    }

    override fun getItemCount(): Int {
        return commentItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == ViewType.LAYOUT_ME.ordinal) {
            val binding = ViewAdapterTicketCommentMeBinding.inflate(inflater, parent, false)
            return LayoutMessageMeViewHolder(binding, parent.context)
        } else {
            val binding = ViewAdapterTicketCommentOtherBinding.inflate(inflater, parent, false)
            return LayoutMessageOtherViewHolder(binding, parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type comes from the same getItemViewType rule that chose the holder class in
        // onCreateViewHolder, so each branch's cast expects that class.
        val itemViewType = getItemViewType(position)

        when (itemViewType) {
            ViewType.LAYOUT_ME.ordinal -> {
                val holder = holder as LayoutMessageMeViewHolder
                val mess: TicketComment = commentItems[position]
                holder.bind(mess)
            }

            else -> {
                val holder = holder as LayoutMessageOtherViewHolder
                val mess: TicketComment = commentItems[position]
                holder.bind(mess)
            }
        }
    }

    /**
     * Row for the current profile's own comments; unlike the other row it sets no name or avatar.
     */
    inner class LayoutMessageMeViewHolder(
        private val binding: ViewAdapterTicketCommentMeBinding,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * At click time it reads the comment last bound into binding.viewModel and the current
         * adapter position, so a recycled holder reports the item it now shows; before any bind,
         * clicks are ignored.
         */
        init {
            val holder: LayoutMessageMeViewHolder = this

            binding.setClickListener(View.OnClickListener {
                val item = holder.binding.viewModel
                if (item == null) {
                    return@OnClickListener
                }
                if (mClickListener == null) {
                    return@OnClickListener
                }

                mClickListener!!.onItemClicked(item, holder.adapterPosition)
            })
        }

        fun bind(item: TicketComment) {
            binding.viewModel = item
            // Flushes the viewModel binding at once, before the fields below are set directly.
            binding.executePendingBindings()

            binding.messageText.text = item.content

            // The timestamp is narrowed to Int before formatting; with no createdTS the date text
            // is not touched.
            item.createdTS?.toInt()?.let {
                val date = DateTimeHelper.timeUtcToyyyyMMddHHmmssString(it)
                binding.dateTimeText.text = date
            }
        }
    }

    inner class LayoutMessageOtherViewHolder(
        private val binding: ViewAdapterTicketCommentOtherBinding,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            val holder: LayoutMessageOtherViewHolder = this

            binding.setClickListener(View.OnClickListener {
                val item = holder.binding.viewModel
                if (item == null) {
                    return@OnClickListener
                }
                if (mClickListener == null) {
                    return@OnClickListener
                }

                mClickListener!!.onItemClicked(item, holder.adapterPosition)
            })
        }

        fun bind(item: TicketComment) {
            binding.viewModel = item
            binding.executePendingBindings()

            // A missing user name shows as empty text.
            binding.nameText.text = item.userName ?: ""

            binding.messageText.text = item.content

            item.createdTS?.toInt()?.let {
                val date = DateTimeHelper.timeUtcToyyyyMMddHHmmssString(it)
                binding.dateTimeText.text = date
            }


            // The row first drops the avatar (and any pending load) of the comment it showed
            // before; avatar loading then stops early for a null or empty URL, leaving it empty.
            Glide.with(context).clear(binding.avatarImage)
            val url = item.avatar?.url
            if (url == null) {
                return
            }

            if (url.isEmpty()) {
                return
            }

            // Any exception Glide throws while setting up the request goes to Sentry instead of
            // failing the bind.
            try {
                Glide.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // cache both original & resized image
                    .into(binding.avatarImage)
            } catch (e: Exception) {
                SentryHelper.capture(e)
            }
        }
    }

    interface TicketCommentListListener {
        fun onItemClicked(item: TicketComment, position: Int)
    }

    enum class ViewType {
        LAYOUT_ME,
        LAYOUT_OTHER,
    }
}
