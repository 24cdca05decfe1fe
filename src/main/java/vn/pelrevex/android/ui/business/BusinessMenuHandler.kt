/*
 * Maps business menu entries to destination activity classes and starts those classes from a given
 * activity.
 */
package vn.pelrevex.android.ui.business

import android.app.Activity
import vn.pelrevex.common.models.menu.MenuType

interface BusinessMenuHandler {
    fun gotoBusinessFeature(activity: Activity, menuType: MenuType)
    fun gotoDestination(activityClazz: Class<*>, activity: Activity)
    fun getDestinationActivityByMenuType(menuType: MenuType): Class<*>?
}
