/*
 * Shows tracking-share entries in a RecyclerView list, with the most recently updated first.
 * Callers pass data through updateList, which sorts a copy and hands it to ListAdapter's diffing.
 * Each ViewHolder binds one item into the layout and maps its type and status to an icon, a label
 * and a color. Clicks and long clicks read the item back from the binding and forward it, with its
 * current adapter position, to the single listener set through setListener.
 */
package vn.pelrevex.android.ui.account.share_location.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ViewAdapterTrackingShareBinding
import vn.pelrevex.domain.models.location_share.TrackingShareDetail

class TrackingShareAdapter : ListAdapter<TrackingShareDetail, TrackingShareAdapter.ViewHolder>(
    TrackingShareDiffCallback()
) {
    /**
     * This is null until setListener is called, and while it is null, taps do nothing.
     */
    private var mClickListener: LocationShareListener? = null

    fun setListener(itemClickListener: LocationShareListener?){
        this.mClickListener = itemClickListener
    }

    interface LocationShareListener {
        fun onLocationShareClicked(item: TrackingShareDetail, position: Int)
        fun onLocationShareLongClicked(item: TrackingShareDetail, position: Int)
    }

    /**
     * sortedByDescending returns a new list, so the caller's list is not reordered. Items with
     * equal updatedAt keep their input order because the sort is stable.
     */
    fun updateList(sharingItems: List<TrackingShareDetail>) {
        submitList(sharingItems.sortedByDescending { it.updatedAt })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewAdapterTrackingShareBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ViewAdapterTrackingShareBinding, private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TrackingShareDetail) {
            binding.viewModel = item
            binding.executePendingBindings()

            // Only type 1 gets the navigation icon. Any other value, including unknown ones, falls
            // back to the route icon.
            val icon = when (item.type) {
                1L -> R.drawable.flaticon_navigation
                else -> R.drawable.ic_route_svgrepo_com
            }

            // Status 1 means active. Every other value is shown as inactive, and gets the warning
            // color below.
            val status = when (item.status) {
                1 -> R.string.vehicle_status_active
                else -> R.string.vehicle_status_inactive
            }

            val statusColor = when (item.status) {
                1 -> R.color.colorCarRun
                else -> R.color.status_warning
            }

            val statusText = context.getString(status)

            binding.icon.setImageResource(icon)
            binding.name.text = item.name
            binding.status.setValueText(statusText)
            binding.status.setValueColor(statusColor)
        }

        /**
         * The listeners are attached once per holder and read binding.viewModel at click time. A
         * recycled holder therefore reports the item it was most recently bound to.
         */
        init {
            binding.clickListener = View.OnClickListener {
                binding.viewModel?.let { model ->
                    mClickListener?.onLocationShareClicked(model, adapterPosition)
                }
            }
            binding.longClickListener = View.OnLongClickListener {
                binding.viewModel?.let { model ->
                    mClickListener?.onLocationShareLongClicked(model, adapterPosition)
                }
                // Returning true consumes the long press, so the event is not passed on.
                true
            }
        }
    }
}
