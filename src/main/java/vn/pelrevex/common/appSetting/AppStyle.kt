/*
 * The product line a build belongs to; it picks the main screen, its tabs and some wording. The
 * app_style integer selects the entry with the same value, and an unknown value gives
 * PROFESSIONAL.
 */
package vn.pelrevex.common.appSetting

enum class AppStyle(val value: Int) {
    PROFESSIONAL(1),
    ADVANCED(2),
    GALAXY(3),
    ULTIMATE(4),
    BIKE(5),
    BASIC(6),
    DEMO(7),
    SMART(8);

    companion object {
        fun getByValue(value: Int?): AppStyle = entries.find { it.value == value } ?: PROFESSIONAL
    }
}
