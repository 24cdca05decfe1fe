/*
 * Transaction kinds with numeric codes from 0 to 20, grouped into device, camera and add-on user
 * operations, plus a lookup from a nullable code.
 */
package vn.pelrevex.domain.models.transaction

enum class TransactionType(val value: Int) {
    SELL(0),
    BUY(1),

    EXTEND_DEVICE(2),
    IMPORT(3),

    CREATE_CAMERA(4),
    EXTEND_CAMERA(5),

    DEVICE_CHANGE_SERVICE_EXPIRE(6),
    DEVICE_CHANGE_SERVICE(7),
    DEVICE_ACTIVE_BY_SERVICE(8),
    DEVICE_ACTIVE(9),

    ADD_ADDON_USER(10),

    CAMERA_CHANGE_SERVICE_EXPIRE(11),
    CAMERA_CHANGE_SERVICE(12),
    CAMERA_ACTIVE_BY_SERVICE(13),
    CAMERA_ACTIVE(14),

    ADDON_USER_CHANGE_SERVICE_EXPIRE(15),
    ADDON_USER_CHANGE_SERVICE(16),
    ADDON_USER_ACTIVE_BY_SERVICE(17),
    ADDON_USER_ACTIVE(18),

    EXTEND_ADDON(19),
    RESET_FACTORY(20);

    companion object {
        /**
         * Scans the entries in order and stops at the first matching code. Returns null when the
         * code is null or outside 0..20, so from(7) gives DEVICE_CHANGE_SERVICE and from(21) gives
         * null.
         */
        fun from(findValue: Int?): TransactionType? {
            var type: TransactionType? = null
            findValue?.let {
                for (value in TransactionType.entries) {
                    if (value.value == findValue) {
                        type = value
                        break
                    }
                }
            }
            return type
        }
    }
}
