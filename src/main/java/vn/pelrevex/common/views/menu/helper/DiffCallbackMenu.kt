/*
 * Compares menu entries for the menu grids: an entry is the same item, with the same contents,
 * only when it is the same menu type.
 */
package vn.pelrevex.common.views.menu.helper

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.common.models.menu.MenuType

class DiffCallbackMenu : DiffUtil.ItemCallback<MenuType>() {
    override fun areItemsTheSame(oldItem: MenuType, newItem: MenuType): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MenuType, newItem: MenuType): Boolean {
        return oldItem == newItem
    }
}
