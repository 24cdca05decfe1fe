/*
 * Which login screen the auth screen opens. app_login_style selects the entry with the same value;
 * an unknown value gives null, and the auth screen then opens none.
 */
package vn.pelrevex.common.appSetting

enum class LoginStyle(val value: Int) {
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    FIVE_BACKGROUND(51),
    Z18(18),
    Z24(24);

    companion object {
        fun getByValue(value: Int?): LoginStyle? = entries.find { it.value == value }
    }
}
