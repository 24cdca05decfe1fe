/*
 * Callback through which a menu section reports the menu item that was clicked.
 */
package vn.pelrevex.common.views.menu.helper

import vn.pelrevex.common.models.menu.MenuType

interface MenuSectionAdapterListener {
    fun onMenuItemClicked(item: MenuType)
}
