/*
 * Backs the favourite features editor: the favourites first, checked, then the other menus this
 * user can pick (MenuSection.AVAILABLE). A change turns one menu off, or on while fewer than
 * FavoriteMenuSetting.MAX_FAVORITE_MENU_COUNT are on; save keeps the list as the user's
 * FavoriteMenuSetting (read again by the home tab) and as the favourite section, then reports it.
 */
package vn.pelrevex.android.ui.utility.favoriteFeature.fragment

import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.models.menu.FavoriteMenuSection
import vn.pelrevex.common.models.menu.MenuSection
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.domain.models.utils.FavoriteMenuSetting
import vn.pelrevex.domain.usecase.DataStoreUseCase

@HiltViewModel
class FavoriteFeatureEditViewModel @Inject constructor(
    private val dataStoreUseCase: DataStoreUseCase
) : CommonViewModel() {

    private val _menus = MutableStateFlow<List<Pair<MenuType, Boolean>>>(emptyList())
    val menus: StateFlow<List<Pair<MenuType, Boolean>>> = _menus

    private val _saved = MutableSharedFlow<Boolean>()
    val saved: SharedFlow<Boolean> = _saved

    fun loadMenus(context: Context) {
        val favorites = FavoriteMenuSection.getFavoriteMenuFeature(context)
        val others = MenuSection.AVAILABLE.loadMenuList(context).filter { it !in favorites }
        _menus.value = favorites.map { it to true } + others.map { it to false }
    }

    fun handleUiEvent(event: FavoriteEditUiEvent) {
        when (event) {
            is FavoriteEditUiEvent.ChangeFavoriteFeature -> {
                val onCount = _menus.value.count { it.second }
                _menus.value = _menus.value.map { (menu, on) ->
                    if (menu != event.menuType) menu to on
                    else menu to (!on && onCount < FavoriteMenuSetting.MAX_FAVORITE_MENU_COUNT)
                }
            }

            is FavoriteEditUiEvent.SaveFavoriteFeature -> launch {
                val setting = FavoriteMenuSetting.buildSaveSetting(event.menus.map { it.name })
                dataStoreUseCase.saveSavableSetting(setting, FavoriteMenuSetting::class.java)
                FavoriteMenuSection.setFavoriteMenuFeature(event.menus)
                _saved.emit(true)
            }
        }
    }
}
