/*
 * Handles sign-out. signOut shows a loader, sends the app id and Firebase token through the auth
 * use case, and on success calls clearData, which wipes local data and then reports through
 * signOutSuccess. On failure it hides the loader, emits false and pushes the message into the
 * inherited error flow. Local data is cleared only after the server call succeeds.
 */
package vn.pelrevex.feature.account.ui.account

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.delay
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
class AccountViewModel @Inject constructor(
    private val useCase: AuthUseCase,
    private val dataStoreUseCase: DataStoreUseCase
) : CommonViewModel() {

    /**
     * Starts as false and becomes true only at the end of clearData. A StateFlow does not re-emit
     * an equal value, so repeated failures produce false only once.
     */
    private val _signOutSuccess = MutableStateFlow(false)
    val signOutSuccess: StateFlow<Boolean> = _signOutSuccess
    fun signOut() {
        launch {
            showLoading()
            val fcmToken = AppState.getInstance().tokenFireBase()
            val appId = ThemeHelper.getApplicationId()
            useCase.signOut(SignOutBody(appId, fcmToken, 1))
                .catch {
                    hideLoading()
                    _signOutSuccess.emit(false)
                    _error.emit(it.message.orEmpty())
                }
                .collect {
                // clearData runs for each emitted response and starts its own coroutine, so
                // collection does not wait for the cleanup to finish.
                clearData()
            }
        }
    }

    private fun clearData() {
        LogHelper.logDebug(javaClass, "clearData ...")
        launch {
            // The username is lowercased before auto-login is switched off for it. This step is
            // skipped when no profile is loaded.
            val username = AppState.getInstance().profile?.username?.lowercase()
            if (username != null) {
                lastLoginRepository.updateAutoLogin(username, false)
            }

            dataStorePrefRepository.clearProfile()
            dataStorePrefRepository.clearSession()
            // The in-memory state is cleared only after the 200 ms pause. Success is emitted last,
            // so observers see true only after every clear step has run.
            delay(200)
            AppState.getInstance().clearMemoryData()
            hideLoading()
            _signOutSuccess.emit(true)
        }
    }

    /**
     * Exceptions from localStorage are sent to Sentry and swallowed, so a failed update never
     * reaches the caller.
     */
    private fun updateAutoLogin(username: String, isAutoLogin: Boolean) {
        try {
            localStorage.updateLastLogin(username, isAutoLogin)
        }catch (e: Exception) {
            SentryHelper.capture(e)
        }
    }
}
