/*
 * Name and icon of each tracking service package.
 */
package vn.pelrevex.common.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import vn.pelrevex.common.R
import vn.pelrevex.domain.models.servicePackage.ServicePackageType

class ServicePackageHelper {
    companion object {
        /**
         * This when has no else branch, so it must list every ServicePackageType. A constant added
         * to the enum stops this from compiling until it gets a name here.
         */
        @StringRes
        fun getNameResourceId(type: ServicePackageType): Int = when (type) {
            ServicePackageType.UNKNOWN -> R.string.service_package_unknown
            ServicePackageType.BIKE -> R.string.service_package_bike
            ServicePackageType.CAR -> R.string.service_package_car
            ServicePackageType.COMBO_BASIC_2 -> R.string.service_package_combo_basic_2
            ServicePackageType.COMBO_BASIC_4 -> R.string.service_package_combo_basic_4
            ServicePackageType.COMBO_PLUS_2 -> R.string.service_package_combo_plus_2
            ServicePackageType.COMBO_PLUS_4 -> R.string.service_package_combo_plus_4
            ServicePackageType.COMBO_PLUS_8 -> R.string.service_package_combo_plus_8
            ServicePackageType.TRIAL -> R.string.service_package_trial
            ServicePackageType.API -> R.string.service_package_api
            ServicePackageType.STOCK -> R.string.service_package_stock
            ServicePackageType.TRIAL_CAMERA -> R.string.service_package_trial_camera
            ServicePackageType.CAR_PLUS -> R.string.service_package_car_plus
        }

        /**
         * Unlike the names, the icons fall back through else. A new package type therefore
         * compiles silently and shows icon_other until it is listed.
         */
        @DrawableRes
        fun getIconResourceId(type: ServicePackageType): Int = when (type) {
            ServicePackageType.BIKE -> R.drawable.motorbike_side
            // CAR and CAR_PLUS share the side view of a car. TRIAL_CAMERA has its own camera
            // drawing.
            ServicePackageType.CAR, ServicePackageType.CAR_PLUS -> R.drawable.car_side
            ServicePackageType.TRIAL_CAMERA -> R.drawable.camera_side
            // All five combo packages share one camera icon. The remaining types (UNKNOWN, TRIAL,
            // API and STOCK) reach the else branch.
            ServicePackageType.COMBO_BASIC_2, ServicePackageType.COMBO_BASIC_4,
            ServicePackageType.COMBO_PLUS_2, ServicePackageType.COMBO_PLUS_4,
            ServicePackageType.COMBO_PLUS_8 -> R.drawable.icons8_camera
            else -> R.drawable.icon_other
        }
    }
}
