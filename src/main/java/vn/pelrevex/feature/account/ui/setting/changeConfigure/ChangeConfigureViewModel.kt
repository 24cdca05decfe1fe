/*
 * Keeps an editable copy of the app-wide user config, which ChangeConfigure events replace whole.
 * On Save, its local part is written through the data store and then published back to AppState.
 * isSuccess stays null until a save finishes, then becomes true or false, with loading shown
 * meanwhile.
 */
package vn.pelrevex.feature.account.ui.setting.changeConfigure

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.data.database.entity.LocalConfig
import vn.pelrevex.data.database.entity.UserConfig
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.domain.usecase.DataStoreUseCase

@HiltViewModel
class ChangeConfigureViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase,
    private val dataStoreUseCase: DataStoreUseCase
) : CommonViewModel() {

    /**
     * Seeded from AppState's current config; AppState itself changes only after a successful save.
     */
    private val _userConfig = MutableStateFlow(AppState.getInstance().userConfig.copy())
    val userConfig: StateFlow<UserConfig> = _userConfig.asStateFlow()

    private val _isSuccess = MutableStateFlow<Boolean?>(null)
    val isSuccess: StateFlow<Boolean?> = _isSuccess.asStateFlow()

    fun handleUiEvent(event: ChangeConfigureUiEvent) {
        when (event) {
            is ChangeConfigureUiEvent.ChangeConfigure -> _userConfig.value = event.configure.copy()
            is ChangeConfigureUiEvent.Save -> {
                // With no signed-in profile id, Save does nothing and isSuccess keeps its last
                // value.
                AppState.getInstance().profile?.id?.let { saveLocalConfigure(it, _userConfig.value) }
            }
        }
    }

    private fun saveLocalConfigure(userId: String, config: UserConfig) {
        // This mutates the object currently held in _userConfig before it is persisted.
        config.userId = userId
        launch {
            try {
                showLoading()
                dataStoreUseCase.saveSavableSetting(config.localConfig, LocalConfig::class.java)
                delay(300)
                // Reached only if the write succeeds, so a failure leaves AppState's config
                // unchanged.
                AppState.getInstance().userConfig = config
                hideLoading()
                _isSuccess.emit(true)
            } catch (ex: Exception) {
                LogHelper.logDebug(this@ChangeConfigureViewModel::class.java, "ex: ${ex.localizedMessage}")
                hideLoading()
                _isSuccess.emit(false)
            }
        }
    }
}
