/*
 * Captures how many of a user's devices have expired or will expire soon, so the counts can be
 * saved as a setting. buildSaveSetting and validate share one rule: at least one count must be
 * positive, so two zero counts give null. compareCondition matches only another instance of this
 * type that passes validate and has both counts equal; userId and timestamp are not compared.
 */
package vn.pelrevex.domain.models.utils

data class DeviceServiceNoticeSetting(
    override var userId: String = "",
    var totalDeviceExpired: Int = 0,
    var totalDeviceExpiredSoon: Int = 0,
    override var updatedAtTimestamp: Long = System.currentTimeMillis() / 1000,
) : SavableSetting() {

    fun validate(): Boolean {
        return totalDeviceExpired > 0 || totalDeviceExpiredSoon > 0
    }

    override fun getSaveTag(): String {
        return SavableSettingHelper.SavableSettingType.DEVICE_SERVICE_NOTICE_SETTING.tag
    }

    override fun compareCondition(newInstance: SavableSetting): Boolean {
        val instance = newInstance as? DeviceServiceNoticeSetting ?: return false

        // A candidate with both counts zero never matches, even when this instance also holds
        // zeros.
        if (!instance.validate()) return false

        return this.totalDeviceExpired == instance.totalDeviceExpired
                && this.totalDeviceExpiredSoon == instance.totalDeviceExpiredSoon
    }

    companion object {
        fun buildSaveSetting(
            userId: String,
            totalDeviceExpired: Int,
            totalDeviceExpiredSoon: Int,
            timestamp: Long
        ): DeviceServiceNoticeSetting? {
            if (totalDeviceExpired > 0 || totalDeviceExpiredSoon > 0) {
                return DeviceServiceNoticeSetting(
                    userId = userId,
                    totalDeviceExpired = totalDeviceExpired,
                    totalDeviceExpiredSoon = totalDeviceExpiredSoon,
                    updatedAtTimestamp = timestamp
                )
            }
            return null
        }
    }
}
