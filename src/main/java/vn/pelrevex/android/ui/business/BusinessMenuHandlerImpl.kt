/*
 * Routes a MenuType to one of the business feature activities. gotoBusinessFeature looks up the
 * class through getDestinationActivityByMenuType and, when one is found, calls gotoDestination to
 * start it with a slide animation. The class holds no state, so a single instance can serve as a
 * delegate.
 */
package vn.pelrevex.android.ui.business

import android.app.Activity
import android.content.Intent
import vn.pelrevex.android.R
import vn.pelrevex.android.ui.business.features.DeviceAddActivity
import vn.pelrevex.android.ui.business.features.DeviceChangeServiceActivity
import vn.pelrevex.android.ui.business.features.DeviceModifyServiceExpiryDateActivity
import vn.pelrevex.android.ui.business.features.DeviceMoveActivity
import vn.pelrevex.android.ui.business.features.DeviceRenewalActivity
import vn.pelrevex.android.ui.business.features.MoveWalletCardActivity
import vn.pelrevex.android.ui.business.features.MoveWalletPointActivity
import vn.pelrevex.android.ui.business.features.UserAddActivity
import vn.pelrevex.android.ui.business.features.UserMoveActivity
import vn.pelrevex.android.ui.business.features.UserResetPasswordActivity
import vn.pelrevex.common.models.menu.MenuType

class BusinessMenuHandlerImpl :  BusinessMenuHandler {

    override fun gotoBusinessFeature(activity: Activity, menuType: MenuType) {
        // A null lookup means this menu type has no business screen, so nothing is launched and no
        // error is raised.
        getDestinationActivityByMenuType(menuType)?.let { nextActivityClass ->
            gotoDestination(nextActivityClass, activity)
        }
    }

    override fun gotoDestination(activityClazz: Class<*>, activity: Activity) {
        // The explicit Intent carries no extras, so the destination receives no information about
        // which menu entry opened it.
        activity.startActivity(Intent(activity, activityClazz))
        // Must follow startActivity to apply to that transition. The new screen slides in from the
        // right while the current one slides out to the left.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Returns null for any MenuType outside these ten business entries. For example,
     * BUSINESS_DEVICE_MODIFY_SERVICE_PACKAGE opens the expiry-date screen, not a package screen.
     */
    override fun getDestinationActivityByMenuType(menuType: MenuType): Class<*>? {
        return when (menuType) {
            MenuType.BUSINESS_USER_ADD -> UserAddActivity::class.java
            MenuType.BUSINESS_USER_MOVE -> UserMoveActivity::class.java
            MenuType.BUSINESS_USER_RESET_PASSWORD -> UserResetPasswordActivity::class.java
            MenuType.BUSINESS_DEVICE_MOVE -> DeviceMoveActivity::class.java
            MenuType.BUSINESS_DEVICE_RENEWAL -> DeviceRenewalActivity::class.java
            MenuType.BUSINESS_DEVICE_CHANGE_SERVICE_PACKAGE -> DeviceChangeServiceActivity::class.java
            MenuType.BUSINESS_DEVICE_MODIFY_SERVICE_PACKAGE -> DeviceModifyServiceExpiryDateActivity::class.java
            MenuType.BUSINESS_MOVE_WALLET_POINT -> MoveWalletPointActivity::class.java
            MenuType.BUSINESS_MOVE_WALLET_CARD -> MoveWalletCardActivity::class.java
            MenuType.BUSINESS_DEVICE_ADD -> DeviceAddActivity::class.java
            else -> null
        }
    }

}
