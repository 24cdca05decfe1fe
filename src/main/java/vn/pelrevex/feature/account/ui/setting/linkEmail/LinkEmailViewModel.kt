/*
 * Drives the screen for linking an email to the signed-in user or removing the one already linked.
 * UI events arrive through handleUiEvents, and the held emailLink picks the branch: a link with an
 * id means removal, one without an id means adding. Each action takes two steps. Submit requests a
 * verification code and, on success, emits openGetCodeBottomSheet; Confirm then sends that code to
 * save or delete the link. Requests run as flows inside launch, show loading through
 * injectLoading, and turn failures into toast message ids.
 */
package vn.pelrevex.feature.account.ui.setting.linkEmail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import retrofit2.HttpException
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.RegexHelper
import vn.pelrevex.domain.models.user.UserLink
import vn.pelrevex.domain.models.user.UserLinkType
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R

@HiltViewModel
class LinkEmailViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    /**
     * Emits true once a code request succeeds, so the view shows the code-entry sheet; with no
     * replay, an emission made while nothing collects is dropped.
     */
    private val _openGetCodeBottomSheet = MutableSharedFlow<Boolean>()
    val openGetCodeBottomSheet: SharedFlow<Boolean> = _openGetCodeBottomSheet

    /**
     * Emits true after the delete request completes, once emailLink has been reset to an empty link.
     */
    private val _removeResult = MutableSharedFlow<Boolean>()
    val removeResult: SharedFlow<Boolean> = _removeResult

    /**
     * Starts as an empty UserLink with no id, which every branch treats as "no email linked" until
     * fetchUserEmailLink replaces it.
     */
    private val _emailLink = MutableStateFlow(UserLink())
    val emailLink: StateFlow<UserLink> = _emailLink

    fun handleUiEvents(event: LinkEmailUiEvent) {
        when (event) {
            LinkEmailUiEvent.ViewDidLoaded -> {
                LogHelper.logDebug(javaClass, "ViewDidLoaded")

                // Without a profile id nothing is fetched and emailLink stays empty, so the screen
                // follows the add path.
                AppState.instance.profile?.id?.let {
                    fetchUserEmailLink(it)
                }
            }

            is LinkEmailUiEvent.ChangeInformation -> {
                // Edits the key on the held object in place, so StateFlow collectors get no new
                // emission; validateEmail reads the typed text later.
                _emailLink.value.key = event.value
            }

            is LinkEmailUiEvent.Submit -> handleSubmit()

            is LinkEmailUiEvent.Confirm -> handleConfirm(event.code)
        }
    }

    private fun handleConfirm(code: String) {
        val emailLink = _emailLink.value
        // The id decides the mode: an existing link is deleted with the code, and the typed key is
        // ignored.
        if (emailLink.id != null) {
            removeUserLink(emailLink.id.toString(), code)
        } else {
            val email = validateEmail()
            if (email != null) {
                AppState.instance.profile?.id?.let { userId ->
                    saveUserLink(userId, email, code)
                    // Returns from handleConfirm, so the invalid-email toast below runs only when
                    // validation fails or there is no profile id.
                    return
                }
            }

            launch {
                _toastMessageId.emit(R.string.error_email_not_valid)
            }
        }
    }

    private fun handleSubmit() {
        val emailLink = _emailLink.value
        if (emailLink.id != null) {
            // The delete endpoints take the link id as a string.
            sendCodeForRemoveUserLink(emailLink.id.toString())
        } else {
            validateEmail()?.let {
                AppState.instance.profile?.id?.let { userId ->
                    sendCodeForAddUserLink(userId, it)
                    return
                }
            }

            launch {
                _toastMessageId.emit(R.string.error_email_not_valid)
            }
        }
    }

    private fun fetchUserEmailLink(userId: String) {
        launch {
            // Only the first returned link is kept; a null response or empty result leaves
            // emailLink unchanged.
            useCase.getUserLinks(
                userId,
                UserLinkType.EMAIL.value
            )
                .injectLoading()
                .withCommonRetry()
                .catch { e ->
                    val response = parseBaseAPIResponse(e as? HttpException)
                    // When validate returns a message id for the parsed error body it is shown;
                    // when it returns null the generic failure toast is shown instead.
                    LinkEmailErrorCode.validate(response)?.let { messageId ->
                        _toastMessageId.emit(messageId)
                    } ?: _toastMessageId.emit(R.string.common_failed)
                }
                .collect {
                    it?.result?.firstOrNull()?.let { link ->
                        _emailLink.emit(link)
                    }
                }
        }
    }

    private fun sendCodeForAddUserLink(
        userId: String,
        email: String
    ) {
        // Form fields userId, key and type, with type sent as the enum value's text.
        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userId", userId)
            .addFormDataPart("key", email)
            .addFormDataPart("type", UserLinkType.EMAIL.value.toString())
            .build()

        launch {
            // Waits 300 ms before sending the request.
            delay(300)

            useCase.addUserLinkSendCode(formBody)
                .injectLoading()
                .catch { e ->
                    val response = parseBaseAPIResponse((e as? Exception) as? HttpException)
                    LinkEmailErrorCode.validate(response)?.let { messageId ->
                        _toastMessageId.emit(messageId)
                    } ?: _toastMessageId.emit(R.string.common_failed)
                }
                .collect {
                    // Any emitted response, whatever its content, counts as success and opens the
                    // code sheet.
                    _openGetCodeBottomSheet.emit(true)
                }
        }
    }

    private fun sendCodeForRemoveUserLink(linkId: String) {
        launch {
            delay(300)

            useCase.deleteUserLinkSendCode(linkId)
                .injectLoading()
                .withCommonRetry()
                .catch { e ->
                    val response = parseBaseAPIResponse(e as? HttpException)
                    LinkEmailErrorCode.validate(response)?.let { messageId ->
                        _toastMessageId.emit(messageId)
                    } ?: _toastMessageId.emit(R.string.common_failed)
                }
                .collect {
                    _openGetCodeBottomSheet.emit(true)
                }
        }
    }

    private fun saveUserLink(
        userId: String,
        email: String,
        code: String
    ) {
        // Same form as the code request, plus the code the user entered.
        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userId", userId)
            .addFormDataPart("key", email)
            .addFormDataPart("type", UserLinkType.EMAIL.value.toString())
            .addFormDataPart("code", code)
            .build()

        launch {
            delay(300)

            useCase.addUserLink(formBody)
                .injectLoading()
                .catch { e ->
                    val response = parseBaseAPIResponse(e as? HttpException)
                    LinkEmailErrorCode.validate(response)?.let { messageId ->
                        _toastMessageId.emit(messageId)
                    } ?: _toastMessageId.emit(R.string.common_failed)
                }
                .collect {
                    // A response without a result is treated as failure; otherwise the returned
                    // link replaces emailLink, and if it carries an id the next Submit takes the
                    // removal path.
                    it?.result?.let { result ->
                        _toastMessageId.emit(R.string.common_success)
                        _emailLink.emit(result)
                    } ?: run {
                        _toastMessageId.emit(R.string.common_failed)
                    }
                }
        }
    }

    private fun removeUserLink(linkId: String, code: String) {
        launch {
            delay(300)

            useCase.deleteUserLink(linkId, code)
                .injectLoading()
                .withCommonRetry()
                .catch { e ->
                    val response = parseBaseAPIResponse(e as? HttpException)
                    LinkEmailErrorCode.validate(response)?.let { messageId ->
                        _toastMessageId.emit(messageId)
                    } ?: _toastMessageId.emit(R.string.common_failed)
                }
                .collect {
                    // emailLink goes back to an empty link so the next Submit takes the add path;
                    // how the screen reacts is up to the removeResult collector.
                    _emailLink.emit(UserLink())
                    _removeResult.emit(true)
                }
        }
    }

    private fun validateEmail(): String? {
        // Returns the current key only when RegexHelper accepts it; a null key or a rejected one
        // gives null, and callers then show the invalid-email toast.
        var emailValid : String? = null

        _emailLink.value.key?.let { email ->
            if (RegexHelper.isValidEmail(email)) {
                emailValid = email
            }
        }

        return emailValid
    }
}
