/*
 * Holds a user's settings and turns timestamps into text and back using the chosen date and time
 * formats. The first four values are passed up to LocalConfig: updateLocalConfig copies those
 * settings in, and localConfig copies them out as a new object. Both converters build the same
 * pattern, date format then a space then time format, under the device's default locale.
 */
package vn.pelrevex.data.database.entity

import java.text.SimpleDateFormat
import java.util.Locale
import vn.pelrevex.domain.models.configure.DateFormat
import vn.pelrevex.domain.models.configure.DistanceUnit
import vn.pelrevex.domain.models.configure.FirstDayOfWeek
import vn.pelrevex.domain.models.configure.FuelUnit
import vn.pelrevex.domain.models.configure.LaunchOption
import vn.pelrevex.domain.models.configure.ListRefreshFrequency
import vn.pelrevex.domain.models.configure.MapRefreshFrequency
import vn.pelrevex.domain.models.configure.SpeedUnit
import vn.pelrevex.domain.models.configure.TemperatureUnit
import vn.pelrevex.domain.models.configure.TimeFormat
import vn.pelrevex.domain.models.configure.TimeZone

data class UserConfig(
    override var userId: String = "",
    override var launchOption: LaunchOption = LaunchOption.LAUNCH_DEVICE_LIST,
    override var listRefreshFrequency: ListRefreshFrequency = ListRefreshFrequency.REFRESH_PER_10_SECOND,
    override var mapRefreshFrequency: MapRefreshFrequency = MapRefreshFrequency.REFRESH_PER_10_SECOND,
    var timeZone: TimeZone = TimeZone.GMT_7,
    var dateFormat: DateFormat = DateFormat.Y_M_D_SL,
    var timeFormat: TimeFormat = TimeFormat.H_M_S_24,
    var firstDayOfWeek: FirstDayOfWeek = FirstDayOfWeek.MONDAY,
    var distanceUnit: DistanceUnit = DistanceUnit.KILOMETER,
    var speedUnit: SpeedUnit = SpeedUnit.KILOMETER_PER_HOUR,
    var temperatureUnit: TemperatureUnit = TemperatureUnit.CELSIUS,
    var fuelUnit: FuelUnit = FuelUnit.LITER
) : LocalConfig(userId, launchOption, listRefreshFrequency, mapRefreshFrequency) {
    /**
     * Copies only the launch and refresh settings; userId and every setting declared here stay
     * unchanged.
     */
    fun updateLocalConfig(localConfig: LocalConfig){
        this.launchOption = localConfig.launchOption
        this.listRefreshFrequency = localConfig.listRefreshFrequency
        this.mapRefreshFrequency = localConfig.mapRefreshFrequency
    }

    /**
     * A fresh LocalConfig is built on each read, so changing the returned object does not change
     * this config.
     */
    val localConfig: LocalConfig get() = LocalConfig(userId, launchOption, listRefreshFrequency, mapRefreshFrequency)

    /**
     * Returns an empty string for null input, and also when formatting throws, because result
     * starts empty and is only replaced on success.
     */
    fun toDateTimeFormat(timeMillis: Long?): String {
        if (timeMillis == null) return ""
        val locale = Locale.getDefault()
        val fmt = "${dateFormat.formatString} ${timeFormat.formatString}"
        var result =""
        try {
            result =  SimpleDateFormat(fmt, locale).format(timeMillis)
            when(timeFormat){
                TimeFormat.H_M_S_12_B -> {
                    // Only for H_M_S_12_B, the AM and PM markers become SA and CH; if the default
                    // locale spells its markers differently, nothing is replaced.
                    result = result.replace("AM","SA").replace("PM","CH")
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns null for null input, and from the catch below when parsing fails or the marker
     * mapping throws.
     */
    fun fromDateTimeFormat(timeString: String?): Long? {
        if (timeString == null) return null
        val locale = Locale.getDefault()
        val fmt = "${dateFormat.formatString} ${timeFormat.formatString}"
        val formatter = SimpleDateFormat(fmt, locale)

        return try {
            val processedTimeString = when(timeFormat){
                TimeFormat.H_M_S_12_B -> {
                    // Maps SA/CH back to this locale's own markers so SimpleDateFormat can
                    // parse the marker again.
                    val amPm = formatter.dateFormatSymbols.amPmStrings
                    timeString.replace("SA", amPm[0]).replace("CH", amPm[1])
                }
                else -> timeString
            }
            formatter.parse(processedTimeString)?.time
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        const val IS_APPLY_REMOTE_CONFIG: Boolean = false
    }
}
