/*
 * Which status chips a device list offers: GENERAL splits lost GPS from lost GPRS, GALAXY shows
 * them together as lost signal.
 */
package vn.pelrevex.common.models.device

enum class DeviceFilterStyle {
    GALAXY,
    GENERAL
}
