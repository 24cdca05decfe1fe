/*
 * Storage kinds, keyed by the type string that storage items carry.
 */
package vn.pelrevex.domain.models.storate

enum class DeviceStorageType(val stringValue: String) {
    SD_CARD("sdcard"),
    EXTRA("extra")
}
