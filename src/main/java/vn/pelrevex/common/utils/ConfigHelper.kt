/*
 * Converts user settings between the app's UserConfig and the string fields of a UserProfile, and
 * turns each setting into text or string resource ids for display. updateToUserProfile writes
 * config values into a copy of a profile. fromRemoteConfig goes the other way: it overwrites
 * fields of the UserConfig it is given, using the profile's strings and an optional LocalConfig,
 * and keeps the current value wherever a lookup yields nothing. Most display helpers come in
 * pairs: the UserConfig overload reads one field and delegates to the overload that takes the
 * value itself. getDescription dispatches on the ConfigType to those helpers, and getConfig and
 * getTimeFormat read the shared AppState instance.
 */
package vn.pelrevex.common.utils

import android.content.Context
import vn.pelrevex.common.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.data.database.entity.LocalConfig
import vn.pelrevex.data.database.entity.UserConfig
import vn.pelrevex.domain.models.configure.ConfigType
import vn.pelrevex.domain.models.configure.DateFormat
import vn.pelrevex.domain.models.configure.DistanceUnit
import vn.pelrevex.domain.models.configure.FirstDayOfWeek
import vn.pelrevex.domain.models.configure.FuelUnit
import vn.pelrevex.domain.models.configure.LanguageConfig
import vn.pelrevex.domain.models.configure.LaunchOption
import vn.pelrevex.domain.models.configure.ListRefreshFrequency
import vn.pelrevex.domain.models.configure.MapRefreshFrequency
import vn.pelrevex.domain.models.configure.SpeedUnit
import vn.pelrevex.domain.models.configure.TemperatureUnit
import vn.pelrevex.domain.models.configure.TimeFormat
import vn.pelrevex.domain.models.configure.TimeZone
import vn.pelrevex.domain.models.user.UserProfile

/**
 * Every member sits in the companion object, so callers use the class name and no instance holds
 * state.
 */
class ConfigHelper {

    companion object {
        fun updateToUserProfile(profile: UserProfile, userConfig: UserConfig): UserProfile {
            // The assignments below go to the object returned by copy(), not to the profile passed
            // in, and that copy is what the method returns.
            val newProfile = profile.copy()

            // Units and formats are stored in the profile as plain strings: each enum contributes
            // its unit, remote format string, day number or zone name.
            newProfile.unitDistance = userConfig.distanceUnit.unit
            newProfile.unitVolume = userConfig.fuelUnit.unit
            newProfile.unitTemperature = userConfig.temperatureUnit.unit
            newProfile.dateFormat = userConfig.dateFormat.remoteFormatString
            newProfile.timeFormat = userConfig.timeFormat.getRemoteString()
            newProfile.weekFirstDay = userConfig.firstDayOfWeek.fdow.toString()
            newProfile.timezone = userConfig.timeZone.timeZone.name

            return newProfile.apply {
                this.timezone
            }
        }

        fun fromRemoteConfig(
            userConfig: UserConfig,
            profile: UserProfile,
            config: LocalConfig? = null
        ): UserConfig {
            // Only the launch option and the two refresh frequencies come from LocalConfig; with a
            // null config these three keep whatever userConfig already holds.
            config?.let {
                userConfig.launchOption = it.launchOption
                userConfig.listRefreshFrequency = it.listRefreshFrequency
                userConfig.mapRefreshFrequency = it.mapRefreshFrequency
            }

            // A missing profile field is passed to its lookup as an empty string, and a null
            // result from any lookup leaves the current setting untouched in the assignments
            // further down.
            val distanceUnit = DistanceUnit.getDistanceUnit(profile.unitDistance ?: "")
            val fuelUnit = FuelUnit.getFuelUnit(profile.unitVolume ?: "")
            val temperatureUnit = TemperatureUnit.getTemperatureUnit(profile.unitTemperature ?: "")
            val timeZone = TimeZone.getTimeZone(profile.timezone ?: "")
            val dateFormat = DateFormat.getDateFormat(profile.dateFormat ?: "")
            val timeFormat = TimeFormat.getTimeFormat(profile.timeFormat ?: "")
            // A null weekFirstDay is parsed as "-1". Any exception, such as toInt failing on
            // non-numeric text, falls back to the existing firstDayOfWeek instead of aborting the
            // whole conversion.
            val firstDayOfWeek = try {
                FirstDayOfWeek.getFirstDayOfWeekFromRemote(
                    (profile.weekFirstDay ?: "-1").toInt()
                )
            } catch (e: Exception) {
                userConfig.firstDayOfWeek
            }
            // Speed unit is never read from the profile; it follows the resolved distance unit.
            // For example, a profile distance that resolves to MILE forces MILE_PER_HOUR even if
            // the config held KILOMETER_PER_HOUR, while an unresolved distance keeps the old speed
            // unit.
            val speedUnit = when (distanceUnit) {
                DistanceUnit.MILE -> SpeedUnit.MILE_PER_HOUR
                DistanceUnit.KILOMETER -> SpeedUnit.KILOMETER_PER_HOUR
                null -> userConfig.speedUnit
            }

            // The caller's userConfig is changed in place and the same instance is returned, so
            // any other holder of that object sees the new values.
            userConfig.timeZone = timeZone ?: userConfig.timeZone
            userConfig.dateFormat = dateFormat ?: userConfig.dateFormat
            userConfig.timeFormat = timeFormat ?: userConfig.timeFormat
            userConfig.firstDayOfWeek = firstDayOfWeek ?: userConfig.firstDayOfWeek
            userConfig.distanceUnit = distanceUnit ?: userConfig.distanceUnit
            userConfig.speedUnit = speedUnit
            userConfig.fuelUnit = fuelUnit ?: userConfig.fuelUnit
            userConfig.temperatureUnit = temperatureUnit ?: userConfig.temperatureUnit
            return userConfig
        }

        /**
         * Reads the app-wide config from the AppState singleton rather than taking one as a
         * parameter, so the result reflects whatever was last stored there.
         */
        fun getConfig(): UserConfig {
            return AppState.instance.userConfig
        }

        /**
         * Of all the config types, only TimeZone maps to an icon; every other type, including
         * unknown ones, yields null.
         */
        fun getIconResourceId(config: ConfigType): Int? {
            return when (config) {
                is LaunchOption -> null
                is ListRefreshFrequency -> null
                is MapRefreshFrequency -> null
                is TimeZone -> R.drawable.outline_schedule_24
                is DateFormat -> null
                is TimeFormat -> null
                is FirstDayOfWeek -> null
                is SpeedUnit, is DistanceUnit -> null
                is TemperatureUnit -> null
                is FuelUnit -> null
                else -> null
            }
        }

        fun getLaunchModeDisplayName(userConfig: UserConfig): Int {
            return getLaunchModeDisplayName(userConfig.launchOption)
        }

        /**
         * The when has no else branch, so it covers every LaunchOption value, and the result is a
         * string resource id that the caller must resolve.
         */
        fun getLaunchModeDisplayName(launchOption: LaunchOption): Int {
            return when (launchOption) {
                LaunchOption.LAUNCH_DEVICE_LIST -> R.string.config_setting_launch_option_device_list
                LaunchOption.LAUNCH_MAP -> R.string.config_setting_launch_option_map
            }
        }

        /**
         * Some helpers return resource ids and are wrapped in context.getString here, while others
         * already return text. Any ConfigType not listed gives an empty string.
         */
        fun getDescription(context: Context, config: ConfigType): String {
            return when (config) {
                is LaunchOption -> context.getString(
                    getLaunchModeDisplayName(config)
                )

                is ListRefreshFrequency -> getListRefreshFrequencyDisplayName(context, config)
                is MapRefreshFrequency -> getMapRefreshFrequencyDisplayName(context, config)
                is TimeZone -> getTimeZoneDisplayName(config)
                is DateFormat -> getDateFormatDisplayName(config)
                is TimeFormat -> getTimeFormatDisplayName(config)
                is FirstDayOfWeek -> context.getString(
                    getFirstDayOfWeekDisplayName(config)
                )

                is SpeedUnit -> getSpeedUnitDisplayName(config)
                is DistanceUnit -> getDistanceUnitDisplayName(config)
                is TemperatureUnit -> context.getString(
                    getTemperatureUnitDisplayName(
                        config
                    )
                )

                is FuelUnit -> context.getString(getFuelUnitDisplayName(config))
                is LanguageConfig -> getLanguageDisplayName(config)
                else -> ""
            }
        }

        // 1 for the 24-hour clock, 0 for the 12-hour clock
        fun getTimeFormat(): Int {
            // Depends on the global config through getConfig. The when lists both TimeFormat
            // values without an else branch.
            val timeFormat = getConfig().timeFormat
            return when (timeFormat) {
                TimeFormat.H_M_S_24 -> 1
                TimeFormat.H_M_S_12_B -> 0
            }
        }

        fun getLanguageDisplayName(lang: LanguageConfig): String {
            // Uses the locale's display name as the system renders it, not a string resource from
            // this app.
            return lang.locale.displayName
        }

        fun getListRefreshFrequencyDisplayName(context: Context, userConfig: UserConfig): String {
            return getListRefreshFrequencyDisplayName(
                context,
                userConfig.listRefreshFrequency
            )
        }

        fun getListRefreshFrequencyDisplayName(
            context: Context,
            refreshFrequency: ListRefreshFrequency
        ): String {
            // timeSpace is divided by 1000 and followed by the localized seconds label; a
            // timeSpace of 30000 is shown as 30 with that label.
            return "${refreshFrequency.timeSpace / 1000} ${context.getString(R.string.common_second)}"
        }

        fun getMapRefreshFrequencyDisplayName(context: Context, userConfig: UserConfig): String {
            return getMapRefreshFrequencyDisplayName(context, userConfig.mapRefreshFrequency)
        }

        fun getMapRefreshFrequencyDisplayName(
            context: Context,
            refreshFrequency: MapRefreshFrequency
        ): String {
            // Built the same way as the list refresh text, from the map frequency's own timeSpace.
            return "${refreshFrequency.timeSpace / 1000} ${context.getString(R.string.common_second)}"
        }

        fun getTimeZoneDisplayName(userConfig: UserConfig): String {
            return getTimeZoneDisplayName(userConfig.timeZone)
        }

        fun getTimeZoneDisplayName(timeZone: TimeZone): String {
            // Joins the zone name with its offset string in parentheses.
            return timeZone.timeZone.name + " (" + timeZone.timeZone.offsetStr + ")"
        }

        fun getTimeFormatDisplayName(userConfig: UserConfig): String {
            return getTimeFormatDisplayName(userConfig.timeFormat)
        }

        fun getTimeFormatDisplayName(timeFormat: TimeFormat): String {
            // Formats the current clock time as a live sample, followed by the pattern, so the
            // text differs from call to call.
            return timeFormat.toTimeFormat(System.currentTimeMillis()) +
                    " (" + timeFormat.formatString + ")"
        }

        fun getDateFormatDisplayName(userConfig: UserConfig): String {
            return getDateFormatDisplayName(userConfig.dateFormat)
        }

        fun getDateFormatDisplayName(dateFormat: DateFormat): String {
            // Like the time format text, it shows today's date in the chosen format before the
            // pattern in parentheses.
            return dateFormat.toDateFormat(System.currentTimeMillis()) +
                    " (" + dateFormat.formatString + ")"
        }

        fun getFirstDayOfWeekDisplayName(userConfig: UserConfig): Int {
            return getFirstDayOfWeekDisplayName(userConfig.firstDayOfWeek)
        }

        /**
         * Covers all seven days without an else branch and returns resource ids; getDescription
         * resolves them with a Context.
         */
        fun getFirstDayOfWeekDisplayName(firstDayOfWeek: FirstDayOfWeek): Int {
            return when (firstDayOfWeek) {
                FirstDayOfWeek.MONDAY -> R.string.config_setting_fdow_monday
                FirstDayOfWeek.TUESDAY -> R.string.config_setting_fdow_tuesday
                FirstDayOfWeek.WEDNESDAY -> R.string.config_setting_fdow_wednesday
                FirstDayOfWeek.THURSDAY -> R.string.config_setting_fdow_thursday
                FirstDayOfWeek.FRIDAY -> R.string.config_setting_fdow_friday
                FirstDayOfWeek.SUNDAY -> R.string.config_setting_fdow_sunday
                FirstDayOfWeek.SATURDAY -> R.string.config_setting_fdow_saturday
            }
        }

        fun getSpeedUnitDisplayName(userConfig: UserConfig): String {
            return getSpeedUnitDisplayName(userConfig.speedUnit)
        }

        fun getSpeedUnitDisplayName(speedUnit: SpeedUnit): String {
            // Returns the enum's unit string directly, unlike fuel and temperature, which go
            // through localized resources.
            return speedUnit.unit
        }

        fun getDistanceUnitDisplayName(userConfig: UserConfig): String {
            return getDistanceUnitDisplayName(userConfig.distanceUnit)
        }

        fun getDistanceUnitDisplayName(distanceUnit: DistanceUnit): String {
            // Uses the same unit string that updateToUserProfile writes to the profile.
            return distanceUnit.unit
        }

        fun getFuelUnitDisplayName(userConfig: UserConfig): Int {
            return getFuelUnitDisplayName(userConfig.fuelUnit)
        }

        fun getFuelUnitDisplayName(fuelUnit: FuelUnit): Int {
            // Each of the three fuel units maps to its own string resource id.
            return when (fuelUnit) {
                FuelUnit.LITER -> R.string.config_setting_fuel_unit_liter
                FuelUnit.US_GALLON -> R.string.config_setting_fuel_unit_us_gallon
                FuelUnit.UK_GALLON -> R.string.config_setting_fuel_unit_uk_gallon
            }
        }

        fun getTemperatureUnitDisplayName(userConfig: UserConfig): Int {
            return getTemperatureUnitDisplayName(userConfig.temperatureUnit)
        }

        fun getTemperatureUnitDisplayName(temperatureUnit: TemperatureUnit): Int {
            // Both temperature units map to resource ids, which callers turn into text through a
            // Context.
            return when (temperatureUnit) {
                TemperatureUnit.CELSIUS -> R.string.config_setting_temperature_unit_celsius
                TemperatureUnit.FAHRENHEIT -> R.string.config_setting_temperature_unit_fahrenheit
            }
        }
    }
}
