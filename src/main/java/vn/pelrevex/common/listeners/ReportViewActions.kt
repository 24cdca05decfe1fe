/*
 * Receives the report menu entry the user picks.
 */
package vn.pelrevex.common.listeners

import vn.pelrevex.common.models.menu.MenuType

interface ReportViewActions {
    fun onClickReportMenu(menu: MenuType)
}
