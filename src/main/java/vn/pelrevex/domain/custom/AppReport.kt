/*
 * The reports the app offers. deviceFilter narrows the device picker to devices that can produce
 * the report (fuel or temperature sensors, cameras); isAutoSelectDevice picks a device when the
 * report opens, and isAutoSearchData also loads the data right away.
 */
package vn.pelrevex.domain.custom

import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter

enum class AppReport(
    val isAutoSelectDevice: Boolean,
    val isAutoSearchData: Boolean
) {
    FUEL(true, false),
    PHOTO_LIST(true, false),
    SPEED(true, false),
    SUMMARY_BY_DAY(true, false),
    SUMMARY_BY_DEVICE(false, true),
    TEMPERATURE(true, false),
    TRIP_DETAIL(true, false),
    TRIP_LIST(true, false);

    val deviceFilter: DeviceFilterParameter
        get() = when (this) {
            FUEL -> DeviceFilterParameter(sensorOptions = "fuel")
            TEMPERATURE -> DeviceFilterParameter(sensorOptions = "temperature")
            PHOTO_LIST -> DeviceFilterParameter(cameraOptions = "true")
            else -> DeviceFilterParameter()
        }
}
