/*
 * Holds per-user local preferences (startup screen and list and map refresh rates) as a savable
 * setting identified by the local-config tag.
 */
package vn.pelrevex.data.database.entity

import vn.pelrevex.domain.models.configure.LaunchOption
import vn.pelrevex.domain.models.configure.ListRefreshFrequency
import vn.pelrevex.domain.models.configure.MapRefreshFrequency
import vn.pelrevex.domain.models.utils.SavableSetting
import vn.pelrevex.domain.models.utils.SavableSettingHelper

/**
 * Properties are open, so subclasses may override them; a no-argument construction gives an empty
 * userId, device-list launch and ten-second refresh rates.
 */
open class LocalConfig(
    override var userId: String = "",
    open var launchOption: LaunchOption = LaunchOption.LAUNCH_DEVICE_LIST,
    open var listRefreshFrequency: ListRefreshFrequency = ListRefreshFrequency.REFRESH_PER_10_SECOND,
    open var mapRefreshFrequency: MapRefreshFrequency = MapRefreshFrequency.REFRESH_PER_10_SECOND,
) : SavableSetting() {
    /**
     * The tag comes from the helper's LOCAL_CONFIG type.
     */
    override fun getSaveTag(): String =
        SavableSettingHelper.SavableSettingType.LOCAL_CONFIG.tag

    /**
     * Returns true for any new instance, without comparing any fields.
     */
    override fun compareCondition(newInstance: SavableSetting): Boolean {
        return true
    }
}
