/*
 * Splits a menu list into consecutive pages of at most MAX_QUANTITY entries, keeping the original
 * order; an empty list yields no pages.
 */
package vn.pelrevex.common.models.menu

import kotlin.math.min

data class MenuPage(
    val menuList: List<MenuType>
) {
    companion object {
        const val MAX_QUANTITY = 8
        fun splitMenuPages(menuList: List<MenuType>): List<MenuPage> {
            val pages = mutableListOf<MenuPage>()
            var startIndex = 0
            val totalSize = menuList.size
            while (startIndex < totalSize) {
                // For 19 menus the slices are 0–8, 8–16 and 16–19, so only the last page is short.
                val endIndex = min(startIndex + MAX_QUANTITY, totalSize)
                val menuList = menuList.subList(startIndex, endIndex)
                if (menuList.isNotEmpty()) {
                    pages.add(MenuPage(menuList))
                }
                startIndex = endIndex
            }
            return pages
        }
    }
}
