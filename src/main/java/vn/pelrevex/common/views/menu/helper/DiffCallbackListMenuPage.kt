/*
 * Treats two pages as the same item only when they are equal, and reports their contents as
 * unchanged whenever their menu lists have equal sizes.
 */
package vn.pelrevex.common.views.menu.helper

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.common.models.menu.MenuPage

class DiffCallbackListMenuPage : DiffUtil.ItemCallback<MenuPage>() {
    override fun areItemsTheSame(oldItem: MenuPage, newItem: MenuPage): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MenuPage, newItem: MenuPage): Boolean {
        return oldItem.menuList.size == newItem.menuList.size
    }
}
