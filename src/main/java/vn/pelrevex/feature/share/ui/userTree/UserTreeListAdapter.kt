/*
 * List of the accounts of one level of the user tree. A row shows the account's type icon, name
 * and login; tapping it picks the account, a long press reports it, and the button at its end,
 * shown for distributors (who have sub-accounts), opens the next level.
 */
package vn.pelrevex.feature.share.ui.userTree

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.UserHelper
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.UserType
import vn.pelrevex.feature.share.R

class UserTreeListAdapter : ListAdapter<User, UserTreeListAdapter.ViewHolder>(UserDiffCallback) {

    interface UserTreeClickListener<T> {
        fun onItemClicked(item: T)
        fun onShowMoreClicked(item: T)
        fun onLongItemClicked(item: T)
    }

    var listener: UserTreeClickListener<User>? = null

    fun setListener(listener: UserTreeClickListener<User>) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_item_user_tree_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.user_icon)
        private val name: TextView = view.findViewById(R.id.user_name)
        private val username: TextView = view.findViewById(R.id.user_username)
        private val btnShowMore: ImageButton = view.findViewById(R.id.btn_show_more)

        fun bind(item: User) {
            val context = itemView.context
            val distributorId = item.distributorId ?: 0
            icon.setImageDrawable(
                ContextCompat.getDrawable(context, UserHelper.getUserTypeDrawableId(item.userType, distributorId))
            )
            icon.setColorFilter(
                ContextCompat.getColor(context, UserHelper.getUserTypeColorId(item.userType, distributorId))
            )
            name.text = item.name ?: item.username.orEmpty()
            username.text = item.username.orEmpty()
            btnShowMore.visibility = if (item.userType == UserType.DISTRIBUTOR) View.VISIBLE else View.INVISIBLE
            itemView.setOnClickListener { listener?.onItemClicked(item) }
            itemView.setOnLongClickListener {
                listener?.onLongItemClicked(item)
                true
            }
            btnShowMore.setOnClickListener { listener?.onShowMoreClicked(item) }
        }
    }

    private object UserDiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
    }
}
