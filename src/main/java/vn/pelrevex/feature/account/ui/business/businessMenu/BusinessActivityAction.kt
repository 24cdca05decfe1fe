/*
 * Implemented by the activity that hosts the business menu: opens the business screen a menu row
 * stands for (add user, move device, renew service, ...).
 */
package vn.pelrevex.feature.account.ui.business.businessMenu

import vn.pelrevex.common.models.menu.MenuType

interface BusinessActivityAction {
    fun showFragment(menuType: MenuType)
}
