/*
 * Turns one DeviceIOSignal into what a UI row shows: a text value, a drawable and a color
 * resource, each picked by a when on signalType. The three methods are stateless and can be called
 * in any order; only getFormattedValue needs a Context, to read strings. Switch signals (ignition,
 * engine, air, defence, door) read valueInt == 1 as active, while GSM, battery, external battery
 * and GPS show a measured value.
 */
package vn.pelrevex.common.utils

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import java.text.DecimalFormat

import vn.pelrevex.common.R
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.signal.DeviceIOSignal
import vn.pelrevex.domain.models.signal.IOSignalType

class DeviceIOSignalHelper {
    companion object {
        fun getFormattedValue(context: Context, signal: DeviceIOSignal): String {
            return when (signal.signalType) {
                IOSignalType.IGNITION, IOSignalType.ENGINE, IOSignalType.AIR, IOSignalType.DEFENCE -> {
                    // Only exactly 1 counts as on; 0, any other number and a null valueInt all
                    // give the off string.
                    if (signal.valueInt == 1) context.getString(R.string.common_status_on) else context.getString(
                        R.string.common_status_off
                    )
                }

                IOSignalType.DOOR -> {
                    if (signal.valueInt == 1) context.getString(R.string.common_status_open) else
                        context.getString(R.string.common_status_closed)
                }

                // A null valueInt prints as "0 %"; the number is not clamped to 0..100.
                IOSignalType.GSM, IOSignalType.BATTERY -> {
                    (signal.valueInt ?: 0).toString() + " %"
                }

                IOSignalType.EXTERNAL_BATTERY -> {
                    // "#.#" keeps at most one decimal and drops a trailing zero: 12.46 gives "12.5
                    // V", 12.0 gives "12 V", null gives "0 V"; the separator follows the default
                    // locale.
                    val df = DecimalFormat("#.#")
                    df.format((signal.valueDouble ?: 0.0)) + " V"
                }

                // GPS shows the bare number, null as 0; any type not listed falls through to an
                // empty string.
                IOSignalType.GPS -> {
                    (signal.valueInt ?: 0).toString()
                }

                else -> ""
            }
        }

        @DrawableRes
        fun getDrawableResourceId(signal: DeviceIOSignal): Int {
            return when (signal.signalType) {
                IOSignalType.IGNITION -> {
                    R.drawable.flaticon_power_switch_thin
                }

                IOSignalType.ENGINE -> {
                    R.drawable.ic_icons8_engine
                }

                IOSignalType.AIR -> {
                    R.drawable.flaticon_snow_flake
                }

                IOSignalType.DEFENCE -> {
                    // Defence is the only switch type whose icon changes with state; anything but
                    // 1, null included, shows the maybe shield.
                    if (signal.valueInt == 1) R.drawable.outline_gpp_good_24 else R.drawable.outline_gpp_maybe_24
                }

                IOSignalType.DOOR -> {
                    R.drawable.flaticon_car_door
                }

                IOSignalType.GSM -> {
                    R.drawable.flaticon_gsm_tow
                }

                IOSignalType.BATTERY -> {
                    val value: Int = signal.valueInt ?: 0
                    val valueBoolean: Boolean = signal.valueBoolean ?: false

                    // The charging flag wins over the level, so a charging battery at 10 still
                    // gets the charging icon.
                    if (valueBoolean) {
                        R.drawable.flaticon_battery_charging
                    } else {
                        // Bands are below 30 empty, 30 to 79 medium and 80 up full; 45 is medium,
                        // and a null level counts as 0, so empty.
                        if (value < 30) R.drawable.flaticon_battery_empty else {
                            if (value < 80) R.drawable.flaticon_battery_medium else
                                R.drawable.flaticon_battery_full
                        }
                    }
                }

                IOSignalType.EXTERNAL_BATTERY -> {
                    R.drawable.flaticon_battery_external
                }

                IOSignalType.GPS -> {
                    R.drawable.flaticon_satellite
                }

                else -> {
                    R.drawable.outline_sensors_24
                }
            }
        }

        @ColorRes
        fun getColorResourceId(signal: DeviceIOSignal): Int {
            val normal = R.color.color_gray_dark
            // A null isOnline counts as offline, so such a signal gets gray whatever its type.
            val isOnline: Boolean = signal.isOnline ?: false

            LogHelper.logDebug(
                javaClass,
                "getColorResourceId isOnline $isOnline"
            )

            // Offline devices are always shown in gray
            if (!isOnline) return normal

            return when (signal.signalType) {
                IOSignalType.IGNITION, IOSignalType.ENGINE, IOSignalType.AIR, IOSignalType.DEFENCE -> {
                    if (signal.valueInt == 1) R.color.input_status_on else normal
                }

                IOSignalType.DOOR -> {
                    if (signal.valueInt == 1) R.color.input_status_on else normal
                }

                // Measured types have no off state, so while online they always take the on color.
                IOSignalType.GSM, IOSignalType.BATTERY, IOSignalType.EXTERNAL_BATTERY, IOSignalType.GPS -> {
                    R.color.input_status_on
                }

                else -> normal
            }
        }
    }
}
