/*
 * Signs the user out: signOut shows loading, sends a sign-out request built from the application
 * id and push token, and for each emitted result calls clearData. clearData clears stored profile
 * and session data and in-memory state, then sets signOutSuccess to true. Failures hide loading,
 * keep the flag false and publish the message through the inherited error flow.
 */
package vn.pelrevex.feature.account.ui.account_ultimate

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.login.SignOutBody
import vn.pelrevex.domain.usecase.AuthUseCase
import vn.pelrevex.domain.usecase.DataStoreUseCase

@HiltViewModel
class AccountUltimateViewModel @Inject constructor(
    private val useCase: AuthUseCase,
    private val dataStoreUseCase: DataStoreUseCase
) : CommonViewModel() {

    /**
     * Starts false, and only becomes true once clearData has finished its cleanup.
     */
    private val _signOutSuccess = MutableStateFlow<Boolean>(false)
    val signOutSuccess: StateFlow<Boolean> = _signOutSuccess

    fun signOut() {
        launch {
            showLoading()
            val signOutBody = SignOutBody(
                ThemeHelper.getApplicationId(), AppState.getInstance().tokenFireBase(), 1
            )
            useCase.signOut(signOutBody)
                .catch { e ->
                    hideLoading()
                    _signOutSuccess.emit(false)
                    _error.emit(e.message ?: "")
                }
                .collect {
                    // Loading stays visible here, because clearData hides it.
                    clearData()
                }
        }
    }

    fun clearData() {
        LogHelper.logDebug(this::class.java, "clearData ...")
        launch {
            val username =
                AppState.getInstance().profile?.username?.lowercase()
            // With no loaded profile, auto-login is left unchanged and cleanup continues.
            if (username != null) {
                lastLoginRepository.updateAutoLogin(username, false)
            }
            dataStorePrefRepository.clearProfile()
            dataStorePrefRepository.clearSession()
            kotlinx.coroutines.delay(200)
            AppState.getInstance().clearMemoryData()
            hideLoading()
            _signOutSuccess.emit(true)
        }
    }

    private fun updateAutoLogin(username: String, isAuto: Boolean) {
        try {
            localStorage.updateLastLogin(username, isAuto)
        } catch (e: Exception) {
            // Exceptions are reported to Sentry instead of propagating to the caller.
            SentryHelper.capture(e)
        }
    }
}
