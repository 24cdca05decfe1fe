/*
 * Turns device records, playback points and government-reporting records into display values:
 * color and string resource ids, expiry classes, speed or duration text, coordinates, battery text
 * and sensor id lists. The device and point overloads read ignition and engine flags from their
 * own fields, then pass the status text and both flags to one shared private switch, so both
 * sources map the same way. Expiry values run from an expiry timestamp string through
 * DateTimeHelper to a millisecond gap against the current system time, then to whole days, then to
 * a three-way DeviceExpireStatus. Some results depend on ThemeHelper app and list style, or on the
 * AppState server date, read at call time.
 */
package vn.pelrevex.common.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import java.util.concurrent.TimeUnit
import vn.pelrevex.common.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle
import vn.pelrevex.common.appSetting.DeviceListStyle
import vn.pelrevex.common.filter.qcvnStandardDeviceFilter.GovDeviceStatus
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.SensorType
import vn.pelrevex.common.models.device.DeviceStatus
import vn.pelrevex.domain.models.alertGov.GovDevice
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.DeviceExpireStatus
import vn.pelrevex.domain.models.device.VehicleStatus
import vn.pelrevex.domain.models.fence.GeoPoint
import vn.pelrevex.domain.models.playback.DevicePoint
import vn.pelrevex.domain.models.sensor.Sensor
import vn.pelrevex.domain.models.signal.IOSignalType

/**
 * Has no instance state; every member sits in the companion object and is called as
 * DeviceHelper.method.
 */
class DeviceHelper {
    companion object {
        /**
         * A LatLng is returned only when both lat and lng are present; if either is missing the
         * result is null, so callers must handle a device with no position.
         */
        fun getCoordinate(geoPoint: GeoPoint): LatLng? {
            geoPoint.let {
                val lat = it.lat
                val lng = it.lng
                if (lat != null && lng != null) {
                    return LatLng(lat, lng)
                }
            }
            return null
        }

        /**
         * Scans the basic signal list for an entry whose type is exactly "ignition" with value 1;
         * the match is case-sensitive. A null or empty list gives false.
         */
        private fun isAccOn(device: Device): Boolean {
            device.basic?.forEach { basic ->
                if (basic.type == "ignition" && basic.value == 1) {
                    return true
                }
            }
            return false
        }

        /**
         * Same scan as isAccOn but for the "engine" entry; a null or empty list gives false.
         */
        private fun isEngineOn(device: Device): Boolean {
            device.basic?.forEach { basic ->
                if (basic.type == "engine" && basic.value == 1) {
                    return true
                }
            }
            return false
        }

        /**
         * getStatusDurationDisplayText calls this to keep the normal text for a stopped vehicle
         * that still has ignition or engine on.
         */
        fun isIgnitionOrEngineOn(device: Device): Boolean {
            return isAccOn(device) || isEngineOn(device)
        }

        /**
         * Playback points carry the flag in inputJson; a null inputJson makes the comparison null
         * == 1, which is false.
         */
        private fun isAccOn(point: DevicePoint): Boolean {
            return point.inputJson?.acc == 1
        }

        private fun isEngineOn(point: DevicePoint): Boolean {
            return point.inputJson?.engine == 1
        }

        /**
         * Converts the record to a GovDeviceStatus enum first, so both overloads return the same
         * string for the same state.
         */
        fun getSendGovStatus(device: GovDevice): Int {
            return getSendGovStatus(GovDeviceStatus.getEnumStatus(device))
        }

        @StringRes
        fun getSendGovStatus(statusId: GovDeviceStatus): Int {
            // The when has no else, so adding a GovDeviceStatus constant will not compile until it
            // gets a branch here.
            return when (statusId) {
                GovDeviceStatus.SENT_GOV_OFF -> R.string.gov_send_status_sent_gov_off
                GovDeviceStatus.INVALID_NUMBER_PLATE -> R.string.gov_send_status_invalid_number_plate
                GovDeviceStatus.LOST_GPS_OVER_1_DAY -> R.string.gov_send_status_lost_gps_over_1_day
                GovDeviceStatus.LOST_GPRS_OVER_3_DAY -> R.string.gov_send_status_lost_gprs_over_3_day
                GovDeviceStatus.SEND_GOV_TIME_LESS_THAN_1_COMPARE_UPDATE_TIME -> R.string.gov_send_status_transmission_tiem_less_than_1_day_compare_update_time
                GovDeviceStatus.UNKNOWN -> R.string.gov_send_status_unknown
            }
        }

        @ColorRes
        fun getStatusColorResourceId(device: Device): Int {
            val isAccOn = isAccOn(device)
            val isEngineOn = isEngineOn(device)
            // A null status becomes an empty string, which falls to the else branch and gives the
            // no-data color.
            return getStatusColorResourceId(device.status ?: "", isAccOn, isEngineOn)
        }

        @ColorRes
        fun getStatusColorResourceId(point: DevicePoint): Int {
            val isAccOn = isAccOn(point)
            val isEngineOn = isEngineOn(point)
            return getStatusColorResourceId(point.status ?: "", isAccOn, isEngineOn)
        }

        @ColorRes
        private fun getStatusColorResourceId(
            deviceStatus: String, isAccOn: Boolean, isEngineOn: Boolean
        ): Int {
            // Status is uppercased before matching, so "run" and "RUN" both give the run color.
            // Only STOP reads the flags: a stopped vehicle with ignition or engine on gets the
            // same color as STOP_IGNITION_ON. Any other or empty status gets the no-data color.
            return when (deviceStatus.uppercase()) {
                "NODATA" -> {
                    R.color.colorCarNoData
                }

                "STOP_IGNITION_ON" -> {
                    R.color.colorCarStopIgnitionOn
                }

                "LOST_GPS" -> {
                    R.color.colorCarLostGPS
                }

                "LOST_GPRS" -> {
                    R.color.colorCarLostGPRS
                }

                "EXPIRED" -> {
                    R.color.colorCarExpired
                }

                "RUN" -> {
                    R.color.colorCarRun
                }

                "STOP" -> {
                    if (isAccOn || isEngineOn) R.color.colorCarStopIgnitionOn else R.color.colorCarStop
                }

                "HISTORY_TRANSFER" -> {
                    R.color.colorCarHistory
                }

                "INACTIVE" -> {
                    R.color.colorCarInactive
                }

                else -> R.color.colorCarNoData
            }
        }

        fun getStatusColorResourceId(status: DeviceStatus, context: Context): Int {
            return when (status) {
                DeviceStatus.ALL -> ContextCompat.getColor(
                    context, R.color.transparent
                )
                DeviceStatus.MOVING -> ContextCompat.getColor(
                    context, R.color.colorCarRun
                )
                DeviceStatus.STOPPED -> ContextCompat.getColor(
                    context, R.color.colorCarStop
                )
                DeviceStatus.FAVORITE -> ContextCompat.getColor(
                    context, R.color.statusFavorite
                )
                DeviceStatus.LOST_GPS -> ContextCompat.getColor(
                    context, R.color.colorCarLostGPS
                )
                DeviceStatus.LOST_GPRS -> ContextCompat.getColor(
                    context, R.color.colorCarLostGPRS
                )
                DeviceStatus.LOST_SIGNAL -> ContextCompat.getColor(
                    context, R.color.colorCarNoData
                )
            }
        }

        // Hàm để lấy ngày timeRemaining
        fun getStatusExpireDevice(device: DeviceDetail): DeviceExpireStatus {
            // A null day count means there is no serviceExpire; it becomes 31, so a device with no
            // expiry date counts as ON_ACTIVE.
            var deviceStatusDateExpiredDuration =
                getDeviceStatusDateExpiredDuration(getDeviceStatusExpiredDurationMillis(device))
            deviceStatusDateExpiredDuration =
                deviceStatusDateExpiredDuration ?: 31L
            // More than 30 days is ON_ACTIVE, 0 to 30 is ALMOST_EXPIRED, and a negative count is
            // EXPIRED. Days are truncated toward zero, so 12 hours past expiry is still 0 days and
            // ALMOST_EXPIRED. Only a full day past expiry gives -1 and EXPIRED.
            return if (deviceStatusDateExpiredDuration > 30) {
                DeviceExpireStatus.ON_ACTIVE
            } else if (deviceStatusDateExpiredDuration >= 0) {
                DeviceExpireStatus.ALMOST_EXPIRED
            } else {
                DeviceExpireStatus.EXPIRED
            }
        }

        /**
         * Uses the same thresholds and the same null-as-31 default as the DeviceDetail overload,
         * reading the record's serviceExpire.
         */
        fun getStatusExpireDevice(device: GovDevice): DeviceExpireStatus {
            var deviceStatusDateExpiredDuration =
                getDeviceStatusDateExpiredDuration(getDeviceStatusExpiredDurationMillis(device))
            deviceStatusDateExpiredDuration =
                deviceStatusDateExpiredDuration ?: 31L
            return if (deviceStatusDateExpiredDuration > 30) {
                DeviceExpireStatus.ON_ACTIVE
            } else if (deviceStatusDateExpiredDuration >= 0) {
                DeviceExpireStatus.ALMOST_EXPIRED
            } else {
                DeviceExpireStatus.EXPIRED
            }
        }

        /**
         * Reads expiredAt. A call with only a Device picks this overload, because Kotlin prefers
         * the candidate that needs no default arguments. The hasHMS version below is used only
         * when hasHMS is passed.
         */
        fun getStatusExpireDevice(device: Device): DeviceExpireStatus {
            var deviceStatusDateExpiredDuration =
                getDeviceStatusDateExpiredDuration(getDeviceStatusExpiredDurationMillis(device))
            deviceStatusDateExpiredDuration =
                deviceStatusDateExpiredDuration ?: 31L
            return if (deviceStatusDateExpiredDuration > 30) {
                DeviceExpireStatus.ON_ACTIVE
            } else if (deviceStatusDateExpiredDuration >= 0) {
                DeviceExpireStatus.ALMOST_EXPIRED
            } else {
                DeviceExpireStatus.EXPIRED
            }
        }

        /**
         * For callers that already have the millisecond gap; null means there is no expiry and
         * gives ON_ACTIVE.
         */
        fun getStatusExpireDevice(durationMillis: Long?): DeviceExpireStatus {
            var deviceStatusDateExpiredDuration =
                getDeviceStatusDateExpiredDuration(durationMillis)
            deviceStatusDateExpiredDuration =
                deviceStatusDateExpiredDuration ?: 31L
            return if (deviceStatusDateExpiredDuration > 30) {
                DeviceExpireStatus.ON_ACTIVE
            } else if (deviceStatusDateExpiredDuration >= 0) {
                DeviceExpireStatus.ALMOST_EXPIRED
            } else {
                DeviceExpireStatus.EXPIRED
            }
        }

        fun getDeviceStatusExpiredDurationMillis(device: DeviceDetail): Long? {
            // The gap is positive before expiry and negative after it. It is measured against the
            // current system time, so repeated calls drift. The result is null when serviceExpire
            // is null.
            return device.serviceExpire?.let {
                DateTimeHelper.timeStringToUtc(it) - Calendar.getInstance().timeInMillis
            }
        }

        fun getDeviceStatusExpiredDurationMillis(device: GovDevice): Long? {
            return device.serviceExpire?.let {
                DateTimeHelper.timeStringToUtc(it) - Calendar.getInstance().timeInMillis
            }
        }

        fun getDeviceStatusExpiredDurationMillis(device: Device): Long? {
            // Same gap as above, taken from the device's expiredAt.
            return device.expiredAt?.let {
                DateTimeHelper.timeStringToUtc(it) - Calendar.getInstance().timeInMillis
            }
        }

        /**
         * Divides by 86,400,000 ms, truncating toward zero. Example: 2,592,000,000 ms gives 30
         * days, which is ALMOST_EXPIRED; 2,678,400,000 ms gives 31 days, which is ON_ACTIVE.
         */
        private fun getDeviceStatusDateExpiredDuration(durationMillis: Long?): Long? {
            return durationMillis?.let {
                (it / (1000 * 60 * 60 * 24)).toInt().toLong()
            }
        }

        /**
         * Its rules differ from the other getStatusExpireDevice overloads. A missing expiredAt
         * gives EXPIRED rather than ON_ACTIVE, and 0 days left is also EXPIRED, since
         * ALMOST_EXPIRED needs daysRemaining above 0. Example: 10 hours left truncates to 0, which
         * is EXPIRED here but ALMOST_EXPIRED in the one-argument overload. hasHMS is passed on to
         * timeStringToUtc unchanged.
         */
        fun getStatusExpireDevice(device: Device, hasHMS: Boolean = true): DeviceExpireStatus {
            val expiredAt = device.expiredAt
            if (expiredAt != null) {
                val millisecondsPerDay = 24L * 60L * 60L * 1000L

                val daysRemaining = ((DateTimeHelper.timeStringToUtc(expiredAt, hasHMS) - Calendar.getInstance().timeInMillis) / millisecondsPerDay).toInt()
                return if (daysRemaining > 30) {
                    DeviceExpireStatus.ON_ACTIVE
                } else if (daysRemaining > 0) {
                    DeviceExpireStatus.ALMOST_EXPIRED
                } else {
                    DeviceExpireStatus.EXPIRED
                }
            }
            return DeviceExpireStatus.EXPIRED
        }

        @ColorRes
        fun getStatusColorResourceId(device: DeviceDetail): Int {
            // Classifies through the one-argument DeviceDetail overload. ALMOST_EXPIRED reuses the
            // stopped-with-ignition color.
            return when (getStatusExpireDevice(device)) {
                DeviceExpireStatus.ON_ACTIVE -> {
                    R.color.colorCarRun
                }

                DeviceExpireStatus.EXPIRED -> {
                    R.color.colorCarExpired
                }

                DeviceExpireStatus.ALMOST_EXPIRED -> {
                    R.color.colorCarStopIgnitionOn
                }
            }
        }

        fun getDirection(device: Device?): Int {
            // A null device or direction gives 0. Kotlin's % keeps the sign of the dividend, so
            // 450 becomes 90 but -90 stays -90.
            return (device?.direction ?: 0) % 360
        }

        fun getGPSDateTime(device: Device?): String {
            // A null device gives an empty string, not a formatted time.
            if (device != null) {
                return DateTimeHelper.timeUtcToString(device.timestampUTC)
            }
            return ""
        }

        fun getUpdateDateTime(device: Device?): String {
            if (device != null) {
                return DateTimeHelper.timeUtcToString(device.updatetimeUTC)
            }
            return ""
        }

        fun getDateTime(point: DevicePoint): String {
            // A missing point time is formatted as 0L.
            return DateTimeHelper.timeUtcToString(point.time ?: 0L)
        }

        fun getSpeedDisplayText(device: Device): String {
            val speedAsNumber = device.speed ?: 0
            // A missing speed shows as "0 km/h"; the unit label is a fixed literal.
            return String.format("%s %s", speedAsNumber, "km/h")
        }

        private fun getDurationDisplayText(context: Context, seconds: Int, units: Int = 2): String {
            // units is passed straight to DateTimeHelper; the default of 2 matches the public
            // callers' defaults.
            return DateTimeHelper.durationFromSecondsFull(context, seconds, units)
        }

        fun getStatusDurationDisplayText(context: Context, device: Device, units: Int = 2, serverTsUtc: Long? = null): String {
            val vehicleStatus = VehicleStatus.getStatus(device)
            // Checked in order: RUN shows speed, inactive or no-data shows nothing, and anything
            // else shows the status duration.
            val text :String = when {
                vehicleStatus == VehicleStatus.RUN -> getSpeedDisplayText(device)
                device.isInactiveOrNoData() -> {
                    ""
                }
                else -> {
                    getDurationDisplayText(context, device.statusDuration, units)
                }
            }
            // Without an explicit server time, the device's apiTime is parsed to epoch seconds. An
            // unparseable value gives 0, and the check below then keeps the text computed above.
            val serverTimeUtc: Long = serverTsUtc ?: getEmbeddedServerTsUtc(device)
            LogHelper.logDebug(javaClass, "serverTsUtc: $serverTsUtc")
            val isExpertStyle = ThemeHelper.getDeviceListStyle() == DeviceListStyle.EXPERT
            // Expert list shows how long the ignition has been off for stopped vehicles
            if (!isExpertStyle || serverTimeUtc <= 0 || vehicleStatus != VehicleStatus.STOP || isIgnitionOrEngineOn(device)) {
                return text
            }

            // If the ignition signal has no startTime, getIoDuration returns "", so the result is
            // empty rather than the duration text.
            return getIoDuration(context, device, IOSignalType.IGNITION, serverTimeUtc)
        }

        private fun getEmbeddedServerTsUtc(device: Device): Long {
            LogHelper.logDebug(javaClass, "parse serverTsUtc: ${device.apiTime}")
            // Milliseconds are divided by 1000 so the server time is in seconds, the same unit
            // that getIoDuration subtracts startTime from.
            return DateTimeHelper.toDateUTCFromDateUTCString(device.apiTime)?.let {
                val utcSeconds = it.time / 1000
                utcSeconds
            } ?: 0L
        }

        private fun getIoDuration(context: Context, device: Device, signalType: IOSignalType, serverTsUtc: Long) : String {
            // Matches on the signal type's type string and uses the first match only. The
            // difference is passed as seconds. Example: server time 1,000,000 and startTime
            // 996,400 give 3,600, shown in parentheses.
            val signal = device.basic?.firstOrNull { it.type == signalType.type }
            signal?.startTime?.let { startTime ->
                val diff = serverTsUtc - startTime
                return "(" + DateTimeHelper.durationFromSecondsFull(context, diff) + ")"
            }
            return ""
        }

        fun getSpeedOrDuration(context: Context, device: Device, units: Int = 2): String {
            // The duration is formatted before the branch even when it goes unused. Running is
            // decided by Device.isRunning, not by VehicleStatus.
            var status = device.statusDuration.toFloat()
            val statusDuration = DateTimeHelper.durationFromSecondsFull(context, status, units)
            return if (device.isRunning()) {
                getSpeedDisplayText(device)
            } else if (device.isInactiveOrNoData()) {
                ""
            } else {
                "($statusDuration)"
            }
        }

        @StringRes
        fun getStatusStringResourceId(device: Device): Int {
            // Reads both flags, then uses the shared string switch, just as the color overload
            // does.
            val isAccOn = isAccOn(device)
            val isEngineOn = isEngineOn(device)
            return getStatusStringResourceId(device.status ?: "", isAccOn, isEngineOn)
        }

        @StringRes
        fun getStatusStringResourceId(point: DevicePoint): Int {
            val isAccOn = isAccOn(point)
            val isEngineOn = isEngineOn(point)
            return getStatusStringResourceId(point.status ?: "", isAccOn, isEngineOn)
        }

        @StringRes
        private fun getStatusStringResourceId(
            deviceStatus: String,
            isAccOn: Boolean,
            isEngineOn: Boolean
        ): Int {
            // There is no STOP_IGNITION_ON branch here, so that status falls to the no-data
            // string, while the color switch gives it its own color. Status is uppercased first.
            return when (deviceStatus.uppercase()) {
                "NODATA" -> {
                    R.string.vehicle_status_noData
                }

                "LOST_GPS" -> {
                    R.string.device_filter_lost_gps
                }

                "LOST_GPRS" -> {
                    // The LOST_GPRS label depends on app flavor, read from ThemeHelper each time
                    // this is called.
                    if (ThemeHelper.isGalaxyApp()) {
                        R.string.vehicle_status_lost_4g
                    } else {
                        R.string.vehicle_status_lostGprs
                    }
                }

                "EXPIRED" -> {
                    R.string.vehicle_status_expired
                }

                "RUN" -> {
                    R.string.vehicle_status_run
                }

                "STOP" -> {
                    // When both flags are set, engine-on wins over acc-on.
                    when {
                        isEngineOn -> R.string.vehicle_status_stopEngineOn
                        isAccOn -> R.string.vehicle_status_stopAccOn
                        else -> R.string.vehicle_status_stop
                    }
                }

                "HISTORY_TRANSFER" -> {
                    R.string.vehicle_status_historyTransfer
                }

                "INACTIVE" -> {
                    R.string.vehicle_status_inactive
                }

                else -> R.string.vehicle_status_noData
            }
        }

        fun getStatusStringResourceId(device: DeviceDetail): Int {
            // Uses the one-argument DeviceDetail classification, with null expiry counted as 31
            // days.
            return when (getStatusExpireDevice(device)) {
                DeviceExpireStatus.ON_ACTIVE -> {
                    R.string.vehicle_status_on_active
                }

                DeviceExpireStatus.EXPIRED -> {
                    R.string.vehicle_status_expired
                }

                DeviceExpireStatus.ALMOST_EXPIRED -> {
                    R.string.vehicle_status_almost_expired
                }
            }
        }

        fun getStatusStringResourceId(status: DeviceExpireStatus): Int {
            // Same mapping as above, for callers that already hold a computed DeviceExpireStatus.
            return when (status) {
                DeviceExpireStatus.ON_ACTIVE -> {
                    R.string.vehicle_status_on_active
                }

                DeviceExpireStatus.EXPIRED -> {
                    R.string.vehicle_status_expired
                }

                DeviceExpireStatus.ALMOST_EXPIRED -> {
                    R.string.vehicle_status_almost_expired
                }
            }
        }

        fun getEngineIsOn(device: Device): Boolean {
            // Advanced apps read the IGNITION signal and others read ENGINE. The basic type is
            // uppercased and compared with the enum constant's name, so "ignition" or "Ignition"
            // both match IGNITION.
            val engineType = if (ThemeHelper.isAdvancedApp()) IOSignalType.IGNITION else IOSignalType.ENGINE
            val basics = device.basic ?: emptyList()
            basics.forEach { basic ->
                val type = basic.type ?: ""
                if (type.uppercase() == engineType.name && basic.value == 1) {
                    return true
                }
            }
            return false
        }

        @StringRes
        fun getEngineStatusStringResourceId(device: Device): Int {
            // Same lookup as getEngineIsOn, but returns an on or off string resource.
            val engineType = if (ThemeHelper.isAdvancedApp()) IOSignalType.IGNITION else IOSignalType.ENGINE
            val basics = device.basic ?: emptyList()
            basics.forEach { basic ->
                val type = basic.type ?: ""
                if (type.uppercase() == engineType.name && basic.value == 1) {
                    return R.string.common_status_on
                }
            }
            return R.string.common_status_off
        }

        private fun getStatusDuration(device: Device): String {
            // Short duration form, used by the nullable getSpeedOrDuration overloads and as the
            // fallback in the Full variant.
            return DateTimeHelper.durationFromSeconds(device.statusDuration)
        }

        fun getOnlyDate(datetime: String): String {
            // Returns the text before the first space. A string with no space comes back whole; a
            // leading space gives "".
            val dateAndTime = datetime.split(" ")
            if (dateAndTime.isEmpty()) {
                return ""
            }
            return dateAndTime.first()
        }

        fun getCoordinateString(device: Device?): String {
            // A null device or coordinate becomes 0.0, which prints as "N0.0,E0.0". The letter
            // comes from the sign, but the number keeps its sign, so -10.5 prints as "S-10.5".
            // Example: 21.03 and 105.85 give "N21.03,E105.85".
            val lat = device?.lat ?: 0.0
            val lon = device?.lng ?: 0.0

            return (if (lat >= 0.0) "N" else "S") + lat +
                    "," + (if (lon >= 0.0) "E" else "W") + lon
        }

        fun getBatteryPercent(device: Device?): String {
            if (device == null) {
                return ""
            }
            // Empty when there is no battery object or isAvailable is not true; a missing percent
            // shows as "0 %".
            val battery = device.battery ?: return ""
            if (battery.isAvailable == true) {
                val percent = battery.percent ?: 0
                return "$percent %"
            }
            return ""
        }

        fun getSpeedOrDuration(device: Device?): String {
            if (device == null) {
                return ""
            }
            // Status is uppercased. RUN shows the raw speed and other statuses show the short
            // duration in parentheses; INACTIVE and NODATA return an empty string.
            val status = (device.status ?: "").uppercase()
            val line = if (status == "RUN") {
                "${device.speed} km/h"
            } else {
                "(${getStatusDuration(device)})"
            }
            return if (status == "INACTIVE" || status == "NODATA" || status == "INACTIVE") {
                ""
            } else {
                line
            }
        }

        fun getSpeedOrDurationFull(device: Device?, context: Context?): String {
            if (device == null) {
                return ""
            }
            val status = (device.status ?: "").uppercase()
            var line = if (status == "RUN") {
                "${device.speed} km/h"
            } else {
                "(${getStatusDuration(device)})"
            }
            // With a context, a non-running device gets the full localized duration in place of
            // the short one; a null context keeps the short form.
            if (status != "RUN") {
                context?.let {
                    line = "(${DateTimeHelper.durationFromSecondsFull(it, device.statusDuration.toFloat())})"
                }
            }
            return if (status == "INACTIVE" || status == "NODATA" || status == "INACTIVE") {
                ""
            } else {
                line
            }
        }

        // Tính số ngày còn lại đến hạn dịch vụ
        fun getServiceRemainingDays(device: Device): Long? {
            // Measured against the AppState server date, not the system clock. An empty or
            // unparseable expiredAt gives null. DAYS.convert truncates toward zero and 1 is then
            // added: 36 hours left gives 2, 10 hours overdue gives 1, and 30 hours overdue gives
            // 0.
            return device.expiredAt?.let {
                if (it.isNotEmpty()) {
                    val appState = AppState.getInstance()
                    val serverDate = appState.getServerDate()
                    val expiredDate = DateTimeHelper.toDateUTCFromDateUTCString(it) ?: return@let null
                    val remaining = expiredDate.time - serverDate.time
                    TimeUnit.DAYS.convert(remaining, TimeUnit.MILLISECONDS) + 1
                } else {
                    null
                }
            }
        }

        // Tính số ngày còn lại đến hạn dịch vụ
        fun getServiceRemainingDays(device: DeviceDetail): Long? {
            // Takes days from statusDuration in seconds rather than an expiry date; a null or
            // negative value gives null. Example: 200,000 seconds divided by 86,400 gives 2.
            val seconds = device.statusDuration ?: -1
            if (seconds < 0) {
                return null
            }
            return seconds / (24 * 60 * 60) // ngày
        }

        // Kiểm tra xem xe có sắp hết dịch vụ hay không
        fun isSoonExpired(device: Device): Boolean {
            // An unknown expiry is replaced by the warning maximum plus one, which fails the upper
            // bound, so it never counts as soon-expired. If the maximum were 7: 6 and 0 give true,
            // while 7 and -1 give false.
            val remainingDays = getServiceRemainingDays(device) ?: (ThemeHelper.maximumWarningServiceDates() + 1L)
            LogHelper.logDebug(javaClass,"isSoonExpired: $remainingDays")
            return remainingDays >= 0 && remainingDays < ThemeHelper.maximumWarningServiceDates()
        }

        fun getSensorIdListByType(device: DeviceDetail, type: SensorType): String {
            // The type comes from each sensor's param through SensorHelper. Ids are joined with a
            // trailing comma, so ids 4 and 9 give "4,9,". A null sensor list or no match gives "".
            val filtered = device.sensors?.filter {
                val sensor = SensorHelper.getSensorTypeByParameter(it.param)
                sensor == type
            } ?: return ""
            var result = ""
            filtered.forEach {
                result += "${it.id},"
            }
            return result
        }

        fun getSensorType(sensor: Sensor): SensorType {
            return try {
                // The type is uppercased and matched to an enum constant name. valueOf throws on
                // an unknown or empty name; that error is reported to Sentry and the sensor maps
                // to OTHER.
                val value = (sensor.type ?: "").uppercase()
                SensorType.valueOf(value)
            } catch (throwable: Throwable) {
                SentryHelper.capture(throwable)
                SensorType.OTHER
            }
        }

        fun getDeviceStatusDisplayName(
            status: DeviceStatus, context: Context
        ): String {
            // The when has no else, so a new DeviceStatus constant must get a label here before
            // this compiles.
            return when (status) {
                DeviceStatus.ALL -> context.getString(R.string.device_filter_all)
                DeviceStatus.MOVING -> context.getString(R.string.device_filter_moving)
                DeviceStatus.STOPPED -> context.getString(R.string.device_filter_stopped)
                DeviceStatus.FAVORITE -> context.getString(R.string.device_filter_favorite)
                DeviceStatus.LOST_GPS -> context.getString(R.string.device_filter_lost_gps)
                DeviceStatus.LOST_GPRS -> context.getString(R.string.device_filter_lost_gprs)
                DeviceStatus.LOST_SIGNAL -> context.getString(R.string.device_filter_lost_signal)
            }
        }

        fun getFilterStatusListByAppStyle(): List<DeviceStatus> {
            // Both branches return every DeviceStatus entry. The when has no else over AppStyle,
            // so a new style must be added to a branch.
            return when (ThemeHelper.getAppStyle()) {
                AppStyle.DEMO, AppStyle.BIKE -> {
                    DeviceStatus.entries
                }
                AppStyle.BASIC, AppStyle.ADVANCED, AppStyle.SMART, AppStyle.GALAXY, AppStyle.PROFESSIONAL, AppStyle.ULTIMATE -> {
                    DeviceStatus.entries
                }
            }
        }
    }
}
