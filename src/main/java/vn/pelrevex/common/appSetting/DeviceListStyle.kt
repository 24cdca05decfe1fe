/*
 * How the device list lays out its rows. app_device_list_style selects the entry with the same
 * value, and an unknown value gives ADVANCED.
 */
package vn.pelrevex.common.appSetting

enum class DeviceListStyle(val value: Int) {
    ADVANCED(1),
    EXPERT(2),
    GALAXY(3);

    companion object {
        fun getByValue(value: Int?): DeviceListStyle = entries.find { it.value == value } ?: ADVANCED
    }
}
