/*
 * Features a device list can be narrowed to; value is the key sent in the hasFeatures filter.
 */
package vn.pelrevex.domain.models.device.filter

enum class DeviceFilterOptionFeature(val value: String) {
    RFID("rfid")
}
