/*
 * Keeps a shared, replaceable favorites list and hands it out only after filtering each entry
 * through MenuSection.validateAndAddMenu.
 */
package vn.pelrevex.common.models.menu

import android.content.Context

object FavoriteMenuSection {
    private var menuList: List<MenuType> = listOf(
        MenuType.ACCOUNT_WRITE_DRIVER_CARD,
        MenuType.ACCOUNT_WRITE_DRIVER_CARD_BY_NFC,
        MenuType.ACCOUNT_REMINDER,
        MenuType.ACCOUNT_DOCUMENT,
        MenuType.ACCOUNT_FENCE,
        MenuType.ACCOUNT_LANDMARK,
        MenuType.ACCOUNT_MANAGEMENT_DRIVER,
    )

    fun getFavoriteMenuFeature(context: Context): List<MenuType> {
        return MenuSection.validateAndAddMenu(menuList, context)
    }

    fun setFavoriteMenuFeature(menus: List<MenuType>) {
        // Replaces the whole list; later reads return entries in this order, minus any the filter
        // rejects.
        menuList = menus
    }

}
