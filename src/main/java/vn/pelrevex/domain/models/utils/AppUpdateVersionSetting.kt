/*
 * Ties a user id to an app version code so the pair can be saved as a setting. buildSaveSetting is
 * the checked way to build one. compareCondition matches only another instance of this type with
 * equal userId and versionCode.
 */
package vn.pelrevex.domain.models.utils

data class AppUpdateVersionSetting(
    override var userId: String = "",
    var versionCode: Int = -1,
    override var updatedAtTimestamp: Long = System.currentTimeMillis() / 1000,
) : SavableSetting(userId, updatedAtTimestamp) {

    override fun getSaveTag(): String {
        return SavableSettingHelper.SavableSettingType.APP_UPDATE_VERSION_SETTING.tag
    }

    override fun compareCondition(newInstance: SavableSetting): Boolean {
        val instance = newInstance as? AppUpdateVersionSetting ?: return false

        return this.userId == instance.userId
                && this.versionCode == instance.versionCode
    }

    companion object {
        fun buildSaveSetting(
            userId: String,
            versionCode: Int,
        ): SavableSetting? {
            // -1 is the constructor default, so a versionCode of -1 yields null instead of a
            // setting.
            if (versionCode != -1) {
                return AppUpdateVersionSetting(userId, versionCode)
            }
            return null
        }
    }
}
