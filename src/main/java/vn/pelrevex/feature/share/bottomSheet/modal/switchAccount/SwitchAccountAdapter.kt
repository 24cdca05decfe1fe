/*
 * Shows the saved logins as rows of the switch-account sheet (user name). A tap reports the row's
 * Login to the listener given to setListener, a long press reports it as a long click.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.switchAccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.domain.models.login.Login
import vn.pelrevex.feature.share.databinding.ViewItemSwitchAccountBinding

/**
 * Rows are diffed by LoginDiff: identity by username, contents by equality.
 */
class SwitchAccountAdapter :
    ListAdapter<Login, SwitchAccountAdapter.ViewHolder>(LoginDiff()) {

    /**
     * One listener receives both kinds of event, onItemClicked for a tap and onLongItemClicked for
     * a long press. While it is null, both are dropped.
     */
    private var mClickListener: ItemClickListener<Login>? = null

    fun setListener(listener: ItemClickListener<Login>?) {
        mClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewItemSwitchAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemSwitchAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both listeners are made once per holder and read binding.viewModel at event time, so
         * they report the login bound last. Before any bind they do nothing.
         */
        init {
            binding.clickListener = View.OnClickListener {
                binding.viewModel?.let { mClickListener?.onItemClicked(it) }
            }
            binding.longClickListener = View.OnLongClickListener {
                binding.viewModel?.let { mClickListener?.onLongItemClicked(it) }
                // Returning true marks the long press as consumed, so the ordinary click does not
                // also fire when the finger lifts.
                true
            }
        }

        fun bind(item: Login) {
            binding.viewModel = item
            // Applies the new login to the layout immediately, so a recycled row never shows the
            // previous user for a frame.
            binding.executePendingBindings()
        }
    }

    private class LoginDiff : DiffUtil.ItemCallback<Login>() {
        /**
         * Rows match by username. A saved login whose other fields change is rebound in the same
         * row, and two entries with one username count as the same row.
         */
        override fun areItemsTheSame(oldItem: Login, newItem: Login) = oldItem.username == newItem.username

        override fun areContentsTheSame(oldItem: Login, newItem: Login) = oldItem == newItem
    }
}
