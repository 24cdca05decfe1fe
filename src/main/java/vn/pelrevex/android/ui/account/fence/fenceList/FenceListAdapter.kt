/*
 * Lists geofences, one card each with the fence's name, its kind (circle with its radius, or
 * polygon with its number of points) and an icon for the kind. A tap and a long press hand the
 * row's fence to the listener set through setListener.
 */
package vn.pelrevex.android.ui.account.fence.fenceList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ViewItemFenceListBinding
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.FenceHelper
import vn.pelrevex.domain.models.fence.Fence

class FenceListAdapter : ListAdapter<Fence, FenceListAdapter.ViewHolder>(FenceDiffCallback()) {

    /**
     * Read on each tap, so it can be replaced at any time; null ignores taps.
     */
    private var listener: ItemClickListener<Fence>? = null

    fun setListener(listener: ItemClickListener<Fence>?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewItemFenceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ViewItemFenceListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listeners read the fence bound at tap time, so a recycled row reports its
            // current item.
            binding.setClickListener { binding.viewModel?.let { listener?.onItemClicked(it) } }
            binding.setLongClickListener {
                binding.viewModel?.let { listener?.onLongItemClicked(it) }
                true
            }
        }

        fun bind(item: Fence) {
            binding.viewModel = item
            binding.name.text = item.name.orEmpty()
            if (FenceHelper.isCircleType(item)) {
                binding.icon.setImageResource(R.drawable.circle_stroke)
                binding.description.text = "${(item.radius ?: 0.0).roundToInt()} M"
            } else {
                binding.icon.setImageResource(R.drawable.ic_outline_pentagon_24)
                binding.description.text = "${item.points?.size ?: 0} points"
            }
            binding.executePendingBindings()
        }
    }

    class FenceDiffCallback : DiffUtil.ItemCallback<Fence>() {
        override fun areItemsTheSame(oldItem: Fence, newItem: Fence) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Fence, newItem: Fence) = oldItem == newItem
    }
}
