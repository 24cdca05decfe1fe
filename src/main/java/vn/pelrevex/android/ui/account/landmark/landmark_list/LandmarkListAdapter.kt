/*
 * Lists landmarks, one card each with the icon of its type (tinted in the type's colour), its name
 * and description. A tap and a long press hand the row's landmark to the listener set through
 * setListener.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.android.R
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.LandmarkIconHelper
import vn.pelrevex.domain.models.landmark.Landmark

/**
 * Binds each Landmark into a card inflated from view_item_landmark_list, and ListAdapter diffs
 * submitted lists so only changed rows rebind. The row's look comes from
 * LandmarkIconHelper.getIconById on poiType, which gives both the drawable and its tint colour.
 * Click and long-click listeners are attached on every bind and call whichever listener is current
 * at that moment.
 */
class LandmarkListAdapter :
    ListAdapter<Landmark, LandmarkListAdapter.ViewHolder>(LandmarkDiffCallback()) {

    /**
     * Null makes taps and long presses do nothing; replacing it also affects rows already shown,
     * because it is read at tap time.
     */
    private var listener: ItemClickListener<Landmark>? = null

    fun setListener(listener: ItemClickListener<Landmark>?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_item_landmark_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.landmarkIcon)
        private val name: TextView = view.findViewById(R.id.landmarkName)
        private val description: TextView = view.findViewById(R.id.landmarkDescription)

        fun bind(item: Landmark) {
            // Looked up again on each bind, so a landmark whose poiType changed shows its new icon
            // and colour.
            val type = LandmarkIconHelper.getIconById(item.poiType)
            icon.setImageResource(type.resourceId)
            icon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(itemView.context, type.colorResourceId))
            // Null text becomes empty rather than skipped, so a recycled row never keeps the
            // previous landmark's name or description.
            name.text = item.name.orEmpty()
            description.text = item.description.orEmpty()
            // Reset on each bind so a recycled row reports its current landmark.
            itemView.setOnClickListener { listener?.onItemClicked(item) }
            itemView.setOnLongClickListener {
                listener?.onLongItemClicked(item)
                // Returning true consumes the long press, so the ordinary click does not fire
                // after it.
                true
            }
        }
    }

    class LandmarkDiffCallback : DiffUtil.ItemCallback<Landmark>() {
        /**
         * Same id means the same row; equals then decides whether its contents need rebinding.
         */
        override fun areItemsTheSame(oldItem: Landmark, newItem: Landmark) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Landmark, newItem: Landmark) = oldItem == newItem
    }
}
