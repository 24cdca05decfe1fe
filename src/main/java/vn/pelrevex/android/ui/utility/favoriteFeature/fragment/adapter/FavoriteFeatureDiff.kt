/*
 * Tells the favourite-feature selector which rows stand for the same menu entry and which changed
 * (the entry's flag).
 */
package vn.pelrevex.android.ui.utility.favoriteFeature.fragment.adapter

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.common.models.menu.MenuType

class FavoriteFeatureDiff : DiffUtil.ItemCallback<Pair<MenuType, Boolean>>() {
    override fun areItemsTheSame(oldItem: Pair<MenuType, Boolean>, newItem: Pair<MenuType, Boolean>) =
        oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Pair<MenuType, Boolean>, newItem: Pair<MenuType, Boolean>) =
        oldItem == newItem
}
