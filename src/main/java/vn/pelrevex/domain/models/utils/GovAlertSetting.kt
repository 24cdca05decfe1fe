/*
 * Marks that a government alert response with results arrived for a user. The setting takes the
 * response timestamp when present, otherwise the current time in Unix seconds. compareCondition
 * compares only userId, so any two instances for the same user match.
 */
package vn.pelrevex.domain.models.utils

import vn.pelrevex.domain.models.alertGov.GovAlertResponse

data class GovAlertSetting(
    override var userId: String = "",
    override var updatedAtTimestamp: Long = System.currentTimeMillis() / 1000,
) : SavableSetting(userId, updatedAtTimestamp) {

    override fun getSaveTag(): String {
        return SavableSettingHelper.SavableSettingType.GOV_ALERT_SETTING.tag
    }

    override fun compareCondition(newInstance: SavableSetting): Boolean {
        val instance = newInstance as? GovAlertSetting ?: return false

        return this.userId == instance.userId
    }

    companion object {
        fun buildSaveSetting(
            userId: String,
            response: GovAlertResponse,
        ): SavableSetting? {
            val timestamp = response.timestamp ?: System.currentTimeMillis() / 1000

            // An empty result list returns null, so no setting is built for a response without
            // alerts.
            if (response.result.isNotEmpty()) {
                return GovAlertSetting(userId = userId, updatedAtTimestamp = timestamp)
            }
            return null
        }
    }
}
