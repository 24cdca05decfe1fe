/*
 * Receives the account menu entry the user picks.
 */
package vn.pelrevex.common.listeners

import vn.pelrevex.common.models.menu.MenuType

interface MyAccountViewActions {
    fun onClickMenu(menu: MenuType)
}
