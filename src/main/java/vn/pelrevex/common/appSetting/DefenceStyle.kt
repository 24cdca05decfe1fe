/*
 * Wording of the defence action: DEFENCE speaks of arming and disarming, ENGINE of cutting and
 * restoring the engine (arming cuts it). app_defence_style selects the entry with the same value,
 * and an unknown value gives DEFENCE.
 */
package vn.pelrevex.common.appSetting

enum class DefenceStyle(val value: Int) {
    DEFENCE(0),
    ENGINE(1);

    companion object {
        fun getByValue(value: Int?): DefenceStyle = entries.find { it.value == value } ?: DEFENCE
    }
}
