/*
 * Two menu pager variants, NORMAL and ULTIMATE, with no behavior attached.
 */
package vn.pelrevex.common.views.menu.helper

enum class MenuPagerType {
    NORMAL, ULTIMATE
}
