/*
 * Stores favorite menu identifiers as a setting with the fixed userId "-" and timestamp 0. Two
 * instances match when their lists hold the same entries in any order.
 */
package vn.pelrevex.domain.models.utils

data class FavoriteMenuSetting(
    val favoriteMenuList: List<String> = listOf(),
) : SavableSetting(userId = "-", updatedAtTimestamp = 0) {
    override fun getSaveTag(): String {
        return SavableSettingHelper.SavableSettingType.MENU_SETTING.tag
    }

    override fun compareCondition(newInstance: SavableSetting): Boolean {
        val instance = newInstance as? FavoriteMenuSetting ?: return false

        return instance.favoriteMenuList.sorted() == favoriteMenuList.sorted()
    }

    companion object {
        const val MAX_FAVORITE_MENU_COUNT = 8

        fun buildSaveSetting(menus: List<String>): FavoriteMenuSetting {
            // Keeps at most the first eight entries: 10 menus keep indices 0 to 7, while 3 menus
            // are kept whole.
            val list = menus.subList(0, minOf(menus.size, MAX_FAVORITE_MENU_COUNT))
            return FavoriteMenuSetting(list)
        }
    }
}
