/*
 * Maps the current app style, read from ThemeHelper.appStyle, to three startup choices: which
 * bottom bar tab opens first, which device-tracking menu entry is used, and which main activity
 * Intent to launch. Each is a stateless lookup in the companion object, so callers need no
 * instance. The style is read on every call, so a style change shows up on the next call.
 * getDefaultBottomBarTab also reads the user's launch option from AppState.instance.userConfig,
 * which must be set up before it is called.
 */
package vn.pelrevex.android.util

import android.content.Context
import android.content.Intent
import vn.pelrevex.android.ui.main.BottomBarTab
import vn.pelrevex.android.ui.main.advanced.MainAdvancedActivity
import vn.pelrevex.android.ui.main.basic.MainBasicActivity
import vn.pelrevex.android.ui.main.bike.MainBikeActivity
import vn.pelrevex.android.ui.main.demo.DemoActivity
import vn.pelrevex.android.ui.main.galaxy.MainGalaxyActivity
import vn.pelrevex.android.ui.main.professional.MainProfessionalActivity
import vn.pelrevex.android.ui.main.smart.MainSmartActivity
import vn.pelrevex.android.ui.main.ultimate.MainUltimateActivity
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.domain.models.configure.LaunchOption

class SceneUtility {

    companion object {
        /**
         * Picks the tab in two steps, first by launch option and then by style. For example,
         * LAUNCH_MAP with BASIC gives MAP_BASIC, and ULTIMATE gives HOME for both options. GALAXY
         * has its own devices tab but shares ADVANCED's map tab. The outer when has no else, so
         * every LaunchOption value must have a branch here.
         */
        fun getDefaultBottomBarTab(): BottomBarTab {
            val userConfig = AppState.instance.userConfig
            return when (userConfig.launchOption) {
                LaunchOption.LAUNCH_DEVICE_LIST -> {
                    when (ThemeHelper.appStyle) {
                        AppStyle.GALAXY -> BottomBarTab.DEVICES_GALAXY
                        AppStyle.BASIC -> BottomBarTab.DEVICES_BASIC
                        AppStyle.PROFESSIONAL -> BottomBarTab.DEVICES_PROFESSIONAL
                        AppStyle.ADVANCED -> BottomBarTab.DEVICES_ADVANCED
                        AppStyle.ULTIMATE -> BottomBarTab.HOME
                        AppStyle.BIKE -> BottomBarTab.DEVICES_ADVANCED
                        else -> BottomBarTab.DEVICES_ADVANCED
                    }
                }

                LaunchOption.LAUNCH_MAP -> {
                    when (ThemeHelper.appStyle) {
                        AppStyle.GALAXY -> BottomBarTab.MAP_ADVANCED
                        AppStyle.BASIC -> BottomBarTab.MAP_BASIC
                        AppStyle.PROFESSIONAL -> BottomBarTab.MAP_PROFESSIONAL
                        AppStyle.ADVANCED -> BottomBarTab.MAP_ADVANCED
                        AppStyle.ULTIMATE -> BottomBarTab.HOME
                        AppStyle.BIKE -> BottomBarTab.MAP_ADVANCED
                        else -> BottomBarTab.MAP_ADVANCED
                    }
                }
            }
        }

        /**
         * Styles without their own tracking screen fall to the ADVANCED entry through else, and
         * BIKE is routed to the BASIC entry.
         */
        fun getDeviceTrackingActivity(): MenuType {
            return when (ThemeHelper.appStyle) {
                AppStyle.GALAXY -> MenuType.DEVICE_TRACKING_ADVANCED
                AppStyle.BASIC -> MenuType.DEVICE_TRACKING_BASIC
                AppStyle.PROFESSIONAL -> MenuType.DEVICE_TRACKING_PROFESSIONAL
                AppStyle.ADVANCED -> MenuType.DEVICE_TRACKING_ADVANCED
                AppStyle.BIKE -> MenuType.DEVICE_TRACKING_BASIC
                else -> MenuType.DEVICE_TRACKING_ADVANCED
            }
        }

        /**
         * The when is used as an expression with no else branch, so every AppStyle value needs an
         * entry here, and a new style will not compile until one is added. The context only names
         * the package for the explicit Intent, and no flags are set.
         */
        fun getMainActivity(context: Context): Intent {
           return when (ThemeHelper.appStyle) {
                AppStyle.ADVANCED -> Intent(context, MainAdvancedActivity::class.java)
                AppStyle.GALAXY -> Intent(context, MainGalaxyActivity::class.java)
                AppStyle.BIKE -> Intent(context, MainBikeActivity::class.java)
                AppStyle.BASIC -> Intent(context, MainBasicActivity::class.java)
                AppStyle.PROFESSIONAL -> Intent(context, MainProfessionalActivity::class.java)
                AppStyle.ULTIMATE ->  Intent(context, MainUltimateActivity::class.java)
                AppStyle.DEMO -> Intent(context, DemoActivity::class.java)
                AppStyle.SMART -> Intent(context, MainSmartActivity::class.java)
            }
        }
    }
}
