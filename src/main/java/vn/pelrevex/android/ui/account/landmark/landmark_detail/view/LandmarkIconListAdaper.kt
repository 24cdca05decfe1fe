/*
 * The icon picker of the landmark sheet: one cell per landmark type with its icon and name; the
 * selected type is drawn in its colour, the others in gray. A tap hands the type to the listener
 * set through setListener.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_detail.view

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
import vn.pelrevex.domain.models.landmark.LandmarkIcon

/**
 * Shows each LandmarkIcon in a cell inflated from view_item_landmark_icon, and ListAdapter diffs
 * each submitted list so only changed cells rebind. Selection is not kept here: every icon carries
 * its own isSelected, so highlighting another type takes a new list with the flags changed. Each
 * bind attaches a click listener for that cell's icon, which calls whichever listener is current
 * at tap time.
 */
class LandmarkIconListAdaper :
    ListAdapter<LandmarkIcon, LandmarkIconListAdaper.ViewHolder>(LandmarkIconDiffCallback()) {

    /**
     * Null makes taps do nothing; a replacement also reaches cells already on screen, because it
     * is read when a cell is tapped.
     */
    private var listener: ItemClickListener<LandmarkIcon>? = null

    fun setListener(listener: ItemClickListener<LandmarkIcon>?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_item_landmark_icon, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.landmarkIconImage)
        private val name: TextView = view.findViewById(R.id.landmarkIconName)

        fun bind(item: LandmarkIcon) {
            // Unselected icons share one gray, so only the selected type shows its own colour.
            val colorRes = if (item.isSelected) item.colorResourceId else R.color.color_gray_dark
            image.setImageResource(item.resourceId)
            image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, colorRes))
            name.text = item.name
            // Mirrors the flag into the view's selected state, which any state-list drawables on
            // the cell follow.
            itemView.isSelected = item.isSelected
            // Set again on each bind, so a recycled cell reports the icon it now shows rather than
            // the one it showed before.
            itemView.setOnClickListener { listener?.onItemClicked(item) }
        }
    }

    class LandmarkIconDiffCallback : DiffUtil.ItemCallback<LandmarkIcon>() {
        /**
         * Matching by id keeps the same cell for a type across lists; equals below then decides
         * whether that cell needs a rebind.
         */
        override fun areItemsTheSame(oldItem: LandmarkIcon, newItem: LandmarkIcon) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: LandmarkIcon, newItem: LandmarkIcon) = oldItem == newItem
    }
}
