/*
 * Titles of the defence actions in the brand's wording: arming and disarming, or (ENGINE style)
 * cutting and restoring the engine, arming being the cut.
 */
package vn.pelrevex.common.utils

import androidx.annotation.StringRes
import vn.pelrevex.common.R
import vn.pelrevex.common.appSetting.DefenceStyle

class DeviceActionHelper {
    companion object {
        @StringRes
        fun getTurnOnDefenceResourceId(style: DefenceStyle): Int = when (style) {
            DefenceStyle.DEFENCE -> R.string.command_turn_on_defence
            DefenceStyle.ENGINE -> R.string.command_engine_off
        }

        @StringRes
        fun getTurnOffDefenceResourceId(style: DefenceStyle): Int = when (style) {
            DefenceStyle.DEFENCE -> R.string.command_turn_off_defence
            DefenceStyle.ENGINE -> R.string.command_engine_on
        }
    }
}
