/*
 * Events for the favourite-feature edit screen: saving a list of menus, or changing one menu type.
 */
package vn.pelrevex.android.ui.utility.favoriteFeature.fragment

import vn.pelrevex.common.models.menu.MenuType

sealed class FavoriteEditUiEvent {
    data class SaveFavoriteFeature(val menus: List<MenuType>) : FavoriteEditUiEvent()
    data class ChangeFavoriteFeature(val menuType: MenuType) : FavoriteEditUiEvent()
}
