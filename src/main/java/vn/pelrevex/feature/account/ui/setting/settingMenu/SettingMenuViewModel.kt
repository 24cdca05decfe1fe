/*
 * View model of the settings menu: which setting screens the menu offers. Changing the user name
 * is offered only to a signed-in account that has a user name.
 */
package vn.pelrevex.feature.account.ui.setting.settingMenu

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.models.menu.MenuType

@HiltViewModel
class SettingMenuViewModel @Inject constructor() : CommonViewModel() {

    fun menuItems(): List<MenuType> {
        val items = mutableListOf(
            MenuType.ACCOUNT_CHANGE_PASSWORD,
            MenuType.ACCOUNT_LINK_EMAIL
        )
        if (!cachedProfile?.username.isNullOrEmpty()) {
            items += MenuType.ACCOUNT_CHANGE_USERNAME
        }
        items += MenuType.ACCOUNT_CHANGE_CONFIGURE
        return items
    }
}
