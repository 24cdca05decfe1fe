/*
 * Device memory snapshot: timestamps plus a list of storage items.
 */
package vn.pelrevex.domain.models.storate

data class DeviceStorage(
    val memoryTime: Long? = null,
    val memoryItems: List<StorageItem> = listOf(),
    val memoryUpdateTime: Long? = null
) {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isOnline: Boolean = false
}
