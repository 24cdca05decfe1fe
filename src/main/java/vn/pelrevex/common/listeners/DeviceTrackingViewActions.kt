/*
 * Receives what the user picks in a device's sheet: an action on the device, or a device menu to
 * open.
 */
package vn.pelrevex.common.listeners

import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType

interface DeviceTrackingViewActions {
    fun onClickDeviceAction(action: DeviceActionType)

    fun onClickDeviceMenu(menu: MenuType)
}
