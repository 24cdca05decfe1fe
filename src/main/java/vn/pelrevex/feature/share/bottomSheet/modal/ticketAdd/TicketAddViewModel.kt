/*
 * Sends a new support ticket for the new-ticket sheet. The form is checked first: a missing field
 * is reported through toastMessageId and nothing is sent. A created ticket is reported through
 * updateResult (true), and a failed request goes to handleAPIException, which may renew the
 * session and send again.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.share.R

@HiltViewModel
class TicketAddViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    fun createTicket(formData: TicketFormData) {
        val errorMessage = formData.getErrorMessage()
        launch {
            if (errorMessage != null) {
                _toastMessageId.emit(errorMessage)
                return@launch
            }
            useCase.createTicket(formData.buildRequestBody())
                .injectLoading()
                .catch { e -> handleAPIException(e as? Exception) { createTicket(formData) } }
                .collect { response ->
                    if (response.result != null) {
                        _updateResult.emit(true)
                    } else {
                        _toastMessageId.emit(R.string.common_failed)
                    }
                }
        }
    }
}
