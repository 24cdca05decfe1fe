/*
 * Numeric attachment status codes for a storage item.
 */
package vn.pelrevex.domain.models.storate

enum class StorageStatus(val value: Int) {
    NOT_ATTACHED(0),
    ATTACHED(1),
    ERROR(2);

    companion object {
        /**
         * Throws NoSuchElementException for any code other than 0, 1 or 2.
         */
        fun fromInt(value: Int): StorageStatus = StorageStatus.entries.first { it.value == value }
    }
}
