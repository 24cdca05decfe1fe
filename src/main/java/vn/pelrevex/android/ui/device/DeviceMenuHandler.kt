/*
 * Opens the device feature screen that a menu type selects.
 */
package vn.pelrevex.android.ui.device

import android.app.Activity

import vn.pelrevex.common.models.menu.MenuType

interface DeviceMenuHandler {
    fun gotoDeviceFeature(activity: Activity, menuType: MenuType)
}
