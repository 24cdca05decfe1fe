/*
 * Shows menu entries, each paired with a flag, as rows with an icon, a localized name and a
 * checkbox that reflects the flag. Lists are submitted through ListAdapter and diffed by
 * FavoriteFeatureDiff. onCreateViewHolder inflates a data-bound row, and onBindViewHolder passes
 * the pair at that position to the holder. Taps go to one optional listener with the bound pair,
 * so the host decides what the flag change means.
 */
package vn.pelrevex.android.ui.utility.favoriteFeature.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ViewItemFavoriteFeatureSelectableBinding
import vn.pelrevex.common.models.menu.MenuType

class FavoriteFeatureSelectorAdapter :
    ListAdapter<Pair<MenuType, Boolean>, FavoriteFeatureSelectorAdapter.ViewHolder>(FavoriteFeatureDiff()) {

    /**
     * The listener is read when a row is tapped, not when it is bound, so one set after binding
     * still gets clicks. While it is null, taps do nothing.
     */
    private var listener: OnItemClickListener? = null
    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class ViewHolder(
        private val binding: ViewItemFavoriteFeatureSelectableBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pair<MenuType, Boolean>) {
            binding.clickListener = View.OnClickListener {
                // The adapter never edits the pair, so a changed flag shows only after a new list
                // is submitted.
                listener?.onItemClick(item)

            }
            Glide.with(context).load(item.first.iconResourceId).into(binding.menuIcon)
            binding.menuName.text = context.getString(item.first.nameResourceId)
            binding.menuCheckbox.isChecked = item.second
        }

    }

    interface OnItemClickListener {
        fun onItemClick(item: Pair<MenuType, Boolean>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewItemFavoriteFeatureSelectableBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_item_favorite_feature_selectable,
            parent,
            false
        )
        val context = parent.context
        return ViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
