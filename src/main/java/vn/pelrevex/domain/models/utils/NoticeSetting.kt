/*
 * Wraps a user's notice id list as a SavableSetting whose timestamp and id containment feed
 * SavableSettingHelper.validateCondition; buildSaveSetting is the factory with a timestamp
 * fallback.
 */
package vn.pelrevex.domain.models.utils

class NoticeSetting(
    override val userId: String = "",
    val listNoticeId: List<Int> = emptyList(),
    override var updatedAtTimestamp: Long = System.currentTimeMillis()
) : SavableSetting() {
    override fun compareCondition(newInstance: SavableSetting): Boolean {
        val setting = (newInstance as? NoticeSetting) ?: return false
        // True when every id of the other setting already appears here, so an empty other list
        // matches; a non-NoticeSetting never matches.
        return setting.listNoticeId.firstOrNull { !listNoticeId.contains(it) } == null
    }

    override fun getSaveTag(): String {
        return SavableSettingHelper.SavableSettingType.NOTICE_SETTING.tag
    }

    companion object {
        fun buildSaveSetting(
            userId: String,
            listNoticeId: List<Int>,
            timeStamp: Long?
        ): NoticeSetting {
            return NoticeSetting(
                userId,
                listNoticeId,
                timeStamp ?: (System.currentTimeMillis() / 1000)
            )
        }
    }
}
