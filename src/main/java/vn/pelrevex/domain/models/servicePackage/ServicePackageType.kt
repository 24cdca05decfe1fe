/*
 * Maps integer package codes to named package kinds; a code with no entry, such as 2, resolves to
 * UNKNOWN.
 */
package vn.pelrevex.domain.models.servicePackage

enum class ServicePackageType(val value: Int) {
    UNKNOWN(0),
    BIKE(4),
    CAR(5),
    COMBO_BASIC_2(6),
    COMBO_BASIC_4(7),
    COMBO_PLUS_2(8),
    COMBO_PLUS_4(9),
    TRIAL(10),
    API(11),
    STOCK(12),
    TRIAL_CAMERA(13),
    COMBO_PLUS_8(14),
    CAR_PLUS(15);

    companion object {
        fun getByValue(value: Int?): ServicePackageType {
            return entries.find {
                // Null counts as 0, which matches UNKNOWN.
                it.value == (value ?: 0)
            } ?: UNKNOWN
        }
    }
}
