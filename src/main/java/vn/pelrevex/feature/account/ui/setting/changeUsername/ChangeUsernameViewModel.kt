/*
 * Changes the signed-in user's name in two steps: sendEmailConfirmCode mails a code to the linked
 * e-mail (sendCodeResult true), then changeUserName sends the new name with that code; the saved
 * profile replaces the one kept in memory and in the data store, and is published through
 * changeResult. fetchUserEmailLink tells through hasEmailLinked whether an e-mail is linked at all.
 */
package vn.pelrevex.feature.account.ui.setting.changeUsername

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.user.UserLinkType
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R

/**
 * Handles the user-name change in steps. fetchUserEmailLink reports through hasEmailLinked whether
 * an e-mail is linked. sendEmailConfirmCode asks the server to send a code, and changeUserName
 * sends the same name together with that code. Each call runs in its own coroutine, shows loading
 * through injectLoading and routes failures to its own error handler. Results go out on
 * SharedFlows created without replay, so a value emitted while nothing collects is not kept. A
 * successful change stores the profile in AppState and the data store before changeResult is
 * emitted.
 */
@HiltViewModel
class ChangeUsernameViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    /**
     * Internal so FetchUserEmailLinkCollector, which receives this view model, can emit the linked
     * state.
     */
    internal val _hasEmailLinked = MutableSharedFlow<Boolean>()
    val hasEmailLinked: SharedFlow<Boolean> = _hasEmailLinked

    private val _sendCodeResult = MutableSharedFlow<Boolean?>()
    /**
     * Only true is emitted here; a failure reaches the error handler instead.
     */
    val sendCodeResult: SharedFlow<Boolean?> = _sendCodeResult

    private val _changeResult = MutableSharedFlow<UserProfile?>()
    val changeResult: SharedFlow<UserProfile?> = _changeResult

    fun fetchUserEmailLink(userId: String) {
        launch {
            useCase.getUserLinks(userId, UserLinkType.EMAIL.value)
                .injectLoading()
                .catch { handleFetchUserEmailLinkError(it, userId) }
                .collect(FetchUserEmailLinkCollector(this@ChangeUsernameViewModel))
        }
    }

    fun sendEmailConfirmCode(userId: String, newUserName: String) {
        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userId", userId)
            .addFormDataPart("username", newUserName.trim().lowercase())
            .build()
        launch {
            useCase.changeUsernameSendCode(formBody)
                .injectLoading()
                .catch { handleSendEmailConfirmCodeError(it, userId, newUserName) }
                .collect { _sendCodeResult.emit(true) }
        }
    }

    fun changeUserName(userId: String, newUserName: String, code: String) {
        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userId", userId)
            .addFormDataPart("username", newUserName.trim().lowercase())
            .addFormDataPart("code", code.trim())
            .build()
        launch {
            useCase.changeUsername(formBody)
                .injectLoading()
                .catch { handleChangeUserNameError(it) }
                .collect { response ->
                    val profile = response.result
                    // A reply without a profile counts as failure: a toast is shown and nothing is
                    // emitted on changeResult.
                    if (profile == null) {
                        _toastMessageId.emit(R.string.common_failed)
                    } else {
                        // The memory copy, the stored copy and the toast all come before
                        // changeResult, so a collector that reacts to it already sees the new
                        // profile saved.
                        AppState.getInstance().saveProfileOnMemory(profile)
                        dataStorePrefRepository.saveProfile(profile)
                        _toastMessageId.emit(R.string.common_success)
                        _changeResult.emit(profile)
                    }
                }
        }
    }
}
