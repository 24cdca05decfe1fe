/*
 * Implemented by the activities that host a device screen: opens another device screen (edit,
 * commands, ...) for the same selected device.
 */
package vn.pelrevex.feature.device

import vn.pelrevex.common.models.menu.MenuType

interface DeviceActivityAction {
    fun showFragment(menuType: MenuType)
}
