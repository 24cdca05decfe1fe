/*
 * Changes the signed-in user's password. The screen first sends the new password and its
 * confirmation, and Submit later reads that stored pair, so the entries must be sent before
 * submitting. A matching, non-empty pair is sent with the stored profile's id as a multipart form
 * request. A 404 failure shows an old-password message. A non-null result saves the new login and
 * then publishes a success result.
 */
package vn.pelrevex.feature.account.ui.setting.changePassword

import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

import okhttp3.MultipartBody
import okhttp3.RequestBody

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(private val useCase: AccountUseCase) :
    CommonViewModel() {

    private val _profileResult = MutableStateFlow<ProfileResult?>(null)
    val profileResult: StateFlow<ProfileResult?> = _profileResult

    /**
     * Holds the password as first and the confirmation as second. It starts as two empty strings,
     * so a Submit before any input fails validation.
     */
    private val _inputPassWord = MutableStateFlow(Pair("", ""))
    val inputPassWord: StateFlow<Pair<String, String>> = _inputPassWord

    fun handleUiEvent(event: ChangePasswordUiEvent) {
        when (event) {
            is ChangePasswordUiEvent.ChangeInformation -> {
                launch {
                    _inputPassWord.emit(Pair(event.passWord, event.confirmPassword))
                }
            }

            ChangePasswordUiEvent.Submit -> {
                handleChangePassword()
            }
        }
    }

    private fun handleChangePassword() {
        val newPass = validatePassword()
        // The profile is only looked up once both entries match
        val userInfor = newPass?.let { AppState.getInstance().getProfile() }
        // Either missing value ends the submit with one snackbar: a mismatched or empty entry
        // shows the repeat-not-match message, and a missing profile shows the general error.
        if (newPass == null || userInfor == null) {
            launch {
                _snackbarMessageId.emit(
                    if (newPass == null) R.string.form_error_password_repeat_not_match else R.string.error_general
                )
            }
            return
        } else {
            // The username is not sent in the request; it is kept for the retry call and for
            // saving the last login after success.
            changePassword(
                userInfor.username ?: "",
                userInfor.id.orEmpty(),
                newPass
            )
            LogHelper.logDebug(
                ChangePasswordViewModel::class.java,
                "handleChangePassword: ${userInfor.username}, ${userInfor.id}"
            )
        }
    }

    private fun changePassword(username: String, userId: String, newPass: String) {
        val requestBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("userId", userId)
            .addFormDataPart("password", newPass)
            .build()
        launch {
            injectLoading(useCase.changePassword(requestBody))
                .catch {
                    val temp = this@ChangePasswordViewModel
                    // The second argument wraps a call that repeats this same change with the same
                    // arguments. A non-null return is matched as an HTTP status, and codes other
                    // than 404 add no message here.
                    handleAPIException(it as? Exception, { temp.changePassword(username, userId, newPass) }.run { { invoke() } })
                        ?.let { code ->
                            when (code) {
                                HttpURLConnection.HTTP_NOT_FOUND -> { // 404
                                    _snackbarMessageId.emit(R.string.profile_page_old_password_not_correct)
                                }

                                else -> return@catch
                            }
                        }
                }.collect {
                    LogHelper.logDebug(
                        ChangePasswordViewModel::class.java,
                        "response ${it?.result}"
                    )
                    // Only a non-null result counts as success. In that case the OK message is
                    // shown, the stored last login is updated to the new password, and after a 500
                    // ms pause the success result is published.
                    it?.result?.let { data ->
                        _snackbarMessageId.emit(R.string.common_ok)
                        localStorage.updateLastLogin(username, newPass)
                        delay(500)
                        _profileResult.emit(ProfileResult.Success(data))
                    } ?: run {
                        _snackbarMessageId.emit(R.string.error_general)
                        return@collect
                    }
                }
        }
    }

    private fun validatePassword(): String? {
        val firstPassWord = _inputPassWord.value.first
        val secondPassWord = _inputPassWord.value.second
        // For example, ("abc", "abc") returns "abc", while ("abc", "abd") or ("", "") returns
        // null.
        return if (firstPassWord.isEmpty() || firstPassWord != secondPassWord) null else firstPassWord
    }
}
