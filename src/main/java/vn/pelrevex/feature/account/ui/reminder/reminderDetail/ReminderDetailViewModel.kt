/*
 * Holds the state of a reminder detail screen and sends its create or update requests. The screen
 * first sends ViewDidLoad to store the item id and reminder, then sends OnDataHasChange with each
 * edit to the form. OnCreateClicked and OnUpdateClicked read the latest form from formData and
 * start the matching request. Each request shows loading and turns a failure into a toast through
 * handleAPIException, with itself as the retry. On a result it emits a success toast, then after
 * half a second a true update result.
 */
package vn.pelrevex.feature.account.ui.reminder.reminderDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.remind.Reminder
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R

@HiltViewModel
class ReminderDetailViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    init {
        setBasePageSize(10)
    }

    /**
     * Empty until ViewDidLoad brings a non-null id; a null id keeps the previous value, so an
     * update sent before that uses an empty id.
     */
    private var itemId = ""
    var reminder:Reminder? = null;
    private val _formData = MutableStateFlow(ReminderFormData())
    val formData: StateFlow<ReminderFormData> = _formData.asStateFlow()

    fun handleUiEvent(event: ReminderUiEvent) {
        when (event) {
            is ReminderUiEvent.ViewDidLoad -> {
                event.itemId?.let {
                    itemId = it
                }
                reminder = event.reminder
            }
            is ReminderUiEvent.OnDataHasChange -> {
                // A copy: the sheet changes its own form in place, and the same object again
                // would not emit, so a picked day or device would not be redrawn.
                _formData.value = event.formData.copy()
            }
            ReminderUiEvent.OnCreateClicked -> {
                createNewReminder(_formData.value)
            }
            ReminderUiEvent.OnUpdateClicked -> {
                updateReminder(itemId, _formData.value)
            }
        }
    }


    fun createNewReminder(form: ReminderFormData) {
        launch {
            delay(300)
            useCase.createReminder(form.buildRequestBody())
                .injectLoading()
                .catch {
                    // The retry lambda re-runs the whole call with the same form, including the
                    // 300 ms wait; only a code of 400 adds a toast here.
                    val code = handleAPIException(it as? Exception, { createNewReminder(form) })
                    if (code == 400) {
                        _toastMessageId.emit(R.string.error_general)
                    }
                }
                .collect { response ->
                    if (response == null || response.result == null) {
                        // A null response or a null result counts as a failure and emits no update
                        // result.
                        _toastMessageId.emit(R.string.common_failed)
                    } else {
                        _toastMessageId.emit(R.string.common_ok)
                        delay(500)
                        _updateResult.emit(true)
                    }
                }
        }
    }

    fun updateReminder(itemId: String, form: ReminderFormData) {
        launch {
            useCase.updateReminder(itemId, form.buildRequestBody())
                .injectLoading()
                .catch {
                    val code = handleAPIException(it as? Exception, { updateReminder(itemId, form) })
                    if (code == 400) {
                        // A 400 on update is shown as a name clash, unlike create, which shows a
                        // general error for the same code.
                        _toastMessageId.emit(R.string.error_name_already_exist)
                    }
                }
                .collect { response ->
                    if (response == null || response.result == null) {
                        _toastMessageId.emit(R.string.common_failed)
                    } else {
                        _toastMessageId.emit(R.string.common_ok)
                        delay(500)
                        _updateResult.emit(true)
                    }
                }
        }
    }
}
