/*
 * Resolves a menu type to one of the device feature activities and starts it from the given
 * activity with a slide transition. gotoDeviceFeature asks the private lookup for a destination
 * class, so the lookup alone decides whether anything opens.
 */
package vn.pelrevex.android.ui.device

import android.app.Activity
import android.content.Intent

import vn.pelrevex.android.R
import vn.pelrevex.android.ui.device.features.DeviceCameraLiveBabelActivity
import vn.pelrevex.android.ui.device.features.DeviceCameraLiveExoActivity
import vn.pelrevex.android.ui.device.features.DeviceCameraPhotosActivity
import vn.pelrevex.android.ui.device.features.DeviceCameraVideosActivity
import vn.pelrevex.android.ui.device.features.DeviceCommandActivity
import vn.pelrevex.android.ui.device.features.DeviceEditActivity
import vn.pelrevex.android.ui.device.features.DeviceHistoryRoutesActivity
import vn.pelrevex.android.ui.device.features.DeviceInfoActivity
import vn.pelrevex.android.ui.device.features.DeviceNotificationActivity
import vn.pelrevex.common.models.menu.MenuType

class DeviceMenuHandlerImpl : DeviceMenuHandler {
    override fun gotoDeviceFeature(activity: Activity, menuType: MenuType) {
        // Menu types without a mapping give null, so the call returns without starting anything
        // and without telling the caller.
        val activityClass = getDestinationActivityByMenuType(menuType) ?: return
        // The intent carries no extras, so the destination opens with no data from this call.
        activity.startActivity(Intent(activity, activityClass))
        // Called right after startActivity so the slide applies to that launch. For example,
        // DEVICE_EDIT starts DeviceEditActivity sliding in from the right while the caller slides
        // out left.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun getDestinationActivityByMenuType(menuType: MenuType): Class<*>? {
        return when (menuType) {
            MenuType.DEVICE_CAMERA_LIVE_BABE -> DeviceCameraLiveBabelActivity::class.java
            MenuType.DEVICE_CAMERA_LIVE_EXO -> DeviceCameraLiveExoActivity::class.java
            MenuType.DEVICE_CAMERA_PHOTOS -> DeviceCameraPhotosActivity::class.java
            MenuType.DEVICE_CAMERA_VIDEO -> DeviceCameraVideosActivity::class.java
            MenuType.DEVICE_COMMAND -> DeviceCommandActivity::class.java
            MenuType.DEVICE_EDIT -> DeviceEditActivity::class.java
            MenuType.DEVICE_ROUTES -> DeviceHistoryRoutesActivity::class.java
            MenuType.DEVICE_INFO -> DeviceInfoActivity::class.java
            MenuType.DEVICE_NOTIFICATION -> DeviceNotificationActivity::class.java
            else -> null
        }
    }
}
