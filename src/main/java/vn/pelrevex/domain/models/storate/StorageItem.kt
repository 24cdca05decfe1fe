/*
 * Status, type string and used/total sizes of one storage slot, with helpers to classify it and
 * convert sizes.
 */
package vn.pelrevex.domain.models.storate

data class StorageItem(
    val status: Int? = null,
    val type: String? = "",
    val used: Long? = null,
    val size: Long? = null
) {

    /**
     * Compares type with each entry's stringValue; a null type or an unmatched string such as
     * "usb" falls back to EXTRA.
     */
    val storageType: DeviceStorageType get() {
        type?.let {
            for (storageType in DeviceStorageType.entries) {
                if (storageType.stringValue == type) {
                    return storageType
                }
            }
        }
        return DeviceStorageType.EXTRA
    }

    companion object {

        fun getCapacityGb(value: Long?): Int {
            // Integer division by 1048576: 3145728 gives 3, anything smaller gives 0, and null
            // also gives 0.
            return value?.let { ( it / (1024 * 1024)).toInt() }
                ?: 0
        }

    }

}
