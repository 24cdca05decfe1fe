/*
 * What the login screen's scan button reads: nothing (button hidden), a device IMEI, an account
 * code, or either. The values are bit flags (IMEI 1, ACCOUNT 2, both 3); app_login_scan_mode
 * selects the entry with the same value, and an unknown value gives NONE.
 */
package vn.pelrevex.common.appSetting

enum class LoginScanMode(val value: Int) {
    NONE(0),
    IMEI(1),
    ACCOUNT(2),
    IMEI_ACCOUNT(3);

    companion object {
        fun getByValue(value: Int?): LoginScanMode = entries.find { it.value == value } ?: NONE
    }
}
