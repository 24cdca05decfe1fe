/*
 * Two UI actions for the configure screen: replace the draft config, or save it.
 */
package vn.pelrevex.feature.account.ui.setting.changeConfigure

import vn.pelrevex.data.database.entity.UserConfig

sealed class ChangeConfigureUiEvent {
    data object Save : ChangeConfigureUiEvent()
    data class ChangeConfigure(val configure: UserConfig) : ChangeConfigureUiEvent()
}
