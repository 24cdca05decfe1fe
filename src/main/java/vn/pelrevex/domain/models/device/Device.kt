/*
 * Holds one tracked device's reported state, almost all of it nullable, and derives display
 * strings and flags from it. Status checks upper-case the status string, so they ignore case.
 * getIOSignalList turns the status checks into one online flag, then builds signal entries from
 * the GSM, GPS, battery and voltage fields, the basic list and defence, keeping only those that
 * installSignal allows. Reading sensorList writes the online flag into each sensor. toDetail
 * copies a few identity fields into a new DeviceDetail.
 */
package vn.pelrevex.domain.models.device

import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.domain.models.driver.VehicleDriverInfo
import vn.pelrevex.domain.models.fence.Coordinate
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.sensor.Battery
import vn.pelrevex.domain.models.sensor.GSMInfo
import vn.pelrevex.domain.models.sensor.Sensor
import vn.pelrevex.domain.models.signal.DeviceIOSignal
import vn.pelrevex.domain.models.signal.IOSignal
import vn.pelrevex.domain.models.signal.IOSignalType

/**
 * Container of all information of one device (object)
 */

data class Device (
    var id: Int = 0,
    var name: String? = "",
    var imei: String? = "",
    var simno: String? = "",
    var numberPlate: String? = "",
    val frameNumber: String? = "",
    val VIN: String? = null,
    val groupId: Int? = null,
    val groupName: String? = null,
    var status: String? = null,
    var statusDuration: Int = 0,
    val type: Int? = null,
    var favorite: Int? = null,
    val sensors: List<Sensor>? = emptyList(),
    val activeDate: String? = null,
    val expiredAt: String? = null,
    val gps: Int? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var direction: Int? = null,
    var speed: Int? = null,
    val address: String? = null,
    val powerVoltage: Double? = null,
    val battery: Battery? = null,
    val dayDistance: Double? = null,
    val drivingTime: Double? = null,
    val dayDrivingTime: Double? = null,
    val odometer: Double? = null,
    val odoEngine: Long? = null,
    val fuelToday: Double? = null,
    val stopEngineTS: Double? = null,
    var icon: DeviceIcon? = null,
    val geofenceObj: Fence? = null,
    val timestampUTC: Long? = null,
    val updatetimeUTC: Long? = null,
    val updatetimeGPS: Long? = null,
    val gsm: GSMInfo? = null,
    val driver: VehicleDriver? = null,
    val driverInfo: VehicleDriverInfo? = null,
    val basic: List<IOSignal>? = emptyList(),
    val govManagement: String? = null,
    val defence: Int? = 0,
    val simStatus: Int? = null,
    val installSignal: DeviceInstalledSignal? = null,
    val photoIds: List<Int>? = emptyList(),
    var isTrackingOne: Boolean = false,
    var userId: String? = "",
    var cameras: List<Camera>? = emptyList(),
    var geocode: DeviceGeocode? = null,
    var apiTime: String? = "",
    var deviceTypeQcvn: Boolean? = false,
    var serviceQcvn: Boolean? = false,
    var isGovernment: Boolean? = false,
    var transportTypeQcvn: Int? = 0,
    var overSpeed: Int? = -1
) {

    // Trims the plate and falls back to the untrimmed name when the plate is blank, or to "-" when
    // name is null. For example, numberPlate "  " with name "Truck 1" gives "Truck 1".
    val plateOrName: String get() {
        return (numberPlate ?: "").trim().ifEmpty { name ?: "-" }
    }

    val nameOrPlate: String get() {
        return (name ?: "").trim().ifEmpty { numberPlate ?: "-" }
    }

    /**
     * The reported position, or null when the device has none.
     */
    val positionInfo: Coordinate?
        get() = getCoordinate()

    /**
     * Whether the device has reported a time at all.
     */
    val timeIsUpdated: Boolean
        get() = (updatetimeUTC ?: 0L) > 0L

    // The elvis defaults are only there because var properties cannot be smart-cast. Both values
    // were already checked to be non-null.
    fun getCoordinate(): Coordinate? {
        if (lat != null && lng != null) {
            return Coordinate(lat ?: 0.0, lng ?: 0.0)
        }
        return null
    }

    fun simIsNotValid(): Boolean {
        // Only an explicit 0 counts as invalid. A null simStatus is treated as valid.
        return (simStatus != null) && (simStatus == 0)
    }

    fun isExpired(): Boolean {
        return (status ?: "").uppercase() == "EXPIRED"
    }

    fun isRunning(): Boolean {
        return (status ?: "").uppercase() == "RUN"
    }

    fun isInactiveOrNoData(): Boolean {
        return (status ?: "").uppercase().let { it == "INACTIVE" || it == "NODATA" }
    }

    fun hasSensors(): Boolean {
        return (sensors ?: emptyList()).isNotEmpty()
    }

    fun hasDriverInfo(): Boolean {
        // RFID driverInfo only counts when the RFID signal is installed. Otherwise the result
        // depends on driver alone, and driver also settles it when RFID is installed but
        // driverInfo is null.
        return if (isInstalled(IOSignalType.RFID) && driverInfo != null) true else driver != null
    }

    fun hasCameras(): Boolean {
        // Decided by photoIds. The cameras list is not consulted.
        return (photoIds ?: emptyList()).isNotEmpty()
    }

    fun hasDefenceFeature(): Boolean {
        // A null defence is read as -1, so any value of 0 or more means the feature exists.
        // defenceIsOn requires exactly 1.
        return (defence ?: -1) >= 0
    }

    fun defenceIsOn(): Boolean {
        return if (defence != null) defence == 1 else false
    }

    fun isOnline(): Boolean {
        // Any status other than LOST_GPRS counts as online, including null.
        return (status ?: "").uppercase() != "LOST_GPRS"
    }

    fun getIOSignalList(): List<DeviceIOSignal> {
        val result = mutableListOf<DeviceIOSignal>()
        val basic = basic ?: emptyList()

        // Expired or inactive/no-data status forces every signal offline, whatever isOnline says.
        val offline = isExpired() || isInactiveOrNoData()
        val online = if (offline) false else isOnline()
        // This returns before any signal is added, so with no basic entries the result is empty
        // even when gsm or gps are set.
        if (basic.isEmpty()) return result

        //GSM
        val csq = gsm?.level
        if (csq != null) {
            result.add(DeviceIOSignal(IOSignalType.GSM, online, csq))
        }

        //GPS
        val satellites = gps
        if (satellites != null) {
            result.add(DeviceIOSignal(IOSignalType.GPS, online, satellites))
        }

        //Battery
        if (battery?.isAvailable == true && isInstalled(IOSignalType.BATTERY)) {
            // A missing percent is shown as 0, and a missing charge state as not charging.
            val percent = battery.percent ?: 0
            val isCharged = battery.isCharged ?: false
            val v = DeviceIOSignal(IOSignalType.BATTERY, online, percent)
            v.valueBoolean = isCharged
            result.add(v)
        }

        //External battery
        val extBat = powerVoltage ?: 0.0
        // A null or zero voltage is skipped, as well as an uninstalled external battery.
        if (extBat > 0 && isInstalled(IOSignalType.EXTERNAL_BATTERY)) {
            result.add(DeviceIOSignal(IOSignalType.EXTERNAL_BATTERY, online, extBat))
        }

        for (item in basic) {
            // Entries without signalType are skipped.
            val sig = item.signalType ?: continue
            // Basic entries keep their input order and sit after the fixed GSM, GPS and battery
            // entries.
            if (isInstalled(sig)) {
                result.add(DeviceIOSignal(sig, online, item.value, item.startTime))
            }
        }

        //Arm
        if (defence != null && defence >= 0) {
            // Defence is always the last entry. It is added even when defence is 0 (disarmed).
            result.add(DeviceIOSignal(IOSignalType.DEFENCE, online, (defence!!)))
        }

        // Hands back a read-only copy rather than the mutable builder.
        return result.toList()
    }

    private fun isInstalled(signal: IOSignalType): Boolean {
        return signal.isInstalled(installSignal)
    }

    // This getter has a side effect: it sets online on the device's own Sensor objects and returns
    // the same list, not a copy.
    val sensorList: List<Sensor> get() {
        val sensors = sensors ?: emptyList()
        val online = isOnline()
        for (item in sensors) {
            item.online = online
        }
        return sensors
    }

    fun toDetail(): DeviceDetail {
        val it = DeviceDetail()
        it.id = this.id
        it.imei = this.imei
        it.icon = this.icon?.id
        // A numeric userId such as "42" becomes 42. A non-numeric or null userId becomes null.
        it.userId = this.userId?.toIntOrNull()
        it.type = this.type
        it.name = this.name
        it.simno = this.simno
        return it
    }

    fun isShowTodayDistance(): Boolean {
        // With no installSignal, both this flag and memory default to shown.
        return installSignal?.todayDistance ?: true
    }

    fun isShowMemory(): Boolean {
        return installSignal?.memory ?: true
    }

    val powerVoltStatus: String get() {
        // For example, 12.5 gives "12.5 (V)".
        if (powerVoltage != null) return String.format("%s (V)", powerVoltage)
        return "-"
    }

    // 0 -> -
    val gpsSatelliteStatus: String get() {
        // Zero satellites and a null gps both display as "-".
        if (gps != null) return if (gps != 0) gps.toString() else "-"
        return "-"
    }

    // 0 -> =
    val gsmLevelStatus: String get() {
        if (gsm != null && gsm.level != null) {
            // "%%" prints a literal percent sign, so level 80 gives "80 (%)". A level of 0 or
            // less, or a null level, falls through to "=".
            if (gsm.level!! > 0) return String.format("%s (%%)", gsm.level)
        }
        return "="
    }

    fun getRotation(): Float {
        return direction?.toFloat() ?: 0F
    }

    fun canSentGov(): Boolean {
        // Both QCVN flags must be exactly true. A null flag counts as false.
        return if (deviceTypeQcvn == true && serviceQcvn == true) {
            true
        } else {
            false
        }
    }

    fun isShowSentGov(): Boolean {
        // A null transportTypeQcvn passes this check, because null != -1.
        return if (canSentGov() && transportTypeQcvn != -1) {
            true
        } else {
            false
        }
    }

}
